/*
 * Starts the app's third-party SDKs against the application instance: initAll runs the X5 web
 * core, JPush and JAnalytics, the one-key login SDK and Umeng in that order. Each init method can
 * also be called on its own, and none of them keeps state in this class.
 */
package app.util;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.aldelia.eduol.base.BaseApplication;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.config.AppConstants;
import app.ui.FlashLoginDialogBuilder;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

import java.util.HashMap;

/**
 * SDK统一初始化类
 */
public class SdkInitializer {

    /**
     * 初始化登录SDK并设置界面配置
     */
    public static void initAds() {
        // Only when the init callback reports code 1022 and no user is logged in does it prefetch
        // phone info, and the prefetch result is ignored.
        OneKeyLoginManager.getInstance().init(BaseApplication.getInstance(), AppConstants.FLASH_LOGIN_APP_ID, (error_code, msg) -> {
            if (error_code == 1022 && !AppHelper.isLoggedIn()) {
                OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {});
            }
        });
        // The login dialog theme is set right after init is requested, without waiting for the
        // callback.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(FlashLoginDialogBuilder.createLoginDialog(BaseApplication.getInstance()));
    }

    /**
     * 初始化极光推送
     */
    public static void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(BaseApplication.getInstance());
        JAnalyticsInterface.init(BaseApplication.getInstance());
        JAnalyticsInterface.initCrashHandler(BaseApplication.getInstance());
    }

    public static void initX5() {
        // Any exception from the X5 setup is printed and swallowed, so initAll still goes on to
        // the later SDKs.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(BaseApplication.getInstance(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 友盟SDK初始化
     */
    public static void initUmeng() {
        UMConfigure.init(BaseApplication.getInstance(), AppConstants.PUSH_APP_KEY, "Umeng",
                1, "");
        PlatformConfig.setWeixin(AppConstants.WECHAT_APP_ID, AppConstants.WECHAT_APP_SECRET);
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * 初始化所有SDK
     */
    public static void initAll() {
        // 初始化X5内核
        initX5();
        // 初始化极光推送
        initJPush();
        // 初始化登录SDK
        initAds();
        // 初始化友盟
        initUmeng();
    }
}
