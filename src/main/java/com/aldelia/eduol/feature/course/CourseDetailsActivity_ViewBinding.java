/*
 * Connects CourseDetailsActivity to its layout. The constructor looks up each view by id and casts
 * it into the activity's public fields. For the nine clickable ids it also installs a
 * DebouncingOnClickListener that passes the clicked view on to onViewClicked. References to those
 * nine views are kept here so unbind can detach their listeners. unbind nulls every activity field
 * it set, then clears the listeners; a second call throws instead.
 */
package com.aldelia.eduol.feature.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, which is how a repeated unbind is
     * detected.
     */
    public CourseDetailsActivity target;

    /**
     * These views are kept only so unbind can clear their listeners. Four of them (service,
     * get-credit, dismiss and tv_vip) have no matching field on the activity.
     */
    public View viewRoot;
    public View viewBack;
    public View viewShare;
    public View viewBuy;
    public View viewVip;
    public View viewService;
    public View viewGetCredit;
    public View viewDismiss;
    public View viewTvVip;

    @UiThread
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type. The quoted description names the field in that message.
        target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
        target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);

        // For a view with both a field and a click handler, the view is found once, cast into the
        // field, saved and then given its listener. The local variable view is reused for each
        // such view.
        View view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
        target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        viewRoot = view;
        // Each listener passes along the clicked view itself, so onViewClicked can dispatch on its
        // id. DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // bound view is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_course_details_back, "field 'ivCourseDetailsBack' and method 'onViewClicked'");
        target.ivCourseDetailsBack = Utils.castView(view, R.id.iv_course_details_back, "field 'ivCourseDetailsBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.ivGetCredit = Utils.findRequiredViewAsType(source, R.id.iv_get_credit, "field 'ivGetCredit'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_course_details_share, "field 'ivCourseDetailsShare' and method 'onViewClicked'");
        target.ivCourseDetailsShare = Utils.castView(view, R.id.iv_course_details_share, "field 'ivCourseDetailsShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_course_details, "field 'vpCourseDetails'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tlCourseDetails = Utils.findRequiredViewAsType(source, R.id.tl_course_details, "field 'tlCourseDetails'", SlidingTabLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
        target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.llExchangeCourse = Utils.findRequiredViewAsType(source, R.id.ll_exchange_course, "field 'llExchangeCourse'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        viewVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvBook1 = Utils.findRequiredViewAsType(source, R.id.tv_book_1, "field 'tvBook1'", TextView.class);
        target.tvBook2 = Utils.findRequiredViewAsType(source, R.id.tv_book_2, "field 'tvBook2'", TextView.class);
        target.tvBook3 = Utils.findRequiredViewAsType(source, R.id.tv_book_3, "field 'tvBook3'", TextView.class);

        // These ids have a click handler but no field, so only the saved reference and the
        // listener are set.
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_get_credit, "method 'onViewClicked'");
        viewGetCredit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
        viewDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
        viewTvVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // The local copy lets this.target be cleared before the fields are, while a second call
        // finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After unbind, any use of these activity fields hits null.
        target.tvMajorName = null;
        target.tvCityName = null;
        target.rlRoot = null;
        target.ivCourseDetailsBack = null;
        target.ivGetCredit = null;
        target.ivCourseDetailsShare = null;
        target.vpCourseDetails = null;
        target.tvBuy = null;
        target.tlCourseDetails = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvCredit = null;
        target.tvExchangeCount = null;
        target.tvDate = null;
        target.tvTeacherName = null;
        target.llExchangeCourse = null;
        target.llVip = null;
        target.tvBook1 = null;
        target.tvBook2 = null;
        target.tvBook3 = null;

        // Removing the listeners stops these views from calling back into the activity once
        // unbound.
        viewRoot.setOnClickListener(null);
        viewRoot = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewGetCredit.setOnClickListener(null);
        viewGetCredit = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewTvVip.setOnClickListener(null);
        viewTvVip = null;
    }
}
