/*
 * Defaults here forward to ResumeInfoHelper's empty bodies, so each callback is a no-op until
 * overridden. showResumeInfo and showError(String, int) also appear in ResumeView and
 * JobSearchView, so combining interfaces forces an override.
 */
package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

public interface ResumeInfoView extends BaseView {
    default void showResumeInfo(ResumeInfoBean bean) { ResumeInfoHelper.showResumeInfo(this, bean); }

    default void showError(String msg, int errorCode) { ResumeInfoHelper.showError(this, msg, errorCode); }

    default void showMessage(String msg) { ResumeInfoHelper.showMessage(this, msg); }

    default void showStatus(String msg, int errorCode) { ResumeInfoHelper.showStatus(this, msg, errorCode); }
}
