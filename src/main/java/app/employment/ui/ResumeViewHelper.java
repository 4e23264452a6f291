/*
 * Contains empty static methods that ResumeView's defaults call with this and their own arguments,
 * so a callback the view class does not override ends here and does nothing. The view and every
 * other argument go unread, so null beans, empty messages and any error code are accepted alike.
 */
package app.employment.ui;

import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

import java.util.List;

// Static no-op counterparts of the ResumeView callbacks.
public final class ResumeViewHelper {

    public static void showError(ResumeView view, String msg, int errorCode) {
    }

    public static void onDeleteExperienceFailed(ResumeView view, String msg, int errorCode) {
    }

    public static void onIntentionsFailed(ResumeView view, String msg, int errorCode) {
    }

    public static void showResumeInfo(ResumeView view, ResumeInfoBean resumeInfoBean) {
    }

    public static void showImageUpload(ResumeView view, ImageUploadBean imageUploadBean) {
    }

    public static void showNotice(ResumeView view, String msg, int errorCode) {
    }

    public static void onImageUploadFailed(ResumeView view, String msg, int errorCode) {
    }

    public static void onResumeSaved(ResumeView view, String msg) {
    }

    public static void onExperienceDeleted(ResumeView view, String msg) {
    }

    public static void onResumeInfoFailed(ResumeView view, String msg, int errorCode) {
    }

    public static void hideStatus(ResumeView view, String status, int time) {
    }

    /**
     * refreshItems, showItems and hideItems take a raw List, so a list of any element type, empty
     * or null, is accepted without a check.
     */
    public static void refreshItems(ResumeView view, List items) {
    }

    public static void showItems(ResumeView view, List items) {
    }

    public static void hideItems(ResumeView view, List items) {
    }

    public static void onSaveResumeFailed(ResumeView view, String msg, int errorCode) {
    }
}
