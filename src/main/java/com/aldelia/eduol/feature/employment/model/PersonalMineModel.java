/*
 * Exposes the personal-center network requests as RxJava Flowables, one method per endpoint. Each
 * method gets an API interface from HttpManager, calls the same-named endpoint with its arguments
 * unchanged, and composes YzbRxSchedulerHepler.handleResult() onto the returned stream. Every
 * request therefore passes through the same shared transformer before a presenter subscribes. The
 * class keeps no fields of its own. Map-based methods pass the caller's map straight through, and
 * paged ones take pageNum and pageSize as given. Every method uses the personal API except
 * getPersonalVideoList, which goes through the company API.
 */
package com.aldelia.eduol.feature.employment.model;

import com.aldelia.eduol.base.BaseModel;
import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class PersonalMineModel extends BaseModel {

    /*
     * 获取用户简历
     * */
    public Flowable<ResumeInfoBean> queryResumeInfo(int userId) {
        // The same call appears in PersonalResumeModel; both return ResumeInfoBean through the
        // same transformer.
        return HttpManager.getPersonalApi()
                .queryResumeInfo(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 获取用户面试数
     * */
    public Flowable<Integer> getInterviewNum(int stutasID) {
        // The int is forwarded as the only argument to getInterviewNum, and the result arrives as
        // a boxed Integer.
        return HttpManager.getPersonalApi()
                .getInterviewNum(stutasID)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 查看屏蔽企业
     * */
    public Flowable<BlockCompaniesBean> getBlockCompaniesList(int rmid, int companyName, int pageNum, int pageSize) {
        // Arguments go to the API in declared order: rmid, companyName (an int here), pageNum,
        // pageSize.
        return HttpManager.getPersonalApi()
                .getBlockCompaniesList(rmid, companyName, pageNum, pageSize)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 删除屏蔽企业
     * */
    public Flowable<String> deleteShieldCompany(int rmid, int pageNum, int companyId, int pageSize) {
        // Here pageNum comes before companyId, so callers must keep this order, which differs from
        // the rmid, companyName, pageNum, pageSize order of getBlockCompaniesList.
        return HttpManager.getPersonalApi()
                .deleteShieldCompany(rmid, pageNum, companyId, pageSize)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 查看投递记录
     * */
    public Flowable<JobPositionPage> getDeliverRecordList(Map<String, Integer> map) {
        // The map is passed as-is, so its keys and Integer values alone decide what the endpoint
        // receives; getInterviewRecordList and getBrowsingMeRecord follow the same pattern.
        return HttpManager.getPersonalApi()
                .getDeliverRecordList(map)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 查看收藏记录
     * */
    public Flowable<JobPositionPage> getCollectRecordList(int mUserType, int companyName, int pageNum, int pageSize) {
        // The first argument is named mUserType and the second companyName; both are ints and are
        // forwarded in that order, followed by the paging values.
        return HttpManager.getPersonalApi()
                .getCollectRecordList(mUserType, companyName, pageNum, pageSize)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 查看浏览记录
     * */
    public Flowable<JobPositionPage> getBrowsingRecordList(int openId, int userId, int pageNum, int pageSize) {
        // openId and userId are both plain ints that are not checked here, so passing them in
        // swapped order would still compile.
        return HttpManager.getPersonalApi()
                .getBrowsingRecordList(openId, userId, pageNum, pageSize)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 查看面试记录
     * */
    public Flowable<JobPositionPage> getInterviewRecordList(Map<String, Integer> map) {
        return HttpManager.getPersonalApi()
                .getInterviewRecordList(map)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     *
     * 查看面试窗口
     * */
    public Flowable<InterviewWindowsBean> getInterviewWindow(int userId, int kindId) {
        return HttpManager.getPersonalApi()
                .getInterviewWindow(userId, kindId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 获取视频面试列表
     * */
    public Flowable<FindVideoInfo> getPersonalVideoList(int siteId, int pageIndex, int pageSize, int orderBy) {
        // Unlike the other methods, this one uses HttpManager.getCompanyApi(). The four ints go
        // through in the order siteId, pageIndex, pageSize, orderBy.
        return HttpManager.getCompanyApi()
                .getPersonalVideoList(siteId, pageIndex, pageSize, orderBy)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 删除视频面试
     * */
    public Flowable<String> deletePersonalVideo(int userId, int videoId) {
        return HttpManager.getPersonalApi()
                .deletePersonalVideo(userId, videoId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 获取用户数量信息
     * */
    public Flowable<UserNumberInfo> getUserNumberInfo(int userId) {
        return HttpManager.getPersonalApi()
                .getUserNumberInfo(userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


    /*
     * 修改简历状态
     * */
    public Flowable<String> updateResumeState(int isOpenResume, int userId) {
        // The status flag comes before the user id, both in this signature and in the API call.
        return HttpManager.getPersonalApi()
                .updateResumeState( isOpenResume,userId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 查看浏览我的记录记录
     * */
    public Flowable<CompanySearchPage> getBrowsingMeRecord(Map<String, Integer> map) {
        return HttpManager.getPersonalApi()
                .getBrowsingMeRecord(map)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /*
     * 专家论坛
     * */
    public Flowable<List<ExpertsSuggest>> expertsSuggest(Map<String, String> map) {
        // This is the only method whose map holds String values, and it returns a list rather than
        // a page bean.
        return HttpManager.getPersonalApi()
                .expertsSuggest(map)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


}
