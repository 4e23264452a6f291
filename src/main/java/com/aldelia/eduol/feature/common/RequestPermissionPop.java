/*
 * A centered popup that shows a message and a confirm button. The confirm button first dismisses
 * the popup and only after the dismissal calls the callback. A null or empty message keeps the
 * layout's own text.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.course.ui.ActionCallback;

public class RequestPermissionPop extends CenterPopupView {

    public Context popupContext;

    public ActionCallback callback;

    public String message;

    public RequestPermissionPop(@NonNull Context context, String message, ActionCallback callback) {
        super(context);
        this.popupContext = context;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_request_permission;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        TextView tvContent = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(message)){
            tvContent.setText(message);
        }

        // The callback runs inside dismissWith's completion, after the popup is gone; a null
        // callback just closes it.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismissWith(() -> {
            if (callback != null){
                callback.onAction();
            }
        }));

    }
}
