/*
 * Centered popup with a convert button and a close icon that report to a CreditConvertListener.
 * The convert button calls onConfirm and the close icon calls onDismiss, each only after the popup
 * has closed. Both buttons set confirmed first, so the onDismiss override below reports only
 * closes that came from neither button.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class CreditConvertPop extends CenterPopupView implements View.OnClickListener {

    public RTextView convertButton;
    public ImageView dismissButton;

    public Context context;
    public CreditConvertListener listener;
    /**
     * Guards against a second report after a button-driven close. It is never reset, so after a
     * button tap the same instance reports no later plain dismissal.
     */
    public boolean confirmed = false;

    public interface CreditConvertListener {
        void onConfirm();

        void onDismiss();
    }

    public CreditConvertPop(@NonNull Context context, CreditConvertListener listener) {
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
        return R.layout.layout_pop_credit_convert;
    }

    private void initViews() {
        convertButton = findViewById(R.id.rtv);
        dismissButton = findViewById(R.id.iv_dismiss);
        convertButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv:
                confirmed = true;
                dismissWith(() -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
                break;
            case R.id.iv_dismiss:
                // Set here too, although this is not a confirmation, so that the override does not
                // add its own onDismiss call to this one.
                confirmed = true;
                dismissWith(() -> {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                });
                break;
        }
    }

    // Reports a dismissal that no button click has handled yet
    @Override
    public void onDismiss() {
        if (listener != null && !confirmed) {
            listener.onDismiss();
        }
    }
}
