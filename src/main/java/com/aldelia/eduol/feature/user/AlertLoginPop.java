/*
 * Centered popup telling the user they are not signed in. onCreate looks up its close icon and
 * login text and sends both to a single onClick, which either just closes the popup or closes it
 * and then starts login.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.AppHelper;

/**
 * 未登录警告
 */
public class AlertLoginPop extends CenterPopupView implements View.OnClickListener {

    /**
     * Kept from the constructor so the login step can run after the popup is gone.
     */
    public Context context;
    public ImageView dismissIcon;
    public TextView loginText;

    public AlertLoginPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_alert_login;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dismissIcon = findViewById(R.id.iv_pop_alert_login_dismiss);
        loginText = findViewById(R.id.tv_pop_alert_login);
        dismissIcon.setOnClickListener(this);
        loginText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pop_alert_login_dismiss:
                dismiss();
                break;
            case R.id.tv_pop_alert_login:
                // dismissWith runs AppHelper.ensureLoginAndOpen only after the popup has finished
                // closing, so the next step does not start under a closing dialog.
                dismissWith(() -> AppHelper.ensureLoginAndOpen(context));
                break;
            default:
                break;
        }
    }
}
