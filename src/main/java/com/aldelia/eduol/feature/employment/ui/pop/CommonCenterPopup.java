/*
 * Builds a configurable confirm dialog in the center of the screen with a title, a message, left
 * and right buttons and a close icon. Callers set texts and listeners through chainable setters
 * before the popup is shown. initPopupContent then looks up the views, and setupViews applies the
 * stored values once. Both listener interfaces take no arguments, so the caller learns only which
 * button was tapped.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonCenterPopup extends CenterPopupView {

    public CommonCenterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.common_center_popup;
    }

    public String title;
    public String content;
    public String leftText, rightText;
    public ImageView ivClose;
    public TextView tvTitle, tvRight, tvLeft, tvContent;

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.pop_tv_title);
        ivClose = findViewById(R.id.pop_img_close);
        tvContent = findViewById(R.id.pop_tv_content);
        tvRight = findViewById(R.id.pop_tv_right);
        tvLeft = findViewById(R.id.pop_tv_left);

        setupViews();
    }

    /**
     * Reads the fields when the content is initialised, so setter calls made afterwards do not
     * update the views.
     */
    private void setupViews() {
        // Title and content are each hidden when empty or null rather than shown blank.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }

        if (!StringUtils.isEmpty(content)) {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(GONE);
        }

        // Missing button texts fall back to default cancel and confirm labels.
        tvLeft.setText(StringUtils.isEmpty(leftText) ? "取消" : leftText);
        tvRight.setText(StringUtils.isEmpty(rightText) ? "确认" : rightText);

        // The right button calls its listener before dismissing, and does both only when a
        // listener is set.
        tvRight.setOnClickListener(v -> {
            if (null != rightListener) {
                rightListener.onClick();
                dismiss();
            }
        });


        // The left button always dismisses, calling its listener first when one is set.
        tvLeft.setOnClickListener(v -> {
            if (null != leftListener) {
                leftListener.onClick();
                dismiss();
            } else {
                dismiss();
            }
        });

        ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Setters return this so calls can be chained, e.g.
     * setTitle(...).setContent(...).setRightListener(...).
     */
    public CommonCenterPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonCenterPopup setContent(String content) {
        this.content = content;
        return this;
    }


    public CommonCenterPopup setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CommonCenterPopup setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    /**
     * Acts on tvLeft directly, which is only assigned in initPopupContent, so this must be called
     * after the content has been initialised.
     */
    public CommonCenterPopup hideLeftButton() {
        tvLeft.setVisibility(GONE);
        return this;
    }

    public OnRightClickListener rightListener;

    public CommonCenterPopup setRightListener(OnRightClickListener listener) {
        this.rightListener = listener;
        return this;
    }


    public OnLeftClickListener leftListener;

    public CommonCenterPopup setLeftListener(OnLeftClickListener listener) {
        this.leftListener = listener;
        return this;
    }

    public interface OnRightClickListener {
        void onClick();
    }

    public interface OnLeftClickListener {
        void onClick();
    }
}
