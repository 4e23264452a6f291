/*
 * Declares the company-details callbacks as default methods, so an implementing class overrides
 * only the ones it handles. Five of them forward to CompanyDetailsHelper's empty bodies, so every
 * default here has no effect.
 */
package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;

public interface CompanyDetailsView extends BaseView {
    /**
     * onShieldFailed, onCompanyTypeFailed and onCompanyDetailsFailed share one parameter list,
     * with isSystemCode travelling beside each errorCode.
     */
    default void onShieldFailed(String msg, int errorCode, boolean isSystemCode) { CompanyDetailsHelper.onShieldFailed(this, msg, errorCode, isSystemCode); }

    default void onCompanyTypeFailed(String msg, int errorCode, boolean isSystemCode) { CompanyDetailsHelper.onCompanyTypeFailed(this, msg, errorCode, isSystemCode); }

    default void onCompanyDetailsFailed(String msg, int errorCode, boolean isSystemCode) { CompanyDetailsHelper.onCompanyDetailsFailed(this, msg, errorCode, isSystemCode); }

    default void showCompanyDetails(CompanyDetailsInfo info) { CompanyDetailsHelper.showCompanyDetails(this, info); }

    default void showCompanyType(CompanyDetailsTypeBean bean) { CompanyDetailsHelper.showCompanyType(this, bean); }

    /**
     * showToast has an empty body of its own rather than forwarding, so filling in a helper cannot
     * change it; only an override in the implementing class gives it behaviour.
     */
    default void showToast(String msg) { }
}
