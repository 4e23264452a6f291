/*
 * Declares the outcome callbacks of the personal "mine" screen: who viewed the user, delivery
 * records, the personal video, blocked companies, resume state, interview count and pop-up, user
 * counts and expert advice. All methods are empty defaults, so a view overrides only the results
 * it shows and the rest are ignored.
 */
package com.aldelia.eduol.feature.employment.iview;

import com.aldelia.eduol.base.IBaseView;
import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;

import java.util.List;

/**
 * 文件描述：我的界面的功能接口
 */
public interface IPersonalMineView extends IBaseView {

    /**
     * 查询浏览我的记录
     */
    default void getBrowsingMeRecordSuc(CompanySearchPage bean) {
    }

    /**
     * The browsing record arrives as a CompanySearchPage, the same page type IPersonalHomeView
     * uses for company search results.
     */
    default void getBrowsingMeRecordFail(String msg, int code) {
    }

    /**
     * 查询投递的记录列表
     */
    default void getDeliverRecordListSuc(JobPositionPage bean) {
    }

    /**
     * Only the delivery-record and blocked-company failures here take isRefresh; every other
     * failure in this interface takes just a message and a code.
     */
    default void getDeliverRecordListFail(String msg, int code, boolean isRefresh) {
    }

    /**
     * 查询视频
     */
    default void getPersonalVideoSuc(FindVideoInfo findVideoInfo) {
    }

    default void getPersonalVideoFail(String msg, int code) {
    }

    /**
     * 删除视频
     */
    default void deletePersonalVideoSuc(String msg) {
    }

    default void deletePersonalVideoFail(String msg, int code) {
    }

    /**
     * 移除屏蔽列表中的数据
     */
    default void deleteShieldCompanySuc(String msg) {
    }

    default void deleteShieldCompanyFail(String msg, int code) {
    }

    /**
     * 查询屏蔽列表
     */
    default void getBlockCompaniesListSuc(BlockCompaniesBean bean) {
    }

    default void getBlockCompaniesListFail(String msg, int code, boolean isRefresh) {
    }

    // ===== 简历信息查询 =====
    default void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
    }

    /**
     * Shares its signature with the resume-info callbacks of the edit-resume, home and resume
     * views, which a class implementing several of them must override.
     */
    default void onResumeInfoFailure(String msg, int code) {
    }

    /**
     * 更新简历状态
     */
    default void updateResumeStateSuc(String msg) {
    }

    default void updateResumeStateFail(String msg, int code) {
    }

    /**
     * 面试数量
     */
    default void getInterviewNumSuc(Integer number) {
    }

    /**
     * 面试弹窗信息
     */
    default void getInterviewWindowsSuc(InterviewWindowsBean bean) {
    }

    default void getInterviewWindowsFail(String msg, int code) {
    }

    /**
     * 有效数据
     *
     * @param bean
     */
    default void getUserNumberInfoSuc(UserNumberInfo bean) {
    }

    default void getUserNumberInfoFail(String msg, int code) {
    }

    /**
     * 查看专家建议
     */
    default void expertsSuggestSucc(List<ExpertsSuggest> bean) {
    }

    default void expertsSuggestFail(String msg, int code) {
    }
}
