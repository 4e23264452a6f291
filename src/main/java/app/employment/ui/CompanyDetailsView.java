package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;

public interface CompanyDetailsView extends BaseView {
    /**
     * showNotice, showLoading and showTip share one parameter list, with isSystemCode travelling
     * beside each errorCode.
     */
    default void showNotice(String msg, int errorCode, boolean isSystemCode) { CompanyDetailsHelper.showNotice(this, msg, errorCode, isSystemCode); }

    default void showLoading(String msg, int errorCode, boolean isSystemCode) { CompanyDetailsHelper.showLoading(this, msg, errorCode, isSystemCode); }

    default void showTip(String msg, int errorCode, boolean isSystemCode) { CompanyDetailsHelper.showTip(this, msg, errorCode, isSystemCode); }

    default void showCompanyDetails(CompanyDetailsInfo info) { CompanyDetailsHelper.showCompanyDetails(this, info); }

    default void showCompanyType(CompanyDetailsTypeBean bean) { CompanyDetailsHelper.showCompanyType(this, bean); }

    default void showToast(String msg) { }
}
