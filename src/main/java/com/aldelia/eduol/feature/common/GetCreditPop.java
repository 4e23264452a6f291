/*
 * Centered popup with a confirm button and a close icon that report to a GetCreditListener. Each
 * button closes the popup first and then calls onConfirm or onDismiss. A close that comes from
 * neither button calls neither method, because nothing else here calls the listener.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class GetCreditPop extends CenterPopupView implements View.OnClickListener {

    public RTextView confirmButton;
    public ImageView dismissButton;

    public Context context;
    /**
     * May be null; every call on it is guarded.
     */
    public GetCreditListener listener;

    public interface GetCreditListener {
        void onConfirm();

        void onDismiss();
    }

    public GetCreditPop(@NonNull Context context, GetCreditListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_get_credit;
    }

    private void initViews() {
        confirmButton = findViewById(R.id.rtv);
        dismissButton = findViewById(R.id.iv_dismiss);
        confirmButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv:
                // The callback runs after the popup has closed, not on the tap itself.
                dismissWith(() -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
                break;
            case R.id.iv_dismiss:
                dismissWith(() -> {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                });
                break;
        }
    }
}
