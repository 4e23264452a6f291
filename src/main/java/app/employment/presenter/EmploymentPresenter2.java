/*
 * Drives the interview, job record, video, shield and resume requests. Each public method sends
 * one request through the InterviewApi model and subscribes an ApiObserver, whose onSuccess and
 * onFailure forward to a matching InterviewView callback. Every subscription is handed to
 * addDisposable, and no method returns a value or keeps state of its own, so results reach the
 * caller only through the view. Calls are independent and can overlap, so two loaders in flight
 * that share a callback report in the order their responses arrive. Only five methods pass the
 * network flag on: loadCollectList, loadBlockCompanies, loadDeliverRecords, loadInterviewRecords
 * and loadHistoryList.
 */
package app.employment.presenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;

import app.base.BasePresenter;
import employment.api.InterviewApi;
import app.employment.network.ApiObserver;
import app.employment.ui.InterviewView;
import app.util.AppHelper;

import java.util.List;
import java.util.Map;

/**
 * 工作信息获取方式实体处理类
 */

public class EmploymentPresenter2 extends BasePresenter<InterviewApi, InterviewView> {

    /**
     * attachView receives this view and a new InterviewApi, and the methods below read them back
     * through the inherited model and view fields.
     */
    public EmploymentPresenter2(InterviewView view) {
        attachView(view, new InterviewApi());
    }

