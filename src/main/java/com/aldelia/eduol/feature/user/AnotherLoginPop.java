/*
 * Centered notice that the account is signed in elsewhere. Its single confirm button only
 * dismisses it; AnotherLoginActivity turns that dismissal into a logout through its dismiss
 * callback.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 账号在其他地点登录
 */
public class AnotherLoginPop extends CenterPopupView implements View.OnClickListener {

    /**
     * Kept to measure the window in getMaxHeight and getMaxWidth.
     */
    public Context context;
    public RTextView confirmButton;

    public AnotherLoginPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_another_login;
    }

    @Override
    public int getMaxHeight() {
        // Both limits are the window's full size, so the popup may grow up to the whole window in
        // height and width.
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        confirmButton = findViewById(R.id.rtv_another_login_confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_another_login_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
