/*
 * A centred popup warns that a course is expiring or has expired and offers a renewal action.
 * onCreate inflates the layout, and initViews then looks up the views, sets the click handlers and
 * chooses a title from the course's expire-day count. For future expiry dates, buildExpireMessage
 * enlarges the bracketed day count. The renew button dismisses the popup and only then invokes the
 * ActionCallback, while the other two buttons just dismiss it.
 */
package com.aldelia.eduol.feature.course;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.ruffian.library.RTextView;

import app.course.ui.ActionCallback;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseRenewPop extends CenterPopupView implements View.OnClickListener {
    public Context context;
    public MyCourseRsBean.VBean course;
    public ImageView ivCover;
    public RTextView rtvKnow;
    public RTextView rtvRenew;
    public ActionCallback listener;
    public TextView tvTitle;
    public ImageView ivDismiss;

    /**
     * The course is read only later in onCreate, so it must not be null by the time the popup is
     * shown.
     */
    public CourseRenewPop(@NonNull Context context, MyCourseRsBean.VBean course, ActionCallback listener) {
        super(context);
        this.context = context;
        this.course = course;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_course_renew;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        ivCover = findViewById(R.id.iv_cover);
        rtvKnow = findViewById(R.id.rtv_know);
        rtvRenew = findViewById(R.id.rtv_renew);
        ivDismiss = findViewById(R.id.iv_dismiss);
        rtvKnow.setOnClickListener(this);
        rtvRenew.setOnClickListener(this);
        ivDismiss.setOnClickListener(this);
        // The expire-day count picks one of three messages. A negative count says the course has
        // expired, zero says it expires today, and a positive count such as 3 gives a message
        // containing "【3】", which is then styled.
        if (course.getExpireDay() < 0) {
            tvTitle.setText(course.getItemsName() + "课程已到期,请立即续费");
        } else if (course.getExpireDay() == 0) {
            tvTitle.setText(course.getItemsName() + "课程今天即将到期,请立即续费");
        } else {
            tvTitle.setText(buildExpireMessage(course.getItemsName() + "课程【" + course.getExpireDay() + "】天后到期,请提前续费"));
        }
        // The cover URL is the fixed host prefix followed by the course's picture path, loaded
        // with a corner radius of 4.
        AppHelper.loadImageRadius(context, ivCover, "http://www.media-host.example/" + course.getPicUrl(), 4);
    }

    /**
     * Builds a spannable from the full message, with a single tag span whose text is the bracketed
     * day count at 20sp converted to pixels. The span text is rebuilt from the same expire-day
     * value used in the message, so the two stay identical.
     */
    private SpannableStringBuilder buildExpireMessage(String text) {
        List<TagSpanUtils.TagSpan> spans = new ArrayList<>();
        TagSpanUtils.TagSpan span = new TagSpanUtils.TagSpan("【" + course.getExpireDay() + "】", ConvertUtils.sp2px(20), 0, false);
        spans.add(span);
        return TagSpanUtils.buildSpannable(context, text, spans);
    }

    @Override
    public void onClick(View view) {
        // The dismiss icon and the acknowledge button share one branch and only close the popup.
        switch (view.getId()) {
            case R.id.iv_dismiss:
            case R.id.rtv_know:
                dismiss();
                break;

            case R.id.rtv_renew:
                // The listener may be null. The check runs inside the Runnable, so dismissWith is still
                // called without one.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAction();
                        }
                    }
                });
                break;

        }
    }
}
