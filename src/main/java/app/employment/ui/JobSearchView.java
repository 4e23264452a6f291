/*
 * Declares every job-search callback a presenter can send as a default method, so an implementing
 * screen overrides only what it displays. Most defaults forward to JobSearchHelper with this,
 * while onMakeTaskFailed, showSuccess, showMorePositions(page, flag) and showError(String) have
 * empty bodies instead. Either way every default has no effect. Because several names are
 * overloaded, an override must match the exact parameter list of the call it is meant to catch.
 */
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

public interface JobSearchView extends BaseView {
    /**
     * The Integer is passed on boxed, so a null count causes no unboxing failure;
     * onTrainingMoneyFailed is the failure counterpart, with the loading flag.
     */
    default void onTrainingMoney(Integer count) { JobSearchHelper.onTrainingMoney(this, count); }

    /**
     * showSuccess has the (msg, errorCode) shape of the failure callbacks but no helper behind it,
     * so an override is the only way it does anything.
     */
    default void showSuccess(String msg, int errorCode) { }

    default void onFiltersFailed(String msg, int errorCode) { JobSearchHelper.onFiltersFailed(this, msg, errorCode); }


    /**
     * Typed as Object, so a presenter can hand over any result, and an override must cast or check
     * the type itself.
     */
    default void showResult(Object info) { JobSearchHelper.showResult(this, info); }

    default void onResumeInfoFailed(String msg, int errorCode) { JobSearchHelper.onResumeInfoFailed(this, msg, errorCode); }

    default void onCitiesFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onCitiesFailed(this, msg, errorCode, isShowLoading); }

    /**
     * Failure counterpart of showMakeTask; unlike the other failure defaults here it does not call
     * JobSearchHelper, so a helper change will not affect it.
     */
    default void onMakeTaskFailed(String msg, int errorCode, boolean isShowLoading) { }

    /**
     * Overloaded with showError(String) further down: a call with a code picks this one and a call
     * with only text picks the other, so overriding one leaves the other a no-op.
     */
    default void showError(String msg, int errorCode) { JobSearchHelper.showError(this, msg, errorCode); }

    default void onFilteredPositionsFailed(String msg, int errorCode) { JobSearchHelper.onFilteredPositionsFailed(this, msg, errorCode); }

    default void onJobDetailFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onJobDetailFailed(this, msg, errorCode, isShowLoading); }

    default void onQuickSearchFailed(String msg, int errorCode) { JobSearchHelper.onQuickSearchFailed(this, msg, errorCode); }

    default void onCompanySearchFailed(String msg, int errorCode) { JobSearchHelper.onCompanySearchFailed(this, msg, errorCode); }

    default void onContactFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onContactFailed(this, msg, errorCode, isShowLoading); }

    default void onIndustriesFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onIndustriesFailed(this, msg, errorCode, isShowLoading); }

    default void onCredentialsFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onCredentialsFailed(this, msg, errorCode, isShowLoading); }

    default void onJobSearchFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onJobSearchFailed(this, msg, errorCode, isShowLoading); }

    default void onPositionListFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onPositionListFailed(this, msg, errorCode, isShowLoading); }

    default void onJobCredentialsFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onJobCredentialsFailed(this, msg, errorCode, isShowLoading); }

    default void showEmpty(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showEmpty(this, msg, errorCode, isShowLoading); }

    default void showAlert(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showAlert(this, msg, errorCode, isShowLoading); }

    default void onUserWantsFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onUserWantsFailed(this, msg, errorCode, isShowLoading); }

    default void onPositionItemsFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onPositionItemsFailed(this, msg, errorCode, isShowLoading); }

    default void onTrainingMoneyFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onTrainingMoneyFailed(this, msg, errorCode, isShowLoading); }

    default void showWarning(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.showWarning(this, msg, errorCode, isShowLoading); }

    default void onCategoryPositionsFailed(String msg, int errorCode, boolean isShowLoading) { JobSearchHelper.onCategoryPositionsFailed(this, msg, errorCode, isShowLoading); }

    default void onQrCode(ImageUploadBean imageUploadBean) { JobSearchHelper.onQrCode(this, imageUploadBean); }

    /**
     * ResumeView, ResumeInfoView and InterviewView carry the same showResumeInfo(ResumeInfoBean)
     * default, so a screen combining this interface with any of them has to override it.
     */
    default void showResumeInfo(ResumeInfoBean resumeInfoBean) { JobSearchHelper.showResumeInfo(this, resumeInfoBean); }

    /**
     * Overloaded with showJobPositions(page, isLoadMore), and each forwards to its own
     * JobSearchHelper overload, so a screen that overrides only this one misses every two-argument
     * call. InterviewView declares the same one-argument default, which a class implementing both
     * interfaces must override.
     */
    default void showJobPositions(JobPositionPage firstPage) { JobSearchHelper.showJobPositions(this, firstPage); }

    default void showCompanySearch(CompanySearchPage companySearchPage) { JobSearchHelper.showCompanySearch(this, companySearchPage); }

    default void showJobPositionInfo(JobPositionInfo jobPositionInfo) { JobSearchHelper.showJobPositionInfo(this, jobPositionInfo); }

    /**
     * This two-argument showMorePositions has an empty body, while showMorePositions(page) and
     * showMoreJobPositions(data, flag) both forward to JobSearchHelper; overriding one of these
     * names does not catch calls made to the others.
     */
    default void showMorePositions(JobPositionPage jobPositionPage, boolean isPagePositionsFailure) { }

    default void showMoreJobPositions(JobPositionPage data, boolean isPagePositionsFailure) { JobSearchHelper.showMoreJobPositions(this, data, isPagePositionsFailure); }

    default void showMakeTask(MakeTaskBean bean) { JobSearchHelper.showMakeTask(this, bean); }

    /**
     * onCollectResult's int is the job id that collectJob was given, while onTrainingMoney takes
     * only the Integer.
     */
    default void onCollectResult(Integer data, int jobId) { JobSearchHelper.onCollectResult(this, data, jobId); }

    /**
     * The typed lists are handed to helpers that take a raw List, so the element type is enforced
     * only here at the interface, and null or empty lists pass through untouched.
     */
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

    /**
     * CityInfoView declares showCityInfo(CityInfoResponse) as abstract, so a class implementing
     * both interfaces inherits this default and that abstract method together and must declare its
     * own, which then replaces the forwarding here.
     */
    default void showCityInfo(CityInfoResponse info) { JobSearchHelper.showCityInfo(this, info); }

    default void showError(String msg) { }

    default void showJobPositions(JobPositionPage page, boolean isLoadMore) { JobSearchHelper.showJobPositions(this, page, isLoadMore); }

    default void showMorePositions(JobPositionPage page) { JobSearchHelper.showMorePositions(this, page); }

    default void onCollectFailed(String msg, int errorCode) { JobSearchHelper.onCollectFailed(this, msg, errorCode); }

    default void onQrCodeFailed(String msg, int errorCode, boolean isShowToast) { JobSearchHelper.onQrCodeFailed(this, msg, errorCode, isShowToast); }

    default void onPhoneNumber(String msg) { JobSearchHelper.onPhoneNumber(this, msg); }

}
