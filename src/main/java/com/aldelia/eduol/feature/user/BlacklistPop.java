/*
 * Confirmation popup for taking a user off the blacklist. Cancel only closes it; confirm closes it
 * and then runs the ConfirmCallback from the constructor. It may grow to the full window in both
 * directions.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import app.util.AppHelper;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 移出黑名单
 */
public class BlacklistPop extends CenterPopupView {

    public Context context;
    public RTextView cancelButton;
    public RTextView confirmButton;
    /**
     * Supplied by the caller and run once confirm has closed the popup.
     */
    public ConfirmCallback confirmCallback;

    public BlacklistPop(@NonNull Context context, ConfirmCallback confirmCallback) {
        super(context);
        this.context = context;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_blacklist;
    }

    @Override
    public int getMaxHeight() {
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.rtv_pop_exit_login_cancel);
        confirmButton = findViewById(R.id.rtv_pop_exit_login_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid second tap is dropped, so the callback is not run twice.
                if (AppHelper.isDoubleClick()) return;
                // dismissWith runs the callback after the popup has finished closing, so any
                // follow-up starts with the popup gone.
                dismissWith(() -> confirmCallback.execute());
            }
        });
    }

    /**
     * 确认回调接口
     */
    public interface ConfirmCallback {
        /**
         * The blacklist screen passes a lambda that calls removeFromBlacklist for the chosen row.
         */
        void execute();
    }
}
