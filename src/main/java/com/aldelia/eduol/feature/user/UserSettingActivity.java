/*
 * Settings screen that shows the download-over-Wi-Fi switch, the version name and the size of the
 * AppConstants.COURSE_VIDEO_PPT_PATH cache. It routes taps to the agreement pages, the blacklist,
 * about, account deletion, cache clearing, a service web page and sign-out. initData runs
 * initSettings once to fill the views from SPUtils and UserManager, and every later tap goes
 * through onViewClicked. Cache clearing and sign-out go through confirmation popups whose
 * callbacks do the work. Sign-out wipes preferences, removes the stored login keys, posts a
 * LOGIN_STATE event and replaces this screen with LoginActivity.
 */
package com.aldelia.eduol.feature.user;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.common.UserAgreementActivity;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import com.aldelia.eduol.widget.SwitchButton;

import app.config.AppConstants;
import app.util.AppHelper;
import app.util.CacheUtils;
import app.util.EventBusUtils;
import app.util.UserManager;

import com.lxj.xpopup.XPopup;

/**
 * 用户设置
 */
public class UserSettingActivity extends BaseActivity {
    @BindView(R.id.sv_wifi)
    public SwitchButton svWifi;
    @BindView(R.id.tv_user_setting_teamwork)
    public TextView tvUserSettingTeamwork;
    @BindView(R.id.tv_user_setting_about_us)
    public TextView tvUserSettingAboutUs;
    @BindView(R.id.tv_user_setting_cache)
    public TextView tvUserSettingCache;
    @BindView(R.id.ll_logout)
    public LinearLayout llLogout;
    @BindView(R.id.ll_user_setting_clear_cache)
    public LinearLayout llUserSettingClearCache;
    @BindView(R.id.tv_user_setting_version)
    public TextView tvUserSettingVersion;
    @BindView(R.id.tv_user_setting_exit)
    public TextView tvUserSettingExit;
    @BindView(R.id.tv_user_setting_blacklist)
    public TextView tvUserSettingBlackList;


    /**
     * 清除登陆信息
     */
    private void clearLoginInfo() {
        // Removes these three keys from UserManager by name and leaves any other UserManager entry
        // as is.
        UserManager.getInstance().removeValue("userInfo");
        UserManager.getInstance().removeValue("userId");
        UserManager.getInstance().removeValue("continue");
    }

    /**
     * 清空sharePreferences文件
     */
    private void clearPreferences() {
        // Empties the whole default SPUtils file, including IS_WIFI_DOWNLOAD, which then reads
        // back as true the next time initSettings runs.
        SPUtils.getInstance().clear();
    }

    /**
     * 清除用户信息
     */
    private void logout() {
        // The LOGIN_STATE event is posted only after both the preferences and the login keys have
        // been cleared.
        clearPreferences();
        clearLoginInfo();
        EventBusUtils.postEvent(new EventMessage("LOGIN_STATE"));

        // Calling finish() after startActivity removes this screen, so Back from the login page
        // does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 初始化APP设置
     */
    private void initSettings() {
        // Each toggle stores the new state under IS_WIFI_DOWNLOAD right away; there is no separate
        // save step.
        svWifi.setOnToggleChanged(on -> {
            SPUtils.getInstance().put("IS_WIFI_DOWNLOAD", on);
        });
        // Both the ll_logout row and the exit text are hidden whenever getUserInfo() returns null.
        llLogout.setVisibility(UserManager.getInstance().getUserInfo() == null ? View.GONE : View.VISIBLE);
        tvUserSettingExit.setVisibility(UserManager.getInstance().getUserInfo() == null ? View.GONE : View.VISIBLE);
        // A missing key counts as on, so a fresh install or a cleared preferences file shows the
        // switch turned on.
        if (SPUtils.getInstance().getBoolean("IS_WIFI_DOWNLOAD", true)) {
            svWifi.turnOn();
        } else {
            svWifi.turnOff();
        }

        tvUserSettingVersion.setText(AppHelper.getVersionName(this));
        tvUserSettingExit.setVisibility(UserManager.getInstance().getUserInfo() == null ? View.GONE : View.VISIBLE);
        // The size text is computed only here. Apart from the clear-cache callback, it is not
        // refreshed when the user returns to this screen.
        tvUserSettingCache.setText(CacheUtils.getCacheSize(AppConstants.COURSE_VIDEO_PPT_PATH));
    }


    private void openDeleteAccount() {
        startActivity(new Intent(this, UserDeleteActivity.class));
    }

    private void showClearCachePop() {
        new XPopup.Builder(this)
                .asCustom(new ClearCachePop(this, () -> {
                    // Runs only when the popup's confirm callback fires. The label is then set to
                    // the fixed text "0.00M" rather than measured again.
                    CacheUtils.clearCache(AppConstants.COURSE_VIDEO_PPT_PATH);
                    tvUserSettingCache.setText("0.00M");
                }))
                .show();
    }

    /**
     * Sign-out runs only when ExitLoginPop invokes its callback, which reaches the private logout
     * through performLogout.
     */
    private void showExitPop() {
        new XPopup.Builder(this)
                .asCustom(new ExitLoginPop(this, () -> performLogout(UserSettingActivity.this)))
                .show();
    }

    private void showTeamWorkPop() {
        new XPopup.Builder(this)
                .asCustom(new TeamWorkPop(this, () -> openWeChat(UserSettingActivity.this)))
                .show();
    }

    /**
     * Static entry point that calls the private logout on the given activity.
     */
    public static void performLogout(UserSettingActivity activity) {
        activity.logout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initSettings();
    }

    @OnClick({R.id.tv_user_setting_teamwork, R.id.tv_user_setting_about_us, R.id.ll_logout, R.id.ll_user_setting_clear_cache,R.id.tv_user_setting_exit,R.id.tv_user_setting_blacklist,R.id.tv_user_agreement,R.id.tv_user_privacy})
    public void onViewClicked(View view) {
        // The ids come from the @OnClick list, and an id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.tv_user_setting_teamwork:
                AppHelper.openServiceWeb(activityContext);
                break;

            case R.id.tv_user_setting_blacklist:
                startActivity(new Intent(this,BlacklistActivity.class));
                break;
            case R.id.tv_user_setting_exit:
                showExitPop();
                break;
            case R.id.tv_user_agreement:
                // The "type" extra selects the page in UserAgreementActivity: 0 for the agreement
                // row and 1 for the privacy row.
                startActivity(new Intent(this,UserAgreementActivity.class).putExtra("type",0));
                break;
            case R.id.tv_user_privacy:
                startActivity(new Intent(this,UserAgreementActivity.class).putExtra("type",1));
                break;
            case R.id.tv_user_setting_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            // The ll_logout row opens UserDeleteActivity. Signing out is the tv_user_setting_exit
            // row, through showExitPop.
            case R.id.ll_logout:
                openDeleteAccount();
                break;
            case R.id.ll_user_setting_clear_cache:
                showClearCachePop();
                break;
        }
    }

    /**
     * Copies a fixed id string to the system clipboard and shows the toast first, so the id is
     * available even when the launch below fails.
     */
    public void openWeChat(Context mContext) {
        //获取剪贴板管理器：
        android.content.ClipboardManager cmb = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("HSFAppDemoClip", "example_wechat_id");
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
        ToastUtils.showShort("微信号已复制，请在微信中搜索添加老师");
        try {
            // An explicit component with ACTION_MAIN and CATEGORY_LAUNCHER opens the other app's
            // launcher activity. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when that component is not installed, because startActivity then throws
            // ActivityNotFoundException.
            ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能\"");
        }
    }
}
