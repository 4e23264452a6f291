/*
 * A centred popup asks the user to confirm exchanging training vouchers for a course, or reports
 * that they have too few. The status passed in selects the image, message and button label in
 * onCreate, and the width and height limits let the popup span the whole window. Either way, the
 * action button calls ExchangeListener.onConfirm and then dismisses, so the caller decides what
 * confirm means for each status.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.util.AppHelper;
import com.lxj.xpopup.util.XPopupUtils;

public class ExchangePop extends CenterPopupView {
    public Context context;

    public String creditText;

    public ExchangeListener listener;

    public int status;

    public ImageView ivImage;

    public TextView tvText;

    public TextView btnAction;

    public ImageView ivClose;

    public ExchangePop(@NonNull Context context, String creditText, int status, ExchangeListener listener) {
        super(context);
        this.context = context;
        this.creditText = creditText;
        this.status = status;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_exchange_credit_pop;
    }

    /**
     * Raises the height limit to the full window height so the popup layout is not clipped to a
     * smaller default.
     */
    @Override
    public int getMaxHeight() {
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.iv_exchange_image);
        tvText = findViewById(R.id.iv_exchange_text);
        btnAction = findViewById(R.id.iv_exchange_button);
        ivClose = findViewById(R.id.iv_exchange_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // onConfirm is called before dismiss, so the listener runs while the popup is still
        // showing. The listener is called without a null check, so a listener must be supplied.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });
        // Only a status of exactly 1 shows the exchange prompt with creditText. Every other value,
        // including 0 and negatives, shows the insufficient-vouchers message.
        if (status == 1) {
            ivImage.setImageResource(R.mipmap.icon_trophy);
            tvText.setText(AppHelper.highlightSpan("你确定使用 " + creditText + "培训券兑换此课程吗？", " ", "培", "#E70012"));
            btnAction.setText("立即兑换");
        } else {
            ivImage.setImageResource(R.mipmap.icon_insufficient);
            tvText.setText("您当前培训券不足兑换此课程 快去赚取培训券吧！");
            btnAction.setText("去赚培训券");
        }
    }

    /**
     * Single callback fired by the action button in both the exchange and insufficient states.
     */
    public interface ExchangeListener {
        void onConfirm();
    }

}
