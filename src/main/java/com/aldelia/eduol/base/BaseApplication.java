/*
 * Application object that stores itself and its context in static fields and registers default
 * SmartRefreshLayout header and footer creators at class load. In onCreate it sets up storage,
 * screen scaling, image loading, skins, downloads, refresh styles, WeChat and status pages in a
 * fixed sequence. Further SDKs start through SdkInitializer only once the stored privacy flag is
 * true. exitApp finishes all tracked activities and ends the process.
 */
package com.aldelia.eduol.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.aldelia.eduol.R;
import com.kingja.loadsir.core.LoadSir;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import com.github.sahasbhop.apngview.ApngImageLoader;
import app.base.ActivityStackManager;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.util.ImageLoader;
import app.database.DatabaseManager;
import app.util.AppHelper;
import app.util.SdkInitializer;
import app.util.UserManager;
import app.config.AppConstants;
import com.liulishuo.filedownloader.FileDownloader;

import me.jessyan.autosize.AutoSizeConfig;

import skin.support.app.SkinAppCompatViewInflater;

/**
 * 全局Application的管理
 */
public class BaseApplication extends Application {
    /**
     * Assigned in attachBaseContext, which runs before onCreate, so getInstance is usable
     * throughout onCreate.
     */
    public static BaseApplication instance;
    /**
     * Null until onCreate has started; code that runs earlier must use instance instead.
     */
    public static Context appContext;
    /**
     * Set by registerWechat during onCreate; null before that.
     */
    public static IWXAPI wxApi; //微信API

    /**
     * 获取应用程序Application实例
     *
     * @return
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // MultiDex is installed right after the instance is stored, ahead of everything in
        // onCreate.
        androidx.multidex.MultiDex.install(this);
    }

    static {
        // Runs once when the class loads, ahead of onCreate, so every SmartRefreshLayout created
        // afterwards gets these header and footer factories by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            layout.setPrimaryColorsId(R.color.white, R.color.base_color);
            return new ClassicsHeader(context);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // 全局设置（优先级最低）
            layout.setFooterHeight(50.0F);
            // Lets pull-up loading trigger even when the list is shorter than the screen.
            layout.setEnableLoadMoreWhenContentNotFull(true);
            return new ClassicsFooter(context);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext is set before any init step, so helpers that call getAppContext during these
        // steps see a value.
        appContext = getApplicationContext();

        //多进程支持
        initWebViewDataDirectory();

        //初始化数据库管理
        initDataManager();

        /**
         * 工具类的初始化
         */
        Utils.init(this);

        UserManager.setContext(this);
        initAutoSize();
        initApngLoader();
        initSkinSupport();
        initPhoenix();
        FileDownloader.setup(getApplicationContext());
        initRefreshLayouts();
        AppHelper.init();

        //微信注册
        registerWechat();
        MMKV.initialize(this);
        initLoadSir();
        // Privacy consent gates the remaining SDKs: the flag is read from the SP_PRIVACY
        // preferences and defaults to false, so a fresh install starts none of them here.
        boolean isAgree = SPUtils.getInstance("SP_PRIVACY").getBoolean("IS_AGREE_PROTECT", false);
        if (isAgree) {
            SdkInitializer.initAll();
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        exitApp();
    }

    /**
     * 退出当前应用
     */
    public void exitApp() {
        // Activities are finished through the stack manager first, then the process is killed;
        // System.exit follows as a second way out of the process.
        ActivityStackManager.getInstance().finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void initApngLoader() {
        // A failure in init() propagates out of onCreate, while failures in clearing the memory and
        // disk caches are only printed and startup continues.
        ApngImageLoader.getInstance().init(getApplicationContext());
        try {
            ApngImageLoader.getInstance().clearMemoryCache();
            ApngImageLoader.getInstance().clearDiskCache();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 屏幕适配配置
     */
    private void initAutoSize() {
        // 忽略系统字体大小
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
    }

    private void initDataManager() {
        DatabaseManager.getInstance().init(getApplicationContext());
    }


    /**
     * 初始化LoadSir状态页
     */
    private void initLoadSir() {
        // Registers the four state pages; the loading page is the default shown when a LoadSir
        // wrapper is first attached.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//添加各种状态页
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new NetworkErrorCallback())
                .setDefaultCallback(LoadingCallback.class)//设置默认状态页
                .commit();
    }

    /**
     * 初始化图片选择器
     */
    private void initPhoenix() {
        // Picker images load through the app's ImageLoader with the same drawable as placeholder
        // and error image; the position argument is ignored.
        Phoenix.config()
                .imageLoader((context, imageView, url, position) ->
                        ImageLoader.loadWithPlaceholderAndError(this, url, imageView, R.drawable.app_bg, R.drawable.app_bg));
    }

    /**
     * 刷新框架全部下拉样式页
     */
    private void initRefreshLayouts() {
        // Sets the default header and footer of every TwinklingRefreshLayout by class name.
        TwinklingRefreshLayout.setDefaultHeader(SinaRefreshView.class.getName());
        TwinklingRefreshLayout.setDefaultFooter(BallPulseView.class.getName());
    }

    private void initSkinSupport() {
        // Adds the AppCompat skin inflater, lets window backgrounds be skinned and then calls
        // loadSkin.
        skin.support.SkinCompatManager.withoutActivity(this)
                .addInflater(new SkinAppCompatViewInflater())
                .setSkinWindowBackgroundEnable(true)
                .loadSkin();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * 多进程下设置WebView数据目录后缀
     */
    private void initWebViewDataDirectory() {
        // From API 28, WebView data directories may not be shared between processes, so any
        // process other than the main one, whose name equals the package name, gets its process
        // name as the suffix.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = AppHelper.getProcessName(BaseApplication.getInstance());
            if (!BaseApplication.getInstance().getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 注册微信
     */
    private void registerWechat() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID, false);
        // 将该app注册到微信
        wxApi.registerApp(AppConstants.WECHAT_APP_ID);
    }
}
