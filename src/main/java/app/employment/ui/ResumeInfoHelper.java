/*
 * Offers empty static bodies for ResumeInfoView's defaults, which pass the view as this along with
 * their own arguments, so a view that overrides nothing reacts to no callback.
 */
package app.employment.ui;

import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;

// Static no-op counterparts of the ResumeInfoView callbacks.
public final class ResumeInfoHelper {

  public static void showError(ResumeInfoView view, String msg, int errorCode) {
  }

  public static void showResumeInfo(ResumeInfoView view, ResumeInfoBean bean) {
  }

  public static void showMessage(ResumeInfoView view, String msg) {
  }

  public static void showStatus(ResumeInfoView view, String msg, int errorCode) {
  }
}
