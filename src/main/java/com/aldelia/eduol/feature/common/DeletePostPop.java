package com.aldelia.eduol.feature.common;

import android.content.Context;

import app.core.base.ui.common.OnActionListener;

import c.b.j0;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

/**
 * Confirmation popup. onAction is called only from the confirm button, after the popup has closed.
 */
public class DeletePostPop extends CenterPopupView {

    public Context context;
    public OnActionListener listener;

    public RTextView clearConfirmButton;
    public RTextView clearCancelButton;

    public DeletePostPop(@j0 Context context, OnActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void o() {
        super.o();

        clearConfirmButton = findViewById(R.id.rtv_clear_cache_confirm);
        clearCancelButton = findViewById(R.id.rtv_clear_cache_cancel);

        clearConfirmButton.setOnClickListener(v -> dismissWith(() -> {
            if (listener != null) listener.onAction();
        }));
        // Cancel never notifies the listener.
        clearCancelButton.setOnClickListener(v -> c());

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_delete_post_pop;
    }
}
