/*
 * Declares the outcome callbacks of the recruiting home screen and its pickers: collection, quick
 * search, filters, job and company search, recommended and full job lists, job details, QR code,
 * region, industry, certificate, position and city lookups, tasks and training fees. Every method
 * has an empty default body, so a view overrides only the results it handles. Success methods take
 * the parsed result. The collection, search, filter, resume and city failures take only a message
 * and code, while every other failure also takes an isRefresh flag.
 */
package com.aldelia.eduol.feature.employment.iview;

import com.aldelia.eduol.base.IBaseView;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.MakeTaskBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterBean;
import com.aldelia.eduol.feature.employment.bean.SearchQuickInfo;
import com.aldelia.eduol.feature.employment.bean.UserWantBean;

import java.util.List;

/**
 * 文件描述：招聘 首页接口
 */
public interface IPersonalHomeView extends IBaseView {
    /**
     * 加入成功
     *
     * @param pos
     * @param type
     */
    default void onAddCollectionSuccess(Integer pos, int type) {
    }

    /**
     * 加入失败
     */
    default void onAddCollectionFailure(String msg, int code) {
    }

    /**
     * 查询快速搜索
     */
    default void onQuickSearchSuccess(List<SearchQuickInfo> quickInfos) {
    }

    default void onQuickSearchFailure(String msg, int code) {
    }

    /**
     * 查询筛选条件信息
     */
    default void onFilterInfoSuccess(List<SearchFilterBean> filterBeans) {
    }

    default void onFilterInfoFailure(String msg, int code) {
    }

    /**
     * 查询职位信息
     */
    default void onJobSearchSuccess(JobPositionPage jobPositionPage) {
    }

    default void onJobSearchFailure(String msg, int code) {
    }

    /**
     * 查询公司信息
     */
    default void onCompanySearchSuccess(CompanySearchPage companySearchPage) {
    }

    default void onCompanySearchFailure(String msg, int code) {
    }

    // ===== 简历信息查询 =====
    default void onResumeInfoSuccess(ResumeInfoBean resumeInfoBean) {
    }

    /**
     * Same signature as in the edit-resume, mine and resume views, so a class implementing more
     * than one of them must override this pair itself.
     */
    default void onResumeInfoFailure(String msg, int code) {
    }

    /**
     * 查询推荐职位列表展示
     */
    default void onRemmendJobListSuccess(JobPositionPage jobPositionPage, boolean isRefresh) {
    }

    /**
     * The recommended and full job list callbacks are the only ones here whose success method also
     * carries isRefresh, so the view receives the flag together with the page.
     */
    default void onRemmendJobListFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 查询所有职位列表展示
     */
    default void onJobListSuccess(JobPositionPage jobPositionPage, boolean isRefresh) {
    }

    default void onJobListFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 查询二维码图片
     */
    default void getQRCodeSuccess(ImageUploadBean bean) {

    }

    default void getQRCodeFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 查询省市区信息
     */
    default void getProvinceAndCitySuccess(List<ProvinceAndCityBean> beans) {

    }

    default void getProvinceAndCityFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 查询职位详情信息
     */
    default void onJobDetailSuccess(JobPositionInfo jobPositionInfo) {
    }

    default void onJobDetailFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 获取求职电话
     */
    default void getJobPhoneSuccess(String phone) {
    }

    default void getJobPhoneFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 获取任务列表
     */
    default void getTaskListSuccess(MakeTaskBean bean) {
    }

    default void getTaskListFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 查询意向列表
     */
    default void selectUserWantByAccountSuccess(List<UserWantBean> bean) {
    }

    default void selectUserWantByAccountFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 获取培训费用
     */
    default void getTrainingMoneySuccess(Integer money) {
    }

    default void getTrainingMoneyFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * Industry results arrive in two shapes: the full IndustryTypeBean list here, and only the
     * nested ChildListBean entries from searchIndustrySuccess. A view handling both must render
     * two different types.
     */
    default void getIndustryListSuccess(List<IndustryTypeBean> beans) {
    }

    default void getIndustryListFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 查询证书
     */
    default void getCredentialsByTreeSuccess(List<CredentialsByTreeBean> beans) {
    }

    default void getCredentialsByTreeFailure(String msg, int code, boolean isRefresh) {
    }

    default void searchIndustrySuccess(List<IndustryTypeBean.ChildListBean> beans) {
    }

    default void searchIndustryFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * Quick certificate search likewise delivers the nested JobCredentialsListBean entries rather
     * than the CredentialsByTreeBean tree from getCredentialsByTreeSuccess.
     */
    default void quickCredentialsSearchSuccess(List<CredentialsByTreeBean.JobCredentialsListBean> credentialsListBeans) {
    }

    default void quickCredentialsSearchFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * 获取职位列表
     */
    default void getPositionListSuccess(List<PositionListBean> list) {
    }

    default void getPositionListFailure(String msg, int code, boolean isRefresh) {
    }

    /**
     * Position search delivers the innermost ListBeanX entries, two levels below the
     * PositionListBean list given to getPositionListSuccess.
     */
    default void searchPositionSuccess(List<PositionListBean.ListBean.ListBeanX> list) {
    }

    default void searchPositionFailure(String msg, int code, boolean isRefresh) {
    }


    /**
     * 查询所有城市列表
     * @param bean
     */
    default void queryCityListSuccess(CityInfoResponse bean) {
    }

    /**
     * CityLocationView declares the same two city-list methods without defaults, so a class
     * implementing both interfaces must implement them itself.
     */
    default void queryCityListFailure(String msg, int code) {
    }


    /**
     * 记录任务
     */

    default void addUserTaskRecordSuccess(Object res) {
    }

    /**
     * The task record result is typed only as Object, so an implementer must check or cast it
     * before use.
     */
    default void addUserTaskRecordFailure(String msg, int code, boolean isRefresh) {
    }
}
