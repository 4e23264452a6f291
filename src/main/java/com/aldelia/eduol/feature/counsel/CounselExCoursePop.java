/*
 * Popup layout layout_pop_counsel_ex_course is shown centered; onCreate finds the cover and close
 * images and registers this popup as the click listener for both.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.course.ui.ActionCallback;

/**
 * Centered popup with a cover image and a close button. The cover runs callback inside dismissWith(...), and
 * the close button calls dismiss().
 */
public class CounselExCoursePop extends CenterPopupView implements View.OnClickListener {

    public ImageView coverView;
    public ImageView dismissView;
    public Context context;
    public ActionCallback callback;

    public CounselExCoursePop(@NonNull Context context, ActionCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    private void bindViews() {
        coverView = findViewById(R.id.iv_cover);
        dismissView = findViewById(R.id.iv_dismiss);
        coverView.setOnClickListener(this);
        dismissView.setOnClickListener(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_counsel_ex_course;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                // The callback runs once the dismiss completes. It is called without a null check,
                // so the popup needs a non-null callback when built.
                dismissWith(() -> callback.onAction());
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
        }
    }
}
