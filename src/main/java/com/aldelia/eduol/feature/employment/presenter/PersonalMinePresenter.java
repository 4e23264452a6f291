/*
 * Turns personal-center requests from the view into calls on PersonalMineModel and routes each
 * outcome back to an IPersonalMineView callback. Every public method follows the same path: it
 * asks mModel for a stream, subscribes a CommonSubscriber whose onSuccess and onFail forward to
 * the view, and hands the subscription to addSubscribe from BasePresenter. The constructor sets
 * mModel and mView through initPresenter, and every method depends on both. The delivery,
 * collection, browsing and interview record queries all report through the same pair of view
 * callbacks, so the view sees one stream of JobPositionPage results from all four.
 */
package com.aldelia.eduol.feature.employment.presenter;

import com.aldelia.eduol.base.BasePresenter;
import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.iview.IPersonalMineView;
import com.aldelia.eduol.feature.employment.model.PersonalMineModel;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;
import java.util.Map;

/**
 * mModel and mView, used by every method below, are inherited from BasePresenter and typed by the
 * two generic arguments here.
 */
public class PersonalMinePresenter extends BasePresenter<PersonalMineModel, IPersonalMineView> {
    public PersonalMinePresenter(IPersonalMineView mView) {
        // Each presenter builds its own PersonalMineModel, so two presenters of this class never
        // share a model instance.
        initPresenter(mView, new PersonalMineModel());
    }

