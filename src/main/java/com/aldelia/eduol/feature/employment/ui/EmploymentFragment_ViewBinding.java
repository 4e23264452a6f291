/*
 * Nine fragment fields are filled from the layout, and twelve clickable views are each kept in a
 * field of this class so their listeners can be removed later; iv_filter is both a fragment field
 * and a click source. unbind nulls the nine fields, detaches and drops all twelve listeners, and
 * throws if it is called twice.
 */
package com.aldelia.eduol.feature.employment.ui;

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
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds EmploymentFragment's views from its inflated layout and sends clicks on the shortcut,
 * search, filter, position, area, refresh and urgent-recruitment views to onClick.
 */
public class EmploymentFragment_ViewBinding implements Unbinder {
    public EmploymentFragment target;

    /**
     * Click sources are held here, apart from the fragment's fields, so unbind can detach
     * listeners even from views the fragment has no field for.
     */
    public View ivFilterView;

    public View tvPromotionView;

    public View tvHopeView;

    public View tvGroupView;

    public View tvJobView;

    public View rtvSignView;

    public View rtvSearchView;

    public View llFilterView;

    public View llPositionView;

    public View llAreaView;

    public View ivMappingView;

    public View ivRecruitmentView;

    @UiThread
    public EmploymentFragment_ViewBinding(final EmploymentFragment target, View source) {
        this.target = target;

        // One local is reused for each click source in turn, and each value is copied into its own
        // field before the next lookup.
        View view;
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.trl, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_price_count, "field 'tvPriceCount'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // findRequiredView followed by castView gives both the click source and the typed field
        // from one lookup; the description string names the field and method in the exception
        // thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        ivFilterView = view;
        // ButterKnife's DebouncingOnClickListener lets only one click through until a shared reset
        // runs on the main thread, so a quick double tap on any bound view reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call the same onClick, so the view passed in is the only
                // thing that tells which one was tapped.
                target.onClick(p0);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        // Views bound only for clicks have no fragment field, so the message names just the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_promotion, "method 'onClick'");
        tvPromotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hope, "method 'onClick'");
        tvHopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group, "method 'onClick'");
        tvGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_job, "method 'onClick'");
        tvJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_sign, "method 'onClick'");
        rtvSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_search, "method 'onClick'");
        rtvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
        llFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_position, "method 'onClick'");
        llPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
        llAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mapping, "method 'onClick'");
        ivMappingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recruitment, "method 'onClick'");
        ivRecruitmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmploymentFragment target = this.target;
        // The guard makes a second unbind fail at once instead of touching views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard trips on every later call.
        this.target = null;

        // After unbind the fragment holds no references to these nine views.
        target.twinklingRefreshLayout = null;
        target.rv = null;
        target.tvPriceCount = null;
        target.appBarLayout = null;
        target.banner = null;
        target.tvFilter = null;
        target.tvArea = null;
        target.ivFilter = null;
        target.tvPosition = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners
        // capture target, so leaving them set would keep the fragment reachable from the views.
        ivFilterView.setOnClickListener(null);
        ivFilterView = null;
        tvPromotionView.setOnClickListener(null);
        tvPromotionView = null;
        tvHopeView.setOnClickListener(null);
        tvHopeView = null;
        tvGroupView.setOnClickListener(null);
        tvGroupView = null;
        tvJobView.setOnClickListener(null);
        tvJobView = null;
        rtvSignView.setOnClickListener(null);
        rtvSignView = null;
        rtvSearchView.setOnClickListener(null);
        rtvSearchView = null;
        llFilterView.setOnClickListener(null);
        llFilterView = null;
        llPositionView.setOnClickListener(null);
        llPositionView = null;
        llAreaView.setOnClickListener(null);
        llAreaView = null;
        ivMappingView.setOnClickListener(null);
        ivMappingView = null;
        ivRecruitmentView.setOnClickListener(null);
        ivRecruitmentView = null;
    }
}
