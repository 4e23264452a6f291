package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.user.login.LoginActivity;

import app.util.UserSession;
import f.v.c.b_2;
import f.v.c.f.h_2;
import o.c.a.c_2;

/**
 * 账号其他地点登录
 */
public class AnotherLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_another_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLogoutDialog();
    }

    private void showLogoutDialog() {
        // Logout is tied to the dialog's dismissal, so every way the dialog closes ends the
        // session.
        new b_2.a_2(activityContext).a(new h_2() {
                    @Override
                    public void onDismiss() {
                        logout(activityContext);
                    }
                }).d(false)
                .c(false)
                .a(new AnotherLoginPop(activityContext))
                .r();
    }

    /**
     * 注销当前账号
     */
    private void logout(Context context) {
        // Clears the whole default SPUtils store, not only login data.
        SPUtils.getInstance().clear();
        clearUserSession();
        // Sent after the session keys are removed, so receivers see the logged-out state.
        c_2.f().c(new EventMessage("LOGIN_STATE"));
        context.startActivity(new Intent(context, LoginActivity.class));
        // Finishing keeps this screen out of the back stack behind the login screen.
        finish();
    }

    private void clearUserSession() {
        UserSession.getInstance().removeValue("userInfo");
        UserSession.getInstance().removeValue("userId");
        UserSession.getInstance().removeValue("continue");
    }
}
