/*
 * Builds the ShanYan SDK's one-key login authorization page and stores the result in a static
 * field, replacing it on each call. The screen width is first converted to dp, and the builder's
 * offsets and sizes are worked out from that figure. The custom views are placed with
 * RelativeLayout params, which take pixels, so their dp values go through dp2px. The result
 * combines a back arrow, a code-login icon with its label, a centered logo and number field, a
 * full-width login button and the privacy checkbox row.
 */
package com.aldelia.eduol.utils.flashlogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.aldelia.eduol.R;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import com.aldelia.eduol.utils.MyUtils;

public class FlashLoginConfigUtils {
    private static ShanYanUIConfig uiConfig;

    public static ShanYanUIConfig getAuthThemeConfigBuilderFromSp(Context context) {
        // The pixel width is converted to dp so that it matches the dp-based numbers below. For
        // example, 1080 px at density 3 gives 360.
        int screenWidth = AbScreenUtils.px2dp(context, AbScreenUtils.getScreenWidth(context));
        ImageView accountLogin = new ImageView(context);
        accountLogin.setImageResource(R.mipmap.icon_flash_login_account);
        // The icon is a 50 dp square whose top sits 410 dp down, centered horizontally.
        RelativeLayout.LayoutParams AccountParam = new RelativeLayout.LayoutParams(AbScreenUtils.dp2px(context, 50), AbScreenUtils.dp2px(context, 50));
        AccountParam.setMargins(0, AbScreenUtils.dp2px(context, 410), 0, 0);
        AccountParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        accountLogin.setLayoutParams(AccountParam);
        TextView tvAccountLogin = new TextView(context);
        tvAccountLogin.setText("验证码登录");
        tvAccountLogin.setTextColor(Color.parseColor("#999999"));
        tvAccountLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams tvAccountParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label's top margin of 465 is 55 dp below the icon's top at 410, so it clears the 50
        // dp icon with a 5 dp gap.
        tvAccountParam.setMargins(0, AbScreenUtils.dp2px(context, 465), 0, 0);
        tvAccountParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvAccountLogin.setLayoutParams(tvAccountParam);


        TextView tvTourist = new TextView(context);
        tvTourist.setText("游客身份进入");
        tvTourist.setTextColor(Color.parseColor("#EF5441"));
        tvTourist.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTourist.setBackgroundResource(R.mipmap.icon_bg_btn_flash_login_visitor);
        tvTourist.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams TouristParam = new RelativeLayout.LayoutParams(AbScreenUtils.dp2px(context, screenWidth - 65), AbScreenUtils.dp2px(context, 45));
        TouristParam.setMargins(0, AbScreenUtils.dp2px(context, 290), 0, 0);
        TouristParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvTourist.setLayoutParams(TouristParam);

        ImageView leftBack = new ImageView(context);
        leftBack.setImageResource(R.mipmap.icon_app_left_black);
        RelativeLayout.LayoutParams leftBackParam = new RelativeLayout.LayoutParams(AbScreenUtils.dp2px(context, 20), AbScreenUtils.dp2px(context, 20));
        // The arrow is 20 dp square, 12 dp in from the left and centered vertically in its parent.
        leftBackParam.setMargins(AbScreenUtils.dp2px(context, 12), 0, 0, 0);
        leftBackParam.addRule(RelativeLayout.CENTER_VERTICAL);
        leftBack.setLayoutParams(leftBackParam);

        // The centering offsets are half the screen width minus half the element's width. On a 360
        // dp screen, the 100-wide logo gets X = 180 - 50 = 130 and the 140-wide number field gets
        // 180 - 70 = 110. The login button width of screenWidth - 50 gives 310 on that screen,
        // leaving 25 dp on each side.
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder()
                //导航栏
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("")
                .setNavTextColor(Color.parseColor("#333333"))
                .setNavReturnImgHidden(true)//隐藏导航栏返回按钮
                .setAuthNavHidden(false)
                //logo
                .setLogoImgPath(MyUtils.getDrawableBounds(context, R.mipmap.app_logo))
                .setLogoWidth(100)
                .setLogoHeight(100)
                .setLogoOffsetX(screenWidth / 2 - 50)           //X轴偏移，使logo居中
                .setLogoOffsetY(20)
                .setLogoHidden(false)
                //号码
                .setNumberColor(Color.parseColor("#E70012"))//设置手机号码字体颜色
                .setNumFieldOffsetY(170)//相对屏幕左上角y轴偏移
                .setNumFieldWidth(140)//设置手机号码宽度
                .setNumberSize(22)//设置手机号码字体大小
                .setNumFieldOffsetX(screenWidth / 2 - 70)


                //一键登录
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(Color.parseColor("#ffffff"))
                .setLogBtnImgPath(MyUtils.getDrawableBounds(context, R.mipmap.icon_bg_flash_login))
                .setLogBtnOffsetY(240)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(50)
                .setLogBtnWidth(screenWidth - 50)


                //隐私协议
                .setAppPrivacyOne("用户协议", Constant.USER_AGREEMENT)
                .setAppPrivacyTwo("隐私政策", Constant.USER_PRIVACY)
                .setAppPrivacyColor(Color.parseColor("#26292C"), Color.parseColor("#FF3233"))
                .setPrivacyOffsetBottomY(24)
                .setUncheckedImgPath(MyUtils.getDrawableBounds(context, R.drawable.icon_flash_login_uncheck))
                .setCheckedImgPath(MyUtils.getDrawableBounds(context, R.drawable.icon_flash_login_checked))
                .setCheckBoxWH(12, 12)
                .setPrivacyOffsetGravityLeft(true)
                .setCheckBoxHidden(false)
                .setPrivacyState(false)
                //slogan
                .setSloganHidden(true)
                .setShanYanSloganHidden(true);
        //自定义控件
        builder.addCustomView(leftBack, true, true, null);

        builder.addCustomView(tvAccountLogin, false, false, null);

        // Tapping the icon opens LoginActivity through the context that was passed in and captured
        // by this lambda; the lambda's own clickContext is not used.
        builder.addCustomView(accountLogin, true, false, (clickContext, clickView) -> {
            //跳转到其他登录页面
            context.startActivity(new Intent(context, LoginActivity.class));
        });
        // The stored config is overwritten on each call, so it always reflects the most recent
        // context and screen width.
        uiConfig = builder.build();
        return uiConfig;
    }
}
