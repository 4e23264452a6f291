/*
 * Centered popup that shows how far a saved attempt got and how much countdown is left, then
 * reports the user's choice. onCreate binds the four views and fills the texts from the info bean.
 * Tapping continue or the close icon dismisses the popup, and only afterwards calls the matching
 * ContinueCallback method.
 */
package com.aldelia.eduol.feature.question;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.ExaminationContinueInfoLocalBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ================================================
 * 继续做题的弹窗信息
 * <p>
 * ================================================
 */
public class ExaminationContinuePop extends CenterPopupView implements View.OnClickListener {
    public Context context;
    public ContinueCallback callback;
    public ExaminationContinueInfoLocalBean info;

    public TextView contentView;
    public TextView durationView;
    public RTextView continueView;
    public ImageView dismissView;

    /**
     * Formats a span of seconds as a clock reading; with the zone set to GMT in the constructor,
     * 3725 seconds becomes 01:02:05, and spans of 24 hours or more wrap because HH counts hours
     * within one day.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    public ExaminationContinuePop(@NonNull Context context, ExaminationContinueInfoLocalBean info, ContinueCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.info = info;
        // Without GMT the device's offset would be added to the epoch-based Date and shift the
        // hour field.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_examination_continue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        updateInfo();
    }

    private void updateInfo() {
        contentView.setText("当前做题进度" + info.getCurrent() + "/" + info.getTotal());
        // The long literal makes the millisecond product a long, so large second counts do not
        // overflow int.
        durationView.setText("倒计时" + timeFormat.format(new Date(info.getDuration() * 1000L)));
    }

    private void bindViews() {
        contentView = findViewById(R.id.tv_content);
        durationView = findViewById(R.id.tv_duration);
        continueView = findViewById(R.id.rtv_continue);
        dismissView = findViewById(R.id.iv_dismiss);

        continueView.setOnClickListener(this);
        dismissView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                // dismissWith runs the callback after the popup has been dismissed, so the caller
                // acts once it is gone.
                dismissWith(() -> callback.onDismiss());
                break;
            case R.id.rtv_continue:
                dismissWith(() -> callback.onContinue());
                break;
            default:
                break;
        }
    }

    /**
     * 做题继续回调
     */
    public interface ContinueCallback {
        /**
         * Called after the popup has closed from the continue button.
         */
        void onContinue();
        /**
         * Called after the popup has closed from the close icon.
         */
        void onDismiss();
    }
}
