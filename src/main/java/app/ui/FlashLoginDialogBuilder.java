/*
 * Builds the ShanYan one-key login screen configuration. It creates a few plain Android views in
 * code and lays them out with RelativeLayout rules in dp-converted pixels. It then feeds them into
 * a ShanYanUIConfig.Builder together with the logo, phone-number, login-button and
 * privacy-checkbox settings. The screen width is read once in dp and used to centre and size the
 * built-in elements. The result is both returned and kept in the static loginDialog field, and
 * LoginManager hands it to OneKeyLoginManager before opening the auth page.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.user.login.LoginActivity;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import app.config.AppConstants;
import app.util.AppHelper;

import static app.ui.ViewUtils.dp2px;
import static app.ui.ViewUtils.px2dp;

public class FlashLoginDialogBuilder {

    /**
     * Holds the config from the most recent createLoginDialog call and is overwritten on every
     * call.
     */
    public static ShanYanUIConfig loginDialog;

    /**
     * 创建快捷登陆弹窗
     *
     * @param context 上下文
     * @return ShanYanUIConfig
     */
    @SuppressWarnings("all")
    public static ShanYanUIConfig createLoginDialog(final Context context) {

        // Screen width converted from pixels to dp, for example 1080 px at density 3.0 gives 360.
        // The offsets and widths below are computed from this value.
        int screenWidth = px2dp(context, ViewUtils.getScreenWidth(context));

        // 账户登录按钮
        ImageView mobileUserBtn = new ImageView(context);
        mobileUserBtn.setImageResource(R.mipmap.icon_flash_login_account);
        // Fixed 50x50 dp icon placed 410 dp below the top of its parent and centred horizontally.
        // Its caption below starts at 465 dp, 5 dp under the icon's bottom edge.
        RelativeLayout.LayoutParams mobileUserBtnLayoutParams = new RelativeLayout.LayoutParams(dp2px(context, 50), dp2px(context, 50));
        mobileUserBtnLayoutParams.setMargins(0, dp2px(context, 410), 0, 0);
        mobileUserBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mobileUserBtn.setLayoutParams(mobileUserBtnLayoutParams);

        // 账户登录
        TextView mobileUser = new TextView(context);
        mobileUser.setText("验证码登录");
        mobileUser.setTextColor(Color.parseColor("#999999"));
        mobileUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        RelativeLayout.LayoutParams mobileUserLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mobileUserLayoutParams.setMargins(0, dp2px(context, 465), 0, 0);
        mobileUserLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mobileUser.setLayoutParams(mobileUserLayoutParams);

        // 游客登录按钮
        TextView visitorLogin = new TextView(context);
        visitorLogin.setText("游客身份进入");
        visitorLogin.setTextColor(Color.parseColor("#EF5441"));
        visitorLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        visitorLogin.setBackgroundResource(R.mipmap.icon_bg_btn_flash_login_visitor);
        visitorLogin.setGravity(Gravity.CENTER);
        // The width converts screenWidth minus 65 back to pixels, so on a 360 dp screen this view
        // is 295 dp wide.
        RelativeLayout.LayoutParams visitorLoginLayoutParams = new RelativeLayout.LayoutParams(dp2px(context, screenWidth - 65), dp2px(context, 45));
        visitorLoginLayoutParams.setMargins(0, dp2px(context, 290), 0, 0);
        visitorLoginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        visitorLogin.setLayoutParams(visitorLoginLayoutParams);

        // 关闭按钮
        ImageView closeBtn = new ImageView(context);
        closeBtn.setImageResource(R.mipmap.icon_app_left_black);
        RelativeLayout.LayoutParams closeBtnLayoutParams = new RelativeLayout.LayoutParams(dp2px(context, 20), dp2px(context, 20));
        // Sits 12 dp from the left edge and is centred vertically instead of getting a top margin
        // like the other views.
        closeBtnLayoutParams.setMargins(dp2px(context, 12), 0, 0, 0);
        closeBtnLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeBtn.setLayoutParams(closeBtnLayoutParams);

        // The logo is 100 wide, so screenWidth / 2 - 50 puts its left edge half its width before
        // the centre (130 on a 360 dp screen). The 140-wide number field uses - 70 the same way
        // (110), and the login button is 50 narrower than the screen. The privacy checkbox starts
        // unchecked. Of the custom views, only mobileUserBtn gets a click handler, which starts
        // LoginActivity from the context passed in.
        loginDialog = new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(Color.parseColor("#333333"))
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(false)
                .setLogoImgPath(AppHelper.getDrawableBounds(context, R.mipmap.app_logo)) //顶部图标
                .setLogoWidth(100)
                .setLogoHeight(100)
                .setLogoOffsetX(screenWidth / 2 - 50)
                .setLogoOffsetY(20)
                .setLogoHidden(false)
                .setNumberColor(Color.parseColor("#E70012"))
                .setNumFieldOffsetY(170)
                .setNumFieldWidth(140)
                .setNumberSize(22)
                .setNumFieldOffsetX((screenWidth / 2) - 70)
                .setLogBtnText("一键登录")//（一键登录字样）
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnImgPath(AppHelper.getDrawableBounds(context, R.mipmap.icon_bg_flash_login))//一键登录按钮图片背景
                .setLogBtnOffsetY(240)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(50)
                .setLogBtnWidth(screenWidth - 50)
                .setAppPrivacyOne("用户协议", AppConstants.USER_AGREEMENT_URL)
                .setAppPrivacyTwo("隐私政策",  AppConstants.PRIVACY_POLICY_URL)
                .setAppPrivacyColor(Color.parseColor("#26292C"), Color.parseColor("#FF3233"))
                .setPrivacyOffsetBottomY(24)
                .setUncheckedImgPath(AppHelper.getDrawableBounds(context, R.drawable.icon_flash_login_uncheck))//勾选框未选中样式
                .setCheckedImgPath(AppHelper.getDrawableBounds(context, R.drawable.icon_flash_login_checked))//勾选框已勾选样式
                .setCheckBoxWH(12, 12)
                .setPrivacyOffsetGravityLeft(true)
                .setCheckBoxHidden(false)
                .setPrivacyState(false)
                .setSloganHidden(true)
                .setShanYanSloganHidden(true)
                //在授权页面中添加自定义控件
                .addCustomView(closeBtn, true, true, null)
                .addCustomView(mobileUser, false, false, null)
                .addCustomView(mobileUserBtn, true, false, (cxt, view) -> context.startActivity(new Intent(context, LoginActivity.class)))//账户登录按钮
                .build();
        return loginDialog;
    }

}