    /**
     * On failure the view gets only the message and code; the isNetWorkError flag is dropped here,
     * unlike in getBlockCompaniesList and the record-list methods.
     */
    public void queryResumeInfo(int userId) {
        addSubscribe(mModel
                .queryResumeInfo(userId)
                .subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
                    @Override
                    protected void onSuccess(ResumeInfoBean resultBean) {
                        mView.onResumeInfoSuccess(resultBean);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.onResumeInfoFailure(errorMsg, errorCode);
                    }
                })
        );
    }

    public void getInterviewNum() {
        // The user id is not a parameter but is read from MyUtils.getUserId() at the moment of the
        // call, so the request uses whatever that method returns then.
        addSubscribe(mModel
                .getInterviewNum(MyUtils.getUserId())
                .subscribeWith(new CommonSubscriber<Integer>() {
                    @Override
                    protected void onSuccess(Integer result) {
                        mView.getInterviewNumSuc(result);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                    }
                })
        );
    }

    /**
     * 获取屏蔽公司列表
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param type
     */
    public void getBlockCompaniesList(int userId, int pageNum, int pageSize, int type) {
        // All four arguments pass to the model unchanged; on failure the network-error flag is
        // forwarded so the view can handle connection problems apart from server errors.
        addSubscribe(mModel
                .getBlockCompaniesList(userId, pageNum, pageSize, type)
                .subscribeWith(new CommonSubscriber<BlockCompaniesBean>() {
                    @Override
                    protected void onSuccess(BlockCompaniesBean blockCompaniesBean) {
                        mView.getBlockCompaniesListSuc(blockCompaniesBean);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.getBlockCompaniesListFail(errorMessage, errorCode, isNetWorkError);
                    }
                })
        );
    }

    /**
     * 删除屏蔽公司
     *
     * @param userId
     * @param shieldCompanyId
     * @param pageNum
     * @param pageSize
     */
    public void deleteShieldCompany(int userId, int shieldCompanyId, int pageNum, int pageSize) {
        // pageNum and pageSize travel with the delete request to the model; the view gets the raw
        // result string on success and only message and code on failure.
        addSubscribe(mModel
                .deleteShieldCompany(userId, shieldCompanyId, pageNum, pageSize)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mView.deleteShieldCompanySuc(result);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.deleteShieldCompanyFail(errorMessage, errorCode);
                    }
                })
        );
    }

    /**
     * 获取投递记录
     */
    public void getDeliverRecordList(Map<String, Integer> map) {
        // The map is passed through untouched; the presenter does not check which keys it holds,
        // so the caller must supply what the model expects.
        addSubscribe(mModel
                .getDeliverRecordList(map)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.getDeliverRecordListFail(errorMessage, errorCode, isNetWorkError);
                    }
                })
        );
    }

    /**
     * 获取收藏记录
     */
    public void getCollectRecordList(int userId, int pageNum, int pageSize, int i) {
        // Shares getDeliverRecordListSuc and getDeliverRecordListFail with the delivery, browsing
        // and interview queries, so the callback alone does not say which list answered; a screen
        // issuing more than one of these has to track which request is outstanding.
        addSubscribe(mModel
                .getCollectRecordList(userId, pageNum, pageSize, i)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.getDeliverRecordListFail(errorMessage, errorCode, isNetWorkError);
                    }
                })
        );
    }

    /**
     * 获取浏览记录
     */
    public void getBrowsingRecordList(int userId, int pageNum, int pageSize, int i) {
        // Same callback routing as getCollectRecordList: results arrive at the delivery-record
        // callbacks, and the final int argument goes to the model as is.
        addSubscribe(mModel
                .getBrowsingRecordList(userId, pageNum, pageSize, i)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.getDeliverRecordListFail(errorMessage, errorCode, isNetWorkError);
                    }
                })
        );
    }

    /**
     * 获取面试记录
     */
    public void getInterviewRecordList(Map<String, Integer> map) {
        // Interview records also land in the delivery-record callbacks, so in the view a page from
        // this query looks the same as a delivery page.
        addSubscribe(mModel
                .getInterviewRecordList(map)
                .subscribeWith(new CommonSubscriber<JobPositionPage>() {
                    @Override
                    protected void onSuccess(JobPositionPage jobPositionPage) {
                        mView.getDeliverRecordListSuc(jobPositionPage);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.getDeliverRecordListFail(errorMessage, errorCode, isNetWorkError);
                    }
                })
        );
    }

    /**
     * 面试窗口
     *
     * @param userId
     * @param i
     */
    public void getInterviewWindow(int userId, int i) {
        // Both arguments are forwarded unchanged; failures reach the view without the
        // network-error flag.
        addSubscribe(mModel
                .getInterviewWindow(userId, i)
                .subscribeWith(new CommonSubscriber<InterviewWindowsBean>() {
                    @Override
                    protected void onSuccess(InterviewWindowsBean interviewWindowBean) {
                        mView.getInterviewWindowsSuc(interviewWindowBean);
                    }

                    @Override
                    protected void onFail(String errorMessage, int errorCode, boolean isNetWorkError) {
                        mView.getInterviewWindowsFail(errorMessage, errorCode);
                    }
                })
        );
    }

    /**
     * 获取个人视频列表，视频类型固定按 2 请求
     *
     * @param userId         用户id
     * @param PAGE_INDEX     页码
     * @param PAGE_SIZE      请求页数
     * @param VIDEO_TYPE_KEY 视频类型（未使用）
     */
    public void getPersonalVideoList(int userId, int PAGE_INDEX, int PAGE_SIZE, int VIDEO_TYPE_KEY) {
        addSubscribe(mModel
                .getPersonalVideoList(userId, PAGE_INDEX, PAGE_SIZE, 2)
                .subscribeWith(new CommonSubscriber<FindVideoInfo>() {
                    @Override
                    protected void onSuccess(FindVideoInfo findVideoInfo) {
                        mView.getPersonalVideoSuc(findVideoInfo);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getPersonalVideoFail(errorMsg, errorCode);
                    }
                })
        );
    }

    /**
     * 删除影集视频
     *
     * @param userId
     * @param id
     */
    public void deletePersonalVideo(int userId, int id) {
        // Only the user id and video id go to the model; on success the view receives the raw
        // server string.
        addSubscribe(mModel
                .deletePersonalVideo(userId, id)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.deletePersonalVideoSuc(s);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.deletePersonalVideoFail(errorMsg, errorCode);
                    }
                })
        );
    }

    /**
     * 个人中心信息
     *
     * @param userId
     */
    public void getUserNumberInfo(int userId) {
        // Success hands the whole UserNumberInfo to the view; failure passes message and code
        // only.
        addSubscribe(mModel
                .getUserNumberInfo(userId)
                .subscribeWith(new CommonSubscriber<UserNumberInfo>() {
                    @Override
                    protected void onSuccess(UserNumberInfo userNumberInfo) {
                        mView.getUserNumberInfoSuc(userNumberInfo);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getUserNumberInfoFail(errorMsg, errorCode);
                    }
                })
        );
    }

    /**
     * 简历投递状态
     *
     * @param resumeId
     * @param state
     */
    public void updateResumeState(int resumeId, int state) {
        // Keyed by resume id, not user id; the state value is sent as given, with no range check
        // here.
        addSubscribe(mModel
                .updateResumeState(resumeId, state)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.updateResumeStateSuc(s);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.updateResumeStateFail(errorMsg, errorCode);
                    }
                })
        );
    }

    /**
     * 浏览我的
     *
     * @param params
     */
    public void getBrowsingMeRecord(Map<String, Integer> params) {
        // Unlike the record lists above, this answers with a CompanySearchPage and has its own
        // pair of view callbacks.
        addSubscribe(mModel
                .getBrowsingMeRecord(params)
                .subscribeWith(new CommonSubscriber<CompanySearchPage>() {
                    @Override
                    protected void onSuccess(CompanySearchPage companySearchPage) {
                        mView.getBrowsingMeRecordSuc(companySearchPage);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.getBrowsingMeRecordFail(errorMsg, errorCode);
                    }
                })
        );
    }

    /**
     * 专家建议
     *
     * @param params
     */
    public void expertsSuggest(Map<String, String> params) {
        // The only request here that takes a String-valued map, and the only one whose success
        // payload is a plain List rather than a page bean.
        addSubscribe(mModel
                .expertsSuggest(params)
                .subscribeWith(new CommonSubscriber<List<ExpertsSuggest>>() {
                    @Override
                    protected void onSuccess(List<ExpertsSuggest> expertsSuggests) {
                        mView.expertsSuggestSucc(expertsSuggests);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean isNetWorkError) {
                        mView.expertsSuggestFail(errorMsg, errorCode);
                    }
                })
        );
    }
}