    /**
     * The success text goes to onShieldUpdated. A failure's message and status go to
     * onShieldUpdateFailed, and the networkError flag is not passed on.
     */
    @SuppressLint("CheckResult")
    public void updateShield(int id, int userId, int state, int type) {
        // The four ints go to the model in the order they arrive (id, userId, state, type).
        // Nothing is checked here, and since all are int, swapped arguments still compile.
        addDisposable(
                model.updateShield(id, userId, state, type)
                        .subscribeWith(new ApiObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                view.onShieldUpdated(result);
                            }

                            @Override
                            public void onFailure(String msg, int status, boolean networkError) {
                                view.onShieldUpdateFailed(msg, status);
                            }
                        })
        );
    }

    /**
     * Requests the interview-side resume for userId. A ResumeInfoBean reaches showResumeInfo, and
     * a failure's message and code reach onResumeInfoFailed without the network flag.
     */
    public void loadResumeInfo(int userId) {
        addDisposable(
                model.getInterviewResume(userId)
                        .subscribeWith(new ApiObserver<ResumeInfoBean>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onResumeInfoFailed(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull ResumeInfoBean resumeInfoBean) {
                                view.showResumeInfo(resumeInfoBean);
                            }
                        })
        );
    }

    /**
     * The user id is not a parameter; it is read from AppHelper.getUserId when the request is
     * built, so the count is for whatever id AppHelper holds at that moment.
     */
    @SuppressLint("CheckResult")
    public void loadResumeCount() {
        addDisposable(
                model.getInterviewCount(AppHelper.getUserId())
                        .subscribeWith(new ApiObserver<Integer>() {
                            // The failure branch is empty, so on an error the view gets no
                            // callback at all and showCount is not called.
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {

                            }

                            @Override
                            public void onSuccess(Integer integer) {
                                view.showCount(integer);
                            }
                        })
        );
    }


    /**
     * This is one of four loaders of a JobPositionPage: collected jobs, the will list, interviews
     * and browsing history. All of them report through showJobPositions and onJobPositionsFailed,
     * so the view cannot tell which query produced a page.
     */
    @SuppressLint("CheckResult")
    public void loadCollectList(int pageNum, int pageSize, int userId, int type) {
        // The arguments are forwarded unchanged in the order pageNum, pageSize, userId, type, and
        // the page arrives whole at showJobPositions.
        addDisposable(
                model.getCollectList(pageNum, pageSize, userId, type)
                        .subscribeWith(new ApiObserver<JobPositionPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onJobPositionsFailed(message, code, isNetwork);
                            }

                            @Override
                            public void onSuccess(JobPositionPage jobPositionPage) {
                                view.showJobPositions(jobPositionPage);
                            }
                        })
        );
    }

    // the last argument is always sent as 2
    public void loadVideos(int pageNum, int pageSize, int userId, int range) {
        addDisposable(
                model.getFindVideos(pageNum, pageSize, userId, 2)
                        .subscribeWith(new ApiObserver<FindVideoInfo>() {
                            // Failures go to onVideosFailed with message and code only; the network
                            // flag is not passed on.
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onVideosFailed(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull FindVideoInfo findVideoInfo) {
                                // On success the decoded FindVideoInfo goes to showVideo
                                // unchanged.
                                view.showVideo(findVideoInfo);
                            }
                        })
        );
    }

    /**
     * Takes two ints like updateResumeVisibility, but results go to onVideoStateUpdated and
     * failures to onVideoStateFailed.
     */
    public void updateVideoState(int id, int state) {
        // id and state are forwarded as given. onVideoStateUpdated receives the server's reply
        // text, not a parsed object.
        addDisposable(
                model.updateFindVideoState(id, state)
                        .subscribeWith(new ApiObserver<String>() {
                            @Override
                            public void onSuccess(@NonNull String s) {
                                view.onVideoStateUpdated(s);
                            }

                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onVideoStateFailed(message, code);
                            }
                        })
        );
    }


    /**
     * The arguments are forwarded to getBlockCompanies in the same order: pageNum, pageSize,
     * type, userId. Failures go to onBlockedCompaniesFailed with the network flag.
     */
    @SuppressLint("CheckResult")
    public void loadBlockCompanies(int pageNum, int pageSize, int type, int userId) {
        addDisposable(
                model.getBlockCompanies(pageNum, pageSize, type, userId)
                        .subscribeWith(new ApiObserver<BlockCompaniesBean>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onBlockedCompaniesFailed(message, code, isNetwork);
                            }

                            @Override
                            public void onSuccess(BlockCompaniesBean blockCompanies) {
                                view.showBlockedCompanies(blockCompanies);
                            }
                        })
        );
    }

    /**
     * The map is forwarded unchanged to getWillList, so the caller must build its keys
     * and values.
     */
    @SuppressLint("CheckResult")
    public void loadDeliverRecords(Map<String, Integer> parameterMap) {
        // Nothing is added to or checked in the map here, so any required keys must already be
        // present when it is passed in.
        addDisposable(
                model.getWillList(parameterMap)
                        .subscribeWith(new ApiObserver<JobPositionPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onJobPositionsFailed(message, code, isNetwork);
                            }

                            @Override
                            public void onSuccess(JobPositionPage jobPositionPage) {
                                view.showJobPositions(jobPositionPage);
                            }
                        })
        );
    }

    /**
     * This takes the same map type as loadDeliverRecords but sends it to
     * submitInterview. The results reach the same showJobPositions and onJobPositionsFailed.
     */
    @SuppressLint("CheckResult")
    public void loadInterviewRecords(Map<String, Integer> parameterMap) {
        addDisposable(
                model.submitInterview(parameterMap)
                        .subscribeWith(new ApiObserver<JobPositionPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                // This failure keeps the network flag, like the other loaders that
                                // return a JobPositionPage.
                                view.onJobPositionsFailed(message, code, isNetwork);
                            }

                            @Override
                            public void onSuccess(JobPositionPage jobPositionPage) {
                                view.showJobPositions(jobPositionPage);
                            }
                        })
        );
    }

    /**
     * Requests UserNumberInfo for resumeId. Success gives it to showUserNumber, and a failure
     * gives onUserNumberFailed the message and code without the network flag.
     */
    public void loadUserNumber(int resumeId) {
        addDisposable(
                model.getUserNumber(resumeId)
                        .subscribeWith(new ApiObserver<UserNumberInfo>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onUserNumberFailed(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull UserNumberInfo userNumberInfo) {
                                view.showUserNumber(userNumberInfo);
                            }
                        })
        );
    }

    /**
     * 面试通知
     */
    @SuppressLint("CheckResult")
    public void loadInterviewWindows(int jobApplRecordId, int personId) {
        // Both ids are sent together. A failure goes to onInterviewWindowsFailed with message and
        // code, without the network flag.
        addDisposable(
                model.getInterviewWindows(jobApplRecordId, personId)
                        .subscribeWith(new ApiObserver<InterviewWindowsBean>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onInterviewWindowsFailed(message, code);
                            }

                            @Override
                            public void onSuccess(InterviewWindowsBean s) {
                                // The decoded InterviewWindowsBean goes to showInterviewWindows
                                // unchanged.
                                view.showInterviewWindows(s);
                            }
                        })
        );
    }


    /**
     * Same parameter layout as loadCollectList, sent to getHistoryList.
     */
    @SuppressLint("CheckResult")
    public void loadHistoryList(int pageNum, int pageSize, int userId, int type) {
        addDisposable(
                model.getHistoryList(pageNum, pageSize, userId, type)
                        .subscribeWith(new ApiObserver<JobPositionPage>() {

                            @Override
                            public void onSuccess(JobPositionPage result) {
                                view.showJobPositions(result);

                            }

                            @Override
                            public void onFailure(String msg, int status, boolean networkError) {
                                // The network flag is passed on here, so the view can tell a
                                // connection failure from a server error for the history list as
                                // well.
                                view.onJobPositionsFailed(msg, status, networkError);
                            }
                        })
        );
    }


    /**
     * Takes a map with String values, unlike the Integer-valued maps of the other map-based
     * loaders, and forwards it unchanged to getExpertsSuggest. Success delivers the whole List of
     * ExpertsSuggest in one call, and a failure goes to onExpertsFailed without the network flag.
     */
    public void loadExperts(Map<String, String> parameterMap) {
        addDisposable(
                model.getExpertsSuggest(parameterMap)
                        .subscribeWith(new ApiObserver<List<ExpertsSuggest>>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onExpertsFailed(message, code);
                            }

                            @Override
                            public void onSuccess(List<ExpertsSuggest> s) {
                                view.showExperts(s);
                            }
                        })
        );
    }


    /**
     * The map is forwarded unchanged. Failures go to onBrowsingForMeFailed without the network
     * flag.
     */
    public void loadBrowsingForMe(Map<String, Integer> parameterMap) {
        addDisposable(
                model.getBrowsingForMeList(parameterMap)
                        .subscribeWith(new ApiObserver<CompanySearchPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onBrowsingForMeFailed(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull CompanySearchPage searchPage) {
                                // Success passes a CompanySearchPage to showCompanySearch. This is
                                // a different result type and callback from the job-position
                                // loaders, although the input is the same kind of map.
                                view.showCompanySearch(searchPage);
                            }
                        })
        );
    }


    /**
     * Success text goes to onResumeVisibilityUpdated, and the failure message and code to
     * onResumeVisibilityFailed.
     */
    public void updateResumeVisibility(int show, int resumeId) {
        // The arguments go to the model in the order show, resumeId. Both are int, so swapping
        // them still compiles and would send the wrong values.
        addDisposable(
                model.updateResumeVisibility(show, resumeId)
                        .subscribeWith(new ApiObserver<String>() {
                            @Override
                            public void onSuccess(@NonNull String s) {
                                view.onResumeVisibilityUpdated(s);
                            }

                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.onResumeVisibilityFailed(message, code);
                            }
                        })
        );
    }
}
