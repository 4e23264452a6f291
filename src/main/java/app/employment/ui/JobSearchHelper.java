/*
 * Supplies empty static methods that JobSearchView's defaults call with this and the callback's
 * arguments, so any callback a job-search view does not override lands here and has no effect. The
 * boolean flags, error codes and lists arrive unread, so null or empty input does nothing while
 * the bodies stay empty. Several names are overloaded, and which body runs is fixed at compile
 * time by the argument list at the interface's call site.
 */
package app.employment.ui;

import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.MakeTaskBean;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

import java.util.List;

// Static no-op counterparts of the JobSearchView callbacks.
public final class JobSearchHelper {
    /**
     * JobSearchView.showError(String, int) forwards here, but the one-argument showError(String)
     * on the interface does not, so filling this in leaves that overload silent.
     */
    public static void showError(JobSearchView view, String msg, int errorCode) {
    }

    public static void onFiltersFailed(JobSearchView view, String msg, int errorCode) {
    }

    public static void showJobPositionInfo(JobSearchView view, JobPositionInfo info) {
    }

    public static void showCityInfo(JobSearchView view, CityInfoResponse info) {
    }

    /**
     * onQrCode delivers the ImageUploadBean; the failure case arrives separately through
     * onQrCodeFailed, which adds the isShowToast flag.
     */
    public static void onQrCode(JobSearchView view, ImageUploadBean bean) {
    }

    public static void showResumeInfo(JobSearchView view, ResumeInfoBean bean) {
    }

    /**
     * The two-argument showJobPositions is reached from
     * JobSearchView.showJobPositions(JobPositionPage), and the three-argument overload below
     * serves the load-more variant, so code added to one does not run for the other.
     */
    public static void showJobPositions(JobSearchView view, JobPositionPage page) {
    }

    public static void showJobPositionsPaged(JobSearchView view, JobPositionPage page, boolean isEmptyResult) {
    }

    public static void showCompanySearch(JobSearchView view, CompanySearchPage page) {
    }

    public static void showMoreJobPositions(JobSearchView view, JobPositionPage page, boolean flag) {
    }

    public static void showMoreItems(JobSearchView view, List items) {
    }

    public static void showMakeTask(JobSearchView view, MakeTaskBean bean) {
    }

    public static void onTrainingMoney(JobSearchView view, Integer count) {
    }

    /**
     * count is boxed and may be null, while jobId is a primitive int and so always carries a
     * value, zero included.
     */
    public static void onCollectResult(JobSearchView view, Integer count, int jobId) {
    }

    public static void showStatus(JobSearchView view, String localMsg, int localErrorCode) {
    }

    public static void showMessage(JobSearchView view, String msg) {
    }

    public static void showNotice(JobSearchView view, String localMsg, int localErrorCode, boolean showLoading) {
    }

    public static void onCitiesFailed(JobSearchView view, String msg, int localErrorCode, boolean showLoading) {
    }

    public static void onJobDetailFailed(JobSearchView view, String localMsg, int localErrorCode, boolean isShow) {
    }

    /**
     * Accepts any Object, matching JobSearchView.showResult, so callers can pass any type and
     * nothing here narrows it.
     */
    public static void showResult(JobSearchView view, Object o) {
    }

    public static void showTip(JobSearchView view, String localMsg, int localErrorCode) {
    }

    /**
     * onQrCodeFailed and showToast take isShowToast here.
     */
    public static void onQrCodeFailed(JobSearchView view, String msg, int errorCode, boolean isShowToast) {
    }

    public static void showToast(JobSearchView view, String msg, int errorCode, boolean isShowToast) {
    }

    public static void showEmpty(JobSearchView view, String localMsg, int localErrorCode, boolean isShowEmpty) {
    }

    public static void onJobCredentialsFailed(JobSearchView view, String localMsg, int localErrorCode, boolean isShowLoading) {
    }

    public static void showHint(JobSearchView view, String msg, int errorCode) {
    }

    public static void showRetry(JobSearchView view, String msg, int errorCode) {
    }

    public static void onQuickSearchFailed(JobSearchView view, String msg, int errorCode) {
    }

    public static void showAlert(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onPositionListFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void showWarning(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void showDialogTip(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void showTipBar(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onJobSearchFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onCredentialsFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void showRetryBanner(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onIndustriesFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }


    /**
     * These list helpers take a raw List, so the typed lists from JobSearchView, such as
     * List<ProvinceAndCityBean> for showCities, arrive with no element type check, and an empty or
     * null list does nothing here.
     */
    public static void showCities(JobSearchView view, List data) {
    }

    public static void showQuickSearch(JobSearchView view, List list) {
    }

    public static void showFilters(JobSearchView view, List data) {
    }

    public static void showUserWants(JobSearchView view, List data) {
    }

    public static void showPositionItems(JobSearchView view, List data) {
    }

    public static void showPositionList(JobSearchView view, List data) {
    }


    public static void showIndustryChildren(JobSearchView view, List data) {
    }

    public static void showJobCredentials(JobSearchView view, List data) {
    }

    public static void showCredentials(JobSearchView view, List data) {
    }

    public static void showIndustries(JobSearchView view, List data) {
    }

    /**
     * JobSearchView.showMorePositions(page) forwards here; its two-argument overload has its own
     * empty body and does not.
     */
    public static void showMorePositions(JobSearchView view, JobPositionPage page) {
    }

    /**
     * Reached from showJobPositions(page, isLoadMore). The flag is passed in unread, so true and
     * false behave the same while the body is empty.
     */
    public static void showJobPositions(JobSearchView view, JobPositionPage page, boolean isLoadMore) {
    }

    public static void onResumeInfoFailed(JobSearchView view, String msg, int errorCode) {
    }

    public static void onFilteredPositionsFailed(JobSearchView view, String msg, int errorCode) {
    }

    /**
     * Failure counterpart of onCollectResult: it gets the message and code but no job id, so a
     * body here cannot tell from its arguments which collect request failed.
     */
    public static void onCollectFailed(JobSearchView view, String msg, int errorCode) {
    }

    public static void onCompanySearchFailed(JobSearchView view, String msg, int errorCode) {
    }

    public static void onPhoneNumber(JobSearchView view, String msg) {
    }

    public static void onCategoryPositionsFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onContactFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onPositionItemsFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onTrainingMoneyFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }

    public static void onUserWantsFailed(JobSearchView view, String msg, int errorCode, boolean isShowLoading) {
    }
}
