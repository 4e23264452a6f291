package com.aldelia.eduol.feature.common.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.ruffian.library.RTextView;

/**
 * ButterKnife Unbinder for LiveDetailsActivity; the constructor sets up the bindings and unbind()
 * tears them down.
 */
public class LiveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses it to detect a repeated call.
     */
    public LiveDetailsActivity target;

    /**
     * The five clickable views are kept here so unbind() can detach their listeners; the activity
     * fields point at the same views.
     */
    public View attentionView;
    public View subscribeView;
    public View attentionOfficialView;
    public View orderView;
    public View vipView;

    @UiThread
    public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
        // The single-argument form searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent; the quoted string describes the
        // field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rtvHours = Utils.findRequiredViewAsType(source, R.id.rtv_hours, "field 'rtvHours'", RTextView.class);
        target.rtvMinutes = Utils.findRequiredViewAsType(source, R.id.rtv_minutes, "field 'rtvMinutes'", RTextView.class);
        target.rtvSeconds = Utils.findRequiredViewAsType(source, R.id.rtv_seconds, "field 'rtvSeconds'", RTextView.class);
        target.ivTeacherPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_pic, "field 'ivTeacherPic'", ImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        // Clickable views are found untyped, then castView checks the type, because the same View
        // is also stored for unbinding and given a listener.
        View attentionView = Utils.findRequiredView(source, R.id.rtv_attention, "field 'rtvAttention' and method 'onViewClicked'");
        target.rtvAttention = Utils.castView(attentionView, R.id.rtv_attention, "field 'rtvAttention'", RTextView.class);
        this.attentionView = attentionView;
        // The debouncing listener ignores rapid repeat clicks and forwards the view so
        // onViewClicked can switch on its id.
        attentionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View subscribeView = Utils.findRequiredView(source, R.id.rtv_subscribe, "field 'rtvSubscribe' and method 'onViewClicked'");
        target.rtvSubscribe = Utils.castView(subscribeView, R.id.rtv_subscribe, "field 'rtvSubscribe'", RTextView.class);
        this.subscribeView = subscribeView;
        subscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View attentionOfficialView = Utils.findRequiredView(source, R.id.rtv_attention_official, "field 'rtvAttentionOfficial' and method 'onViewClicked'");
        target.rtvAttentionOfficial = Utils.castView(attentionOfficialView, R.id.rtv_attention_official, "field 'rtvAttentionOfficial'", RTextView.class);
        this.attentionOfficialView = attentionOfficialView;
        attentionOfficialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        // Same pattern for the main action button, whose click leads to handleOrder.
        View orderView = Utils.findRequiredView(source, R.id.iv_btn_order, "field 'ivBtnOrder' and method 'onViewClicked'");
        target.ivBtnOrder = Utils.castView(orderView, R.id.iv_btn_order, "field 'ivBtnOrder'", ImageView.class);
        this.orderView = orderView;
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
        // Same pattern for the VIP image.
        View vipView = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        target.ivVip = Utils.castView(vipView, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        this.vipView = vipView;
        vipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled, so the activity's fields can
        // still be cleared.
        LiveDetailsActivity target = this.target;
        // A null target means unbind() already ran.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor assigned, so the activity holds no view references.
        target.toolbar = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.rtvHours = null;
        target.rtvMinutes = null;
        target.rtvSeconds = null;
        target.ivTeacherPic = null;
        target.tvTeacherName = null;
        target.rtvAttention = null;
        target.rtvSubscribe = null;
        target.tvContent = null;
        target.rtvAttentionOfficial = null;
        target.tvOrderCount = null;
        target.ivBtnOrder = null;
        target.rvReview = null;
        target.ivVip = null;

        // Each listener is removed before the reference is dropped, so the views no longer call
        // back into the activity.
        this.attentionView.setOnClickListener(null);
        this.attentionView = null;
        this.subscribeView.setOnClickListener(null);
        this.subscribeView = null;
        this.attentionOfficialView.setOnClickListener(null);
        this.attentionOfficialView = null;
        this.orderView.setOnClickListener(null);
        this.orderView = null;
        this.vipView.setOnClickListener(null);
        this.vipView = null;
    }
}
