package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;

import java.util.List;

/**
 * Most message callbacks pair text with an int code, but showMessage and hideMessage carry text
 * only.
 */
public interface ResumeView extends BaseView {
    void showSuccess(String msg, int errorCode);

    void showError(String msg, int errorCode);

    void showMessage(String msg);

    /**
     * showStatus takes a time in place of an error code. This interface fixes no unit for it.
     */
    void showStatus(String status, int time);

    void hideMessage(String msg);

    void showNotice(String msg, int errorCode);

    void showWarning(String msg, int errorCode);

    void showInfo(String msg, int errorCode);

    void showFailure(String msg, int errorCode);

    void showImageUpload(ImageUploadBean imageUploadBean);

    void showResumeInfo(ResumeInfoBean resumeInfoBean);

    void showCertificates(List<ResumeCertificateInfo> certificates);

    void showPositionList(List<PositionListBean> beans);

    void showIntentions(List<ResumeIntentionInfo> intentions);

}
