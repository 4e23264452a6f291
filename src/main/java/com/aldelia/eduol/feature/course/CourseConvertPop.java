/*
 * Centered dialog that asks whether to renew a course with training vouchers. initViews checks
 * once whether the user's credit covers the course price, then builds the message and the button
 * text from that result. buildMessage passes the credit text and the theme color to TagSpanUtils
 * for the message. Tapping the get button dismisses the dialog and then calls onConfirm or
 * onNotEnough, depending on the saved flag; the close icon only dismisses.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseConvertPop extends CenterPopupView implements View.OnClickListener {

    public String messageText, creditText;
    public Context context;
    public TextView messageView;
    public RTextView getButton;
    public ImageView dismissButton;
    public MyCourseRsBean.VBean course;
    public ConvertListener listener;
    /**
     * Fixed when the views are set up; a later change in the user's credit is not reflected while
     * the dialog is open.
     */
    public boolean enoughCredit;

    public CourseConvertPop(@NonNull Context context, MyCourseRsBean.VBean course, ConvertListener listener) {
        super(context);
        this.context = context;
        this.course = course;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_course_convert;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        messageView = findViewById(R.id.tv_content);
        getButton = findViewById(R.id.rtv_get);
        dismissButton = findViewById(R.id.iv_dismiss);
        getButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);

        enoughCredit = AppHelper.hasEnoughCredit(course.getCreditPrice());
        if (enoughCredit) {
            // The price becomes the text passed to buildMessage; a price of 20 yields "20" inside
            // the renewal question, together with the course's valid days.
            creditText = course.getCreditPrice() + "";
            messageText = "你确定使用" + creditText + "培训券续期该课程" + course.getValidDay() + "天吗?";
            getButton.setText("立即续期");
        } else {
            // With too little credit the button keeps the text from its layout.
            creditText = "培训券不足";
            messageText = "你当前" + creditText + "续期此课程 快去领培训券吧";
        }
        messageView.setText(buildMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;

            case R.id.rtv_get:
                // dismissWith runs the callback after the dismissal, so the listener acts once the
                // dialog is gone.
                dismissWith(() -> {
                    if (enoughCredit) {
                        listener.onConfirm();
                    } else {
                        listener.onNotEnough();
                    }
                });
                break;
        }


    }

    /**
     * 动态插入彩色字体
     */
    private SpannableStringBuilder buildMessage() {
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        // Passes creditText with the theme color to TagSpanUtils, which builds the styled text
        // from messageText.
        TagSpanUtils.TagSpan tagSpan1 = new TagSpanUtils.TagSpan(creditText, 0,
                context.getResources().getColor(R.color.themeColor), false);
        tagSpans.add(tagSpan1);
        return TagSpanUtils.buildSpannable(context, messageText, tagSpans);
    }

    /**
     * onConfirm follows a tap with enough credit, and onNotEnough follows a tap without it.
     */
    public interface ConvertListener {
        void onNotEnough();

        void onConfirm();
    }
}
