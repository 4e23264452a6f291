/*
 * Holds empty static methods that take the view as their first argument. CompanyDetailsView's
 * default methods forward here with this, so any callback a view class does not override ends in
 * one of these bodies and has no effect. Putting code into a body here would change the behaviour
 * of every implementing class that leaves the matching callback alone.
 */
package app.employment.ui;

import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;

// Static no-op counterparts of the CompanyDetailsView callbacks.
public final class CompanyDetailsHelper {

  public static void onCompanyDetailsFailed(CompanyDetailsView view, String msg, int errorCode, boolean isSystemCode) {
  }

  public static void showDialogTip(CompanyDetailsView view, String msg, int errorCode, boolean isSystemCode) {
  }

  public static void onCompanyTypeFailed(CompanyDetailsView view, String msg, int errorCode, boolean isSystemCode) {
  }

  public static void showCompanyDetails(CompanyDetailsView view, CompanyDetailsInfo info) {
  }

  public static void showCompanyType(CompanyDetailsView view, CompanyDetailsTypeBean bean) {
  }

  public static void showMessage(CompanyDetailsView view, String msg) {
  }

  public static void onShieldFailed(CompanyDetailsView view, String msg, int errorCode, boolean isSystemCode) {
  }

  public static void showWarning(CompanyDetailsView view, String msg, int errorCode, boolean isSystemCode) {
  }

  public static void showStatus(CompanyDetailsView view, String msg, int errorCode, boolean isSystemCode) {
  }
}
