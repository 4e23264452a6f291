/*
 * Connects the views of the company details screen to fields of CompanyDetailsActivity and sends
 * clicks on eleven of them to the activity's single onClick(View). The constructor looks up each
 * view by id inside a source view. Where the activity field needs a specific type, it casts the
 * view to that type. For every clickable view it also keeps the view in a field of this binding,
 * so unbind can detach the listener later. unbind drops the target reference first and then nulls
 * every field it set and every listener it attached, so each binding can be cleared only once.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class CompanyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views and the clicks. It stays non-null until unbind, and a
     * null here is what marks the binding as cleared.
     */
    public CompanyDetailsActivity target;

    /**
     * The view* fields each hold one clickable view so unbind can remove its listener. They cover
     * all eleven views given a click listener in the constructor.
     */
    public View viewImgBgCompanyVideo;

    public View viewCvLocation;

    public View viewImgBack;

    public View viewTvTabIndex;

    public View viewTvTabDynamic;

    public View viewTvTabPosition;

    public View viewTvTabProducts;

    public View viewImgWantRecruitment;

    public View viewImgCompanyShild;

    /**
     * The call-phone and share views have no field on the activity, so this binding's fields are
     * the only references that unbind can use to reach them.
     */
    public View viewRtvCallCompanyPhone;

    public View viewImgCompanyShare;

    /**
     * Convenience constructor that searches the window's decor view, so any view in the activity's
     * content can be found. Every lookup is required, so the layout must already be set and must
     * contain each id, or construction fails.
     */
    @UiThread
    public CompanyDetailsActivity_ViewBinding(CompanyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailsActivity_ViewBinding(final CompanyDetailsActivity target, View source) {
        // The target is stored first because the click listeners created below call onClick on it.
        this.target = target;

        View view;
        // Required lookup: ButterKnife fails with a message built from this description when the
        // id is absent. castView then checks that the found view is the type the field declares.
        view = Utils.findRequiredView(source, R.id.img_bg_company_video, "field 'imgBgCompanyVideo' and method 'onClick'");
        target.imgBgCompanyVideo = Utils.castView(view, R.id.img_bg_company_video, "field 'imgBgCompanyVideo'", ImageView.class);
        // Kept on the binding as well as on the activity so unbind can clear the listener even
        // after the activity field is nulled.
        viewImgBgCompanyVideo = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each clickable view forwards to the same onClick and passes the clicked view, so
                // the activity tells the views apart by the view it receives.
                target.onClick(p0);
            }
        });
        target.imgCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'imgCompanyLogo'", ImageView.class);
        target.tvCompanyNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_company_name_two, "field 'tvCompanyNameTwo'", TextView.class);
        target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
        target.tvLocationDesc = Utils.findRequiredViewAsType(source, R.id.tv_location_desc, "field 'tvLocationDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_location, "field 'cvLocation' and method 'onClick'");
        target.cvLocation = Utils.castView(view, R.id.cv_location, "field 'cvLocation'", CardView.class);
        viewCvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager is bound only as a field and has no click handler.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_index, "field 'tvTabIndex' and method 'onClick'");
        target.tvTabIndex = Utils.castView(view, R.id.tv_tab_index, "field 'tvTabIndex'", TextView.class);
        viewTvTabIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rtvTabIndexLine = Utils.findRequiredViewAsType(source, R.id.rtv_tab_index_line, "field 'rtvTabIndexLine'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_dynamic, "field 'tvTabDynamic' and method 'onClick'");
        target.tvTabDynamic = Utils.castView(view, R.id.tv_tab_dynamic, "field 'tvTabDynamic'", TextView.class);
        viewTvTabDynamic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rtvTabDynamicLine = Utils.findRequiredViewAsType(source, R.id.rtv_tab_dynamic_line, "field 'rtvTabDynamicLine'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_position, "field 'tvTabPosition' and method 'onClick'");
        target.tvTabPosition = Utils.castView(view, R.id.tv_tab_position, "field 'tvTabPosition'", TextView.class);
        viewTvTabPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rtvTabPositionLine = Utils.findRequiredViewAsType(source, R.id.rtv_tab_position_line, "field 'rtvTabPositionLine'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_products, "field 'tvTabProducts' and method 'onClick'");
        target.tvTabProducts = Utils.castView(view, R.id.tv_tab_products, "field 'tvTabProducts'", TextView.class);
        viewTvTabProducts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rtvTabProductsLine = Utils.findRequiredViewAsType(source, R.id.rtv_tab_products_line, "field 'rtvTabProductsLine'", RTextView.class);
        view = Utils.findRequiredView(source, R.id.img_want_recruitment, "field 'imgWantRecruitment' and method 'onClick'");
        target.imgWantRecruitment = Utils.castView(view, R.id.img_want_recruitment, "field 'imgWantRecruitment'", ImageView.class);
        viewImgWantRecruitment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTabPositionNum = Utils.findRequiredViewAsType(source, R.id.tv_tab_position_num, "field 'tvTabPositionNum'", TextView.class);
        target.appbarScroll = Utils.findRequiredViewAsType(source, R.id.appbar_scroll, "field 'appbarScroll'", AppBarLayout.class);
        // The status-bar spacer and the title divider are bound as plain View with no cast,
        // because their fields need nothing more specific.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        target.tv_location_km = Utils.findRequiredViewAsType(source, R.id.tv_location_km, "field 'tv_location_km'", TextView.class);
        target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_company_shild, "field 'imgCompanyShild' and method 'onClick'");
        target.imgCompanyShild = Utils.castView(view, R.id.img_company_shild, "field 'imgCompanyShild'", ImageView.class);
        viewImgCompanyShild = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_company_vip = Utils.findRequiredViewAsType(source, R.id.img_company_vip, "field 'img_company_vip'", ImageView.class);
        // Bound for its click only: the description names just the method, and no activity field
        // is assigned.
        view = Utils.findRequiredView(source, R.id.rtv_call_company_phone, "method 'onClick'");
        viewRtvCallCompanyPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_company_share, "method 'onClick'");
        viewImgCompanyShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every reference the constructor created. It must run at most once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailsActivity target = this.target;
        // A second call finds the target already null and throws instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a failure partway through leaves the
        // binding marked as used.
        this.target = null;

        target.imgBgCompanyVideo = null;
        target.imgCompanyLogo = null;
        target.tvCompanyNameTwo = null;
        target.tvCompanyDesc = null;
        target.tvLocationDesc = null;
        target.cvLocation = null;
        target.viewPager = null;
        target.imgBack = null;
        target.tvCompanyName = null;
        target.rlTitle = null;
        target.tvTabIndex = null;
        target.rtvTabIndexLine = null;
        target.tvTabDynamic = null;
        target.rtvTabDynamicLine = null;
        target.tvTabPosition = null;
        target.rtvTabPositionLine = null;
        target.tvTabProducts = null;
        target.rtvTabProductsLine = null;
        target.imgWantRecruitment = null;
        target.tvTabPositionNum = null;
        target.appbarScroll = null;
        target.viewStatusBar = null;
        target.viewTitleLine = null;
        target.rl_container = null;
        target.tv_location_km = null;
        target.imgVideoPlay = null;
        target.imgCompanyShild = null;
        target.img_company_vip = null;

        // Removing the listeners matters because each anonymous listener captures the activity.
        // Leaving them attached would keep the activity reachable through its views.
        viewImgBgCompanyVideo.setOnClickListener(null);
        viewImgBgCompanyVideo = null;
        viewCvLocation.setOnClickListener(null);
        viewCvLocation = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvTabIndex.setOnClickListener(null);
        viewTvTabIndex = null;
        viewTvTabDynamic.setOnClickListener(null);
        viewTvTabDynamic = null;
        viewTvTabPosition.setOnClickListener(null);
        viewTvTabPosition = null;
        viewTvTabProducts.setOnClickListener(null);
        viewTvTabProducts = null;
        viewImgWantRecruitment.setOnClickListener(null);
        viewImgWantRecruitment = null;
        viewImgCompanyShild.setOnClickListener(null);
        viewImgCompanyShild = null;
        viewRtvCallCompanyPhone.setOnClickListener(null);
        viewRtvCallCompanyPhone = null;
        viewImgCompanyShare.setOnClickListener(null);
        viewImgCompanyShare = null;
    }
}
