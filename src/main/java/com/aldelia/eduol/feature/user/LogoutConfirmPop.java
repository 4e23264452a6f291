package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.course.ui.ActionCallback;

/**
 * 退出登录弹窗
 */
public class LogoutConfirmPop extends CenterPopupView implements View.OnClickListener {

    public Context context;
    public ActionCallback listener;
    public ImageView ivDismiss;
    public TextView tvConfirm;

    /**
     * listener may be null; confirming then calls dismissWith() but nothing else runs.
     */
    public LogoutConfirmPop(@NonNull Context context, ActionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_logout_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ivDismiss = findViewById(R.id.iv_dismiss);
        tvConfirm = findViewById(R.id.tv_confirm);

        ivDismiss.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dismiss icon only calls dismiss() and never reaches the listener.
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.tv_confirm:
                // listener.onAction() runs inside the callback passed to dismissWith(), not directly on the
                // click.
                dismissWith(() -> {
                    if (listener != null) {
                        listener.onAction();
                    }
                });
                break;

        }
    }
}
