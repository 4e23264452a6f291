package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;

public interface CompanyDetailsView extends BaseView {
    /**
     * showNotice, showLoading and showTip share one parameter list, with isSystemCode travelling
     * beside each errorCode.
     */
    void showNotice(String msg, int errorCode, boolean isSystemCode);

    void showLoading(String msg, int errorCode, boolean isSystemCode);

    void showTip(String msg, int errorCode, boolean isSystemCode);

    void showCompanyDetails(CompanyDetailsInfo info);

    void showCompanyType(CompanyDetailsTypeBean bean);

    void showToast(String msg);
}
