/*
 * Lists the resume-editing callbacks as default methods. Most forward to ResumeViewHelper with
 * this and land in empty bodies, while showCertificates, showPositions and showIntentions have
 * empty bodies of their own. Every default therefore has no effect, and an editing screen
 * overrides the callbacks whose results it shows.
 */
package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;

import java.util.List;

/**
 * Most message callbacks pair text with an int code, but onResumeSaved and onExperienceDeleted
 * carry text only.
 */
public interface ResumeView extends BaseView {
    /**
     * onDeleteExperienceFailed and onExperienceDeleted are the failure and success sides of a
     * delete, and only the failure side carries an error code.
     */
    default void onDeleteExperienceFailed(String msg, int errorCode) { ResumeViewHelper.onDeleteExperienceFailed(this, msg, errorCode); }

    default void showError(String msg, int errorCode) { ResumeViewHelper.showError(this, msg, errorCode); }

    default void onResumeSaved(String msg) { ResumeViewHelper.onResumeSaved(this, msg); }

    default void onResumeInfoFailed(String msg, int errorCode) { ResumeViewHelper.onResumeInfoFailed(this, msg, errorCode); }

    default void onExperienceDeleted(String msg) { ResumeViewHelper.onExperienceDeleted(this, msg); }

    default void showNotice(String msg, int errorCode) { ResumeViewHelper.showNotice(this, msg, errorCode); }

    default void onImageUploadFailed(String msg, int errorCode) { ResumeViewHelper.onImageUploadFailed(this, msg, errorCode); }

    default void onIntentionsFailed(String msg, int errorCode) { ResumeViewHelper.onIntentionsFailed(this, msg, errorCode); }

    default void onSaveResumeFailed(String msg, int errorCode) { ResumeViewHelper.onSaveResumeFailed(this, msg, errorCode); }

    default void showImageUpload(ImageUploadBean imageUploadBean) { ResumeViewHelper.showImageUpload(this, imageUploadBean); }

    default void showResumeInfo(ResumeInfoBean resumeInfoBean) { ResumeViewHelper.showResumeInfo(this, resumeInfoBean); }

    /**
     * These three list callbacks stop here instead of calling ResumeViewHelper, so a change there
     * does not reach them, and an override is needed for any list to be shown.
     */
    default void showCertificates(List<ResumeCertificateInfo> certificates) { }

    default void showPositions(List<PositionListBean> beans) { }

    default void showIntentions(List<ResumeIntentionInfo> intentions) { }

}
