/*
 * Static helpers for login state, double-click throttling, installed-app checks and dp-based
 * layout sizes. Login state comes from a user object that is fetched from UserManager and cached
 * in userInfo. isLoggedIn, checkLogin and getUserId all go through getUserInfo, so they share that
 * cache. isDoubleClick keeps the last accepted click time in a static field. The other methods
 * read only the Context passed in.
 */
package app.employment.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 *
 */

public class AppHelper {

    /**
     * 检查用户是否登录
     *
     * @param context context
     * @return boolean
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        // When no user is logged in, the login screen is started from the given context, and false
        // tells the caller to stop.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        return false;
    }

    /**
     * 判断用户是否已经登录
     *
     * @return boolean
     */
    public static boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    /**
     * Cached once a lookup returns non-null; while null, every call asks UserManager again.
     */
    public static UserRsBean userInfo;

    /**
     * 获取用户信息
     *
     * @return UserRsBean
     */
    public static UserRsBean getUserInfo() {
        if (userInfo == null) {
            userInfo = UserManager.getInstance().getUserInfo();
        }
        return userInfo;
    }

    /**
     * 获取用户id
     *
     * @return int
     */
    public static int getUserId() {
        // 0 stands for no user. Otherwise the id is read from the cached bean's V object.
        if (getUserInfo() == null) {
            return 0;
        }
        return getUserInfo().getV().getXtUserId();
    }

    /**
     * Time of the last click that was let through, shared by every caller of isDoubleClick.
     */
    public static long lastClickTime;

    public synchronized static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        // A click within 500 ms of the last accepted one counts as a double click and does not
        // move lastClickTime. For example, with a click accepted at 1000, taps at 1300 and 1450
        // are rejected and a tap at 1600 is accepted.
        if (time - lastClickTime < 500) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    /**
     * 检查应用是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return boolean
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        // Builds the full list of installed package names, then tests membership. A null package
        // list yields false.
        List<PackageInfo> info = manager.getInstalledPackages(0);
        List<String> appList = new ArrayList<>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                appList.add(info.get(i).packageName);
            }
        }
        return appList.contains(packageName);
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeChatInstalled(Context context) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // If the SDK check says no, the method falls back to a case-insensitive scan of installed
        // package names for com.tencent.mm.
        if (msgApi.isWXAppInstalled()) {
            return true;
        } else {
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 创建MarginLayoutParams参数，设置外边距
     *
     * @param context
     * @return
     */
    public static ViewGroup.LayoutParams createMarginParams(Context context) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margin 0; top, right and bottom margins 5 dp each.
        layoutParams.setMargins(0, AppHelper.dpToPx(context, 5), AppHelper.dpToPx(context, 5), AppHelper.dpToPx(context, 5));
        return layoutParams;
    }

    /**
     * Value of dp to value of px.
     *
     * @param dpValue The value of dp.
     * @return value of px
     */
    public static int dpToPx(Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. For example, 5 dp at density 2.75
        // gives 13.75, plus 0.5 is 14.25, cast to 14.
        return (int) (dpValue * scale + 0.5f);
    }
}
