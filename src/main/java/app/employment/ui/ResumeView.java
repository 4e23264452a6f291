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
    default void showSuccess(String msg, int errorCode) { ResumeViewHelper.showSuccess(this, msg, errorCode); }

    default void showError(String msg, int errorCode) { ResumeViewHelper.showError(this, msg, errorCode); }

    default void showMessage(String msg) { ResumeViewHelper.showMessage(this, msg); }

    /**
     * showStatus takes a time in place of an error code. This interface fixes no unit for it.
     */
    default void showStatus(String status, int time) { ResumeViewHelper.showStatus(this, status, time); }

    default void hideMessage(String msg) { ResumeViewHelper.hideMessage(this, msg); }

    default void showNotice(String msg, int errorCode) { ResumeViewHelper.showNotice(this, msg, errorCode); }

    default void showWarning(String msg, int errorCode) { ResumeViewHelper.showWarning(this, msg, errorCode); }

    default void showInfo(String msg, int errorCode) { ResumeViewHelper.showInfo(this, msg, errorCode); }

    default void showTip(String msg, int errorCode) { ResumeViewHelper.showTip(this, msg, errorCode); }

    default void showImageUpload(ImageUploadBean imageUploadBean) { ResumeViewHelper.showImageUpload(this, imageUploadBean); }

    default void showResumeInfo(ResumeInfoBean resumeInfoBean) { ResumeViewHelper.showResumeInfo(this, resumeInfoBean); }

    default void showCertificates(List<ResumeCertificateInfo> certificates) { }

    default void showPositions(List<PositionListBean> beans) { }

    default void showIntentions(List<ResumeIntentionInfo> intentions) { }

}
