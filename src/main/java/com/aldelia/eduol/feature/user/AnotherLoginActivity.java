/*
 * Screen for an account that is signed in elsewhere. On start it shows a popup that ignores the
 * back key and outside touches, and whatever closes the popup runs logout. logout clears the
 * default preferences and three UserManager keys, posts "LOGIN_STATE", opens LoginActivity and
 * finishes this screen.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.user.login.LoginActivity;

import app.util.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import org.greenrobot.eventbus.EventBus;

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
        // Logout is tied to onDismiss rather than to a button, so every way the popup can close
        // ends in the same sign-out.
        new XPopup.Builder(activityContext).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        logout(activityContext);
                    }
                }).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new AnotherLoginPop(activityContext))
                .show();
    }

    /**
     * 注销当前账号
     */
    private void logout(Context context) {
        // Wipes every key in the default preferences file that SPUtils.getInstance() opens.
        SPUtils.getInstance().clear();
        // The session keys held by UserManager are removed on their own, after the preference
        // file.
        clearUserSession();
        // Lets any subscriber to "LOGIN_STATE" react to the sign-out.
        EventBus.getDefault().post(new EventMessage("LOGIN_STATE"));
        context.startActivity(new Intent(context, LoginActivity.class));
        // Finishing removes this screen, so going back from login does not return here.
        finish();
    }

    private void clearUserSession() {
        UserManager.getInstance().removeValue("userInfo");
        UserManager.getInstance().removeValue("userId");
        UserManager.getInstance().removeValue("continue");
    }
}
