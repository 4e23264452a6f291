package app.employment.ui;

import app.base.BaseView;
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
 * Many message callbacks share the (msg, errorCode, isShowLoading) shape, so a call site can
 * switch between them without changing its arguments.
 */
public interface JobSearchView extends BaseView {
    /**
     * count is boxed, so null can be passed.
     */
    default void showBadge(Integer count) { JobSearchHelper.showBadge(this, count); }

    default void showSuccess(String msg, int errorCode) { }

    default void showInfo(String msg, int errorCode) { JobSearchHelper.showInfo(this, msg, errorCode); }


    /**
     * showResult takes Object, so the receiver gets no type guarantee about the payload.
     */
    default void showResult(Object info) { JobSearchHelper.showResult(this, info); }

    default void showMessage(String msg, int errorCode) { JobSearchHelper.showMessage(this, msg, errorCode); }

    default void showProgress(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showProgress(this, msg, errorCode, isShowLoading); }

    default void hideProgress(String msg, int errorCode, boolean isShowLoading) { }

    /**
     * showError is overloaded. This one carries an errorCode, and the one at the end carries text
     * only.
     */
    default void showError(String msg, int errorCode) { JobSearchHelper.showError(this, msg, errorCode); }

    default void showNotice(String msg, int errorCode) { JobSearchHelper.showNotice(this, msg, errorCode); }

    default void onJobDetailFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onJobDetailFailed(this, msg, errorCode, isShowLoading); }

    default void showCancel(String msg, int errorCode) { JobSearchHelper.showCancel(this, msg, errorCode); }

    default void showClear(String msg, int errorCode) { JobSearchHelper.showClear(this, msg, errorCode); }

    default void onContactFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onContactFailed(this, msg, errorCode, isShowLoading); }

    default void showSnack(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showSnack(this, msg, errorCode, isShowLoading); }

    default void showHint(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showHint(this, msg, errorCode, isShowLoading); }

    default void showBanner(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showBanner(this, msg, errorCode, isShowLoading); }

    default void showRefreshing(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showRefreshing(this, msg, errorCode, isShowLoading); }

    default void showLoading(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showLoading(this, msg, errorCode, isShowLoading); }

    default void showEmpty(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showEmpty(this, msg, errorCode, isShowLoading); }

    default void showAlert(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showAlert(this, msg, errorCode, isShowLoading); }

    default void showRetry(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showRetry(this, msg, errorCode, isShowLoading); }

    default void showReset(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showReset(this, msg, errorCode, isShowLoading); }

    default void showSkip(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showSkip(this, msg, errorCode, isShowLoading); }

    default void showWarning(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showWarning(this, msg, errorCode, isShowLoading); }

    default void showTip(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showTip(this, msg, errorCode, isShowLoading); }

    default void showImageUpload(ImageUploadBean imageUploadBean) { JobSearchHelper.showImageUpload(this, imageUploadBean); }

    default void showResumeInfo(ResumeInfoBean resumeInfoBean) { JobSearchHelper.showResumeInfo(this, resumeInfoBean); }

    default void showJobPositions(JobPositionPage firstPage) { JobSearchHelper.showJobPositions(this, firstPage); }

    default void showCompanySearch(CompanySearchPage companySearchPage) { JobSearchHelper.showCompanySearch(this, companySearchPage); }

    default void showJobPositionInfo(JobPositionInfo jobPositionInfo) { JobSearchHelper.showJobPositionInfo(this, jobPositionInfo); }

    /**
     * showMorePositions and showMoreJobPositions share one signature, and both name their boolean
     * isPagePositionsFailure.
     */
    default void showMorePositions(JobPositionPage jobPositionPage, boolean isPagePositionsFailure) { }

    default void showMoreJobPositions(JobPositionPage data, boolean isPagePositionsFailure) { JobSearchHelper.showMoreJobPositions(this, data, isPagePositionsFailure); }

    default void showMakeTask(MakeTaskBean bean) { JobSearchHelper.showMakeTask(this, bean); }

    /**
     * showCount's int is named errorCode, while showBadge takes only the Integer.
     */
    default void showCount(Integer data, int errorCode) { JobSearchHelper.showCount(this, data, errorCode); }

    default void showCities(List<ProvinceAndCityBean> data) { JobSearchHelper.showCities(this, data); }

    default void showIndustries(List<IndustryTypeBean> data) { JobSearchHelper.showIndustries(this, data); }

    default void showJobCredentials(List<CredentialsByTreeBean.JobCredentialsListBean> credentialsResponse) { JobSearchHelper.showJobCredentials(this, credentialsResponse); }

    default void showUserWants(List<UserWantBean> data) { JobSearchHelper.showUserWants(this, data); }

    default void showQuickSearch(List<SearchQuickInfo> list) { JobSearchHelper.showQuickSearch(this, list); }

    default void showFilters(List<SearchFilterBean> data) { JobSearchHelper.showFilters(this, data); }

    default void showIndustryChildren(List<IndustryTypeBean.ChildListBean> data) { JobSearchHelper.showIndustryChildren(this, data); }

    default void showCredentials(List<CredentialsByTreeBean> credentialsByTreeBeans) { JobSearchHelper.showCredentials(this, credentialsByTreeBeans); }

    default void showPositionItems(List<PositionListBean.ListBean.ListBeanX> data) { JobSearchHelper.showPositionItems(this, data); }

    default void showPositionList(List<PositionListBean> beans) { JobSearchHelper.showPositionList(this, beans); }

    default void showCityInfo(CityInfoResponse info) { JobSearchHelper.showCityInfo(this, info); }

    default void showError(String msg) { }

    default void showJobPositions(JobPositionPage page, boolean isLoadMore) { JobSearchHelper.showJobPositions(this, page, isLoadMore); }

    default void showMorePositions(JobPositionPage page) { JobSearchHelper.showMorePositions(this, page); }

    default void showWarning(String msg, int errorCode) { JobSearchHelper.showWarning(this, msg, errorCode); }

    default void onQrCodeFailed(String msg, int errorCode, boolean isShowToast) { JobSearchHelper.onQrCodeFailed(this, msg, errorCode, isShowToast); }

    default void onPhoneNumber(String msg) { JobSearchHelper.onPhoneNumber(this, msg); }

}
