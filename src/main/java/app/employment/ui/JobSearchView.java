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
    void showBadge(Integer count);

    void showSuccess(String msg, int errorCode);

    void showInfo(String msg, int errorCode);


    /**
     * showResult takes Object, so the receiver gets no type guarantee about the payload.
     */
    void showResult(Object info);

    void showMessage(String msg, int errorCode);

    void showProgress(String msg, int errorCode, boolean isShowLoading);

    void hideProgress(String msg, int errorCode, boolean isShowLoading);

    /**
     * showError is overloaded. This one carries an errorCode, and the one at the end carries text
     * only.
     */
    void showError(String msg, int errorCode);

    void showNotice(String msg, int errorCode);

    void showDialog(String msg, int errorCode, boolean isShowLoading);

    void showCancel(String msg, int errorCode);

    void showClear(String msg, int errorCode);

    void showDismiss(String msg, int errorCode, boolean isShowLoading);

    void showSnack(String msg, int errorCode, boolean isShowLoading);

    void showHint(String msg, int errorCode, boolean isShowLoading);

    void showBanner(String msg, int errorCode, boolean isShowLoading);

    void showRefreshing(String msg, int errorCode, boolean isShowLoading);

    void showLoading(String msg, int errorCode, boolean isShowLoading);

    void showEmpty(String msg, int errorCode, boolean isShowLoading);

    void showAlert(String msg, int errorCode, boolean isShowLoading);

    void showRetry(String msg, int errorCode, boolean isShowLoading);

    void showReset(String msg, int errorCode, boolean isShowLoading);

    void showSkip(String msg, int errorCode, boolean isShowLoading);

    void showWarning(String msg, int errorCode, boolean isShowLoading);

    void showTip(String msg, int errorCode, boolean isShowLoading);

    void showImageUpload(ImageUploadBean imageUploadBean);

    void showResumeInfo(ResumeInfoBean resumeInfoBean);

    void showJobPositions(JobPositionPage firstPage);

    void showCompanySearch(CompanySearchPage companySearchPage);

    void showJobPositionInfo(JobPositionInfo jobPositionInfo);

    /**
     * showMorePositions and showMoreJobPositions share one signature, and both name their boolean
     * isPagePositionsFailure.
     */
    void showMorePositions(JobPositionPage jobPositionPage, boolean isPagePositionsFailure);

    void showMoreJobPositions(JobPositionPage data, boolean isPagePositionsFailure);

    void showMakeTask(MakeTaskBean bean);

    /**
     * showCount's int is named errorCode, while showBadge takes only the Integer.
     */
    void showCount(Integer data, int errorCode);

    void showCities(List<ProvinceAndCityBean> data);

    void showIndustries(List<IndustryTypeBean> data);

    void showJobCredentials(List<CredentialsByTreeBean.JobCredentialsListBean> credentialsResponse);

    void showUserWants(List<UserWantBean> data);

    void showQuickSearch(List<SearchQuickInfo> list);

    void showFilters(List<SearchFilterBean> data);

    void showIndustryChildren(List<IndustryTypeBean.ChildListBean> data);

    void showCredentials(List<CredentialsByTreeBean> credentialsByTreeBeans);

    void showPositionItems(List<PositionListBean.ListBean.ListBeanX> data);

    void showPositionList(List<PositionListBean> beans);

    void showCityInfo(CityInfoResponse info);

    void showError(String msg);

}
