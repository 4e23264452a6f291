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
     * Each presenter gets its own InterviewApi instance, attached together with the view it
     * reports to.
     */
    public EmploymentPresenter2(InterviewView view) {
        attachView(view, new InterviewApi());
    }

    /**
     * The success text goes to showToast3. A failure's message and status go to showLoading, and
     * the networkError flag is not passed on.
     */
    @SuppressLint("CheckResult")
    public void updateShield(int id, int userId, int state, int type) {
        addDisposable(
                model.updateShield(id, userId, state, type)
                        .subscribeWith(new ApiObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                view.showToast3(result);
                            }

                            @Override
                            public void onFailure(String msg, int status, boolean networkError) {
                                view.showLoading(msg, status);
                            }
                        })
        );
    }

    /**
     * Takes an explicit user id, while loadResumeCount always uses AppHelper.getUserId().
     */
    public void loadResumeInfo(int userId) {
        addDisposable(
                model.getInterviewResume(userId)
                        .subscribeWith(new ApiObserver<ResumeInfoBean>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showStatus(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull ResumeInfoBean resumeInfoBean) {
                                view.showResumeInfo(resumeInfoBean);
                            }
                        })
        );
    }

    /**
     * The count is always for the user id from AppHelper.getUserId(), never for a caller-supplied
     * id.
     */
    @SuppressLint("CheckResult")
    public void loadResumeCount() {
        addDisposable(
                model.getInterviewCount(AppHelper.getUserId())
                        .subscribeWith(new ApiObserver<Integer>() {
                            // Failures are ignored: showCount is not called, so the view keeps
                            // whatever count it already shows.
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
     * and browsing history. All of them report through showJobPositions and showTip, so the view
     * cannot tell which query produced a page.
     */
    @SuppressLint("CheckResult")
    public void loadCollectList(int pageNum, int pageSize, int userId, int type) {
        addDisposable(
                model.getCollectList(pageNum, pageSize, userId, type)
                        .subscribeWith(new ApiObserver<JobPositionPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showTip(message, code, isNetwork);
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
                            // Failures go to showEmpty with message and code only; the network
                            // flag is not passed on.
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showEmpty(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull FindVideoInfo findVideoInfo) {
                                view.showVideo(findVideoInfo);
                            }
                        })
        );
    }

    /**
     * Takes two ints like updateResumeVisibility, but results go to showHint and failures to
     * showNotice.
     */
    public void updateVideoState(int id, int state) {
        addDisposable(
                model.updateFindVideoState(id, state)
                        .subscribeWith(new ApiObserver<String>() {
                            @Override
                            public void onSuccess(@NonNull String s) {
                                view.showHint(s);
                            }

                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showNotice(message, code);
                            }
                        })
        );
    }


    /**
     * The arguments are forwarded to getBlockCompanies in the same order: pageNum, pageSize,
     * type, userId. Failures open showDialog with the network flag.
     */
    @SuppressLint("CheckResult")
    public void loadBlockCompanies(int pageNum, int pageSize, int type, int userId) {
        addDisposable(
                model.getBlockCompanies(pageNum, pageSize, type, userId)
                        .subscribeWith(new ApiObserver<BlockCompaniesBean>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showDialog(message, code, isNetwork);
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
        addDisposable(
                model.getWillList(parameterMap)
                        .subscribeWith(new ApiObserver<JobPositionPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showTip(message, code, isNetwork);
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
     * submitInterview. The results reach the same showJobPositions and showTip.
     */
    @SuppressLint("CheckResult")
    public void loadInterviewRecords(Map<String, Integer> parameterMap) {
        addDisposable(
                model.submitInterview(parameterMap)
                        .subscribeWith(new ApiObserver<JobPositionPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showTip(message, code, isNetwork);
                            }

                            @Override
                            public void onSuccess(JobPositionPage jobPositionPage) {
                                view.showJobPositions(jobPositionPage);
                            }
                        })
        );
    }

    /**
     * The argument is a resume id, not a user id.
     */
    public void loadUserNumber(int resumeId) {
        addDisposable(
                model.getUserNumber(resumeId)
                        .subscribeWith(new ApiObserver<UserNumberInfo>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showWarning(message, code);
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
        // Both ids are sent together. A failure shows showInfo with message and code, without the
        // network flag.
        addDisposable(
                model.getInterviewWindows(jobApplRecordId, personId)
                        .subscribeWith(new ApiObserver<InterviewWindowsBean>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showInfo(message, code);
                            }

                            @Override
                            public void onSuccess(InterviewWindowsBean s) {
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
                                view.showTip(msg, status, networkError);
                            }
                        })
        );
    }


    /**
     * Unlike the other map loaders, this one takes String values. The list is handed to
     * showExperts as received, whether empty or not.
     */
    public void loadExperts(Map<String, String> parameterMap) {
        addDisposable(
                model.getExpertsSuggest(parameterMap)
                        .subscribeWith(new ApiObserver<List<ExpertsSuggest>>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showRetry(message, code);
                            }

                            @Override
                            public void onSuccess(List<ExpertsSuggest> s) {
                                view.showExperts(s);
                            }
                        })
        );
    }


    /**
     * The map is forwarded unchanged. Failures go to showError without the network flag.
     */
    public void loadBrowsingForMe(Map<String, Integer> parameterMap) {
        addDisposable(
                model.getBrowsingForMeList(parameterMap)
                        .subscribeWith(new ApiObserver<CompanySearchPage>() {
                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showError(message, code);
                            }

                            @Override
                            public void onSuccess(@NonNull CompanySearchPage searchPage) {
                                view.showCompanySearch(searchPage);
                            }
                        })
        );
    }


    /**
     * Success text goes to showMessage, while the failure message and code are delivered through
     * showSuccess.
     */
    public void updateResumeVisibility(int show, int resumeId) {
        addDisposable(
                model.updateResumeVisibility(show, resumeId)
                        .subscribeWith(new ApiObserver<String>() {
                            @Override
                            public void onSuccess(@NonNull String s) {
                                view.showMessage(s);
                            }

                            @Override
                            public void onFailure(String message, int code, boolean isNetwork) {
                                view.showSuccess(message, code);
                            }
                        })
        );
    }
}
