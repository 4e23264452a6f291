/*
 * Centered popup with cancel and confirm buttons, which are bound in onCreate. Its maximum width
 * and height are the window size, so the content is capped only by the window. Cancel just closes
 * the popup. Confirm hands the listener call to dismissWith, so it runs as part of closing.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import com.lxj.xpopup.util.XPopupUtils;

    public class ExitLoginPop extends CenterPopupView {
    public RTextView cancelButton;
    public RTextView confirmButton;
    public Context context;

    public ExitLoginPop(@NonNull Context context, OnExitConfirmListener onExitConfirmListener) {
        super(context);
        this.context = context;
        this.listener = onExitConfirmListener;
    }

    /**
     * The inner Runnable reads the listener through this accessor when it runs. It therefore gets
     * the field's value at that time, not at click time.
     */
    public static OnExitConfirmListener getListener(ExitLoginPop exitLoginPop) {
        return exitLoginPop.listener;
    }

    /**
     * Assigned only in the constructor.
     */
    public OnExitConfirmListener listener;

            public interface OnExitConfirmListener {
        void onConfirm();
    }

        @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_exit_login;
    }

        @Override
    public int getMaxHeight() {
        // Caps the popup height at the full window height instead of a smaller limit.
        return XPopupUtils.getWindowHeight(this.context);
    }

        @Override
    public int getMaxWidth() {
        // Caps the popup width at the full window width in the same way.
        return XPopupUtils.getWindowWidth(this.context);
    }

        @Override
    public void onCreate() {
        super.onCreate();
        this.cancelButton = (RTextView) findViewById(R.id.rtv_pop_exit_login_cancel);
        this.confirmButton = (RTextView) findViewById(R.id.rtv_pop_exit_login_confirm);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only calls dismiss(); the listener is never invoked.
                ExitLoginPop.this.dismiss();
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onConfirm is not called directly; it is wrapped in a Runnable and passed to dismissWith().
                // The listener must be non-null by the time that Runnable runs.
                ExitLoginPop.this.dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        ExitLoginPop.getListener(ExitLoginPop.this).onConfirm();
                    }
                });
            }
        });
    }
    }
