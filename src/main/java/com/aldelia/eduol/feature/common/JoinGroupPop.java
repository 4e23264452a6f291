/*
 * Shows a centred invitation dialog whose text reads 加入"考生交流群" with a join button and a close
 * icon. Each control dismisses the dialog and afterwards calls onJoin or onDismiss on the
 * listener, skipping the call when no listener was given.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class JoinGroupPop extends CenterPopupView implements View.OnClickListener {
    public Context mContext;
    public JoinGroupListener listener;

    public TextView tv;
    public RTextView rtv;
    public ImageView ivDismiss;

    public JoinGroupPop(@NonNull Context context, JoinGroupListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_join_group;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
    }

    private void bindViews() {
        tv = findViewById(R.id.tv);
        rtv = findViewById(R.id.rtv);
        ivDismiss = findViewById(R.id.iv_dismiss);
        rtv.setOnClickListener(this);
        ivDismiss.setOnClickListener(this);
        // The quotation marks are appended as separate pieces, so the text view shows 加入"考生交流群".
        StringBuilder content = new StringBuilder();
        content.append("加入").append("\"").append("考生交流群").append("\"");
        tv.setText(content.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                // The null check sits inside the callback, so the dialog still closes when no
                // listener was supplied.
                dismissWith(() -> {
                    if (listener != null) listener.onDismiss();
                });
                break;
            case R.id.rtv:
                dismissWith(() -> {
                    if (listener != null) listener.onJoin();
                });
                break;
        }
    }

    public interface JoinGroupListener {
        void onJoin();

        void onDismiss();
    }
}
