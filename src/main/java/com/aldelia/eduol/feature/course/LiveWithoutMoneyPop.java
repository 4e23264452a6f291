/*
 * A centred popup with a cancel button and a confirm button, used where no voucher amount is
 * shown. onCreate looks up the two buttons and routes both clicks to onClick. Cancel only
 * dismisses, while confirm dismisses and then runs the optional ActionCallback after dismissal
 * finishes.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import app.course.ui.ActionCallback;

public class LiveWithoutMoneyPop extends CenterPopupView implements View.OnClickListener {

    public Context context;

    public RTextView rtvDismiss;

    public RTextView rtvConfirm;

    public ActionCallback listener;

    /**
     * listener may be null. Confirm then does nothing beyond calling dismissWith.
     */
    public LiveWithoutMoneyPop(@NonNull Context context, ActionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_live_without_money;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initContent is called after the views are set up, but it currently writes nothing to
        // them.
        initViews();
        initContent();
    }

    private void initViews() {
        rtvDismiss = findViewById(R.id.rtv_dismiss);
        rtvConfirm = findViewById(R.id.rtv_confirm);
        rtvDismiss.setOnClickListener(this);
        rtvConfirm.setOnClickListener(this);
    }

    private void initContent() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel closes the popup without touching the listener.
            case R.id.rtv_dismiss:
                dismiss();
                break;

            case R.id.rtv_confirm:
                // The null check runs inside the Runnable, so dismissWith is called whether or not a
                // listener was given.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        listener.onAction();
                    }
                });
                break;

        }
    }
}
