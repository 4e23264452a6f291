/*
 * Holds process-wide helpers for the employment screens: a lazily cached current user read from
 * ACacheUtils, login checks built on it, detection of the WeChat client and other installed
 * packages, dp-to-pixel conversion and a click debounce. getUserInfo is the one read path that
 * getUserId, loginStart and isLogin all go through, so they all see the same cached user. The
 * debounce keeps its last accepted time in a static field shared by every caller.
 */
package com.aldelia.eduol.feature.employment.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * Cache for getUserInfo; null means nothing has been loaded yet or no user is stored, and it
     * is public, so other code can reset or replace it.
     */
    public static UserRsBean userInfo = null;

    /**
     * Reads from ACacheUtils only while the cache is null, so a missing user is looked up again on
     * every call but a found one is kept and reused.
     */
    public static UserRsBean getUserInfo() {
        if (userInfo == null) {
            userInfo = ACacheUtils.getInstance().getUserInfo();
        }
        return userInfo;
    }

    public static int getUserId() {
        // Returns 0 when no user is stored; otherwise it reads the id through getV(), which must
        // then be non-null.
        return getUserInfo() == null ? 0 : getUserInfo().getV().getXtUserId();
    }
    public static boolean loginStart(Context context) {

        if (getUserInfo() != null){
            return true;
        }
        // With no cached user it opens LoginActivity and returns false, so the caller can stop the
        // action that needed a login.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }
    public static boolean isLogin() {

        return getUserInfo() != null ;
    }

    private static long lastClickTime;

    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // The SDK check comes first; only if it reports no client is the installed-package list
        // scanned as a fallback, comparing names case-insensitively.
        if (msgApi.isWXAppInstalled()) {
            return true;
        }

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equalsIgnoreCase("com.tencent.mm")){
                    return true;
                }
            }
        }
        //用户未安装微信客户端
        return false;

    }

    public static ViewGroup.LayoutParams getTagViewMarginLayoutParams(Context context) {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(0, dip2px(context, 5f), dip2px(context, 5f), dip2px(context, 5f));
        return marginLayoutParams;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 5 dp
        // at density 2.75 gives 13.75 + 0.5 = 14.25, so 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // A call within 500 ms of the last accepted click returns true and does not move
        // lastClickTime, so clicks at 0, 300 and 600 ms give false, true, false; the very first
        // call returns false because the field starts at 0.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // Exact, case-sensitive match against every installed package name; a null package list
        // gives false.
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
