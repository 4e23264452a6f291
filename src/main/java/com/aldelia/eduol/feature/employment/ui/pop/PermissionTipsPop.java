/*
 * Shows a centered notice with a message and an OK button that calls back to the caller. The
 * constructor stores the message, and onCreate looks up the views, applies the message and wires
 * the button to the confirm listener.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import app.employment.util.StringUtils2;
import com.lxj.xpopup.core.CenterPopupView;

public class PermissionTipsPop extends CenterPopupView {
    public String content;

    @Override
    public int getImplLayoutId() {
        return R.layout.premission_dialog_popup;
    }

    public PermissionTipsPop(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    public TextView tvContent, tvOk;

    @Override
    public void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.popup_tv_content);
        tvOk = findViewById(R.id.popup_tv_ok);

        // An empty or null message keeps the layout's default text.
        if (!StringUtils2.isEmpty(content)) {
            tvContent.setText(content);
        }

        // The OK tap only notifies the listener; the popup does not dismiss itself here, and
        // without a listener the tap does nothing.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirm();
                }
            }
        });
    }

    public OnConfirmListener listener;

    public void setOnConfimClick(OnConfirmListener listener) {
        this.listener = listener;
    }

    public OnConfirmListener getOnConfimClick() {
        return listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
