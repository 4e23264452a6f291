/*
 * Centered popup with two buttons. The confirm view calls the ActionCallback's onAction once the
 * popup has closed; the cancel view only closes it, with no callback.
 */
package com.aldelia.eduol.feature.common;

import android.content.Context;

import app.course.ui.ActionCallback;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

public class DeletePostPop extends CenterPopupView {

    public Context context;
    public ActionCallback listener;

    public RTextView clearConfirmButton;
    public RTextView clearCancelButton;

    public DeletePostPop(@NonNull Context context, ActionCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        clearConfirmButton = findViewById(R.id.rtv_clear_cache_confirm);
        clearCancelButton = findViewById(R.id.rtv_clear_cache_cancel);

        // The callback waits for the close animation, and a null listener just closes the popup.
        clearConfirmButton.setOnClickListener(v -> dismissWith(() -> {
            if (listener != null) listener.onAction();
        }));
        clearCancelButton.setOnClickListener(v -> dismiss());

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_delete_post_pop;
    }
}
