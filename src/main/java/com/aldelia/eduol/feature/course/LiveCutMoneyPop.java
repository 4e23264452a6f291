/*
 * A centred popup tells the user how many training vouchers will be deducted and asks them to
 * confirm. onCreate runs initViews to look up the views and set the click handlers, then runs
 * bindContent to write the amount. Cancel only dismisses. Confirm dismisses and, once dismissal
 * finishes, invokes the optional ActionCallback.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import app.course.ui.ActionCallback;

public class LiveCutMoneyPop extends CenterPopupView implements View.OnClickListener {

    public Context context;

    public TextView tvContent;
    public RTextView rtvDismiss;
    public RTextView rtvConfirm;

    public ActionCallback listener;

    public int credits;

    public LiveCutMoneyPop(@NonNull Context context, int credits, ActionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.credits = credits;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_live_cut_money;
    }

    /**
     * bindContent must follow initViews because tvContent is assigned there.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        bindContent();
    }

    /**
     * The credit count is placed between two fixed text pieces, so for example 50 gives the text
     * 需扣除50培训券.
     */
    private void bindContent() {
        tvContent.setText("需扣除" + credits + "培训券");
    }

    private void initViews() {
        tvContent = findViewById(R.id.tv_content);
        rtvDismiss = findViewById(R.id.rtv_dismiss);
        rtvConfirm = findViewById(R.id.rtv_confirm);
        rtvDismiss.setOnClickListener(this);
        rtvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_dismiss:
                dismiss();
                break;

            case R.id.rtv_confirm:
                // The listener may be null. The check runs inside the Runnable, so dismissWith is still
                // called without one.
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
