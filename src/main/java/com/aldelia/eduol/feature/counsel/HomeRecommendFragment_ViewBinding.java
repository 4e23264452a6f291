/*
 * Wires a HomeRecommendFragment to the views under a given root view. The constructor looks up
 * each required view by resource id and stores it in the matching fragment field. For the eleven
 * clickable text views it also attaches a debouncing click listener that forwards to
 * target.onClick, and keeps that view in a view* field so unbind can detach the same listener
 * later. Call unbind once, after the constructor, to clear the fragment fields and listeners; a
 * second call throws.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public HomeRecommendFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view instance. The other view*
   * fields below do the same for their ids.
   */
  public View viewQualification;

  public View viewExam;

  public View viewEmployment;

  public View viewTool;

  public View viewSystem;

  public View viewQuery;

  public View viewMoney;

  public View viewEarnings;

  public View viewLiveMore;

  public View viewHotMore;

  public View viewNoticeMore;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.trl = Utils.findRequiredViewAsType(source, R.id.trl, "field 'trl'", TwinklingRefreshLayout.class);
    // One local is reused for each clickable view, because that view is needed for the field, the
    // listener and the view* reference.
    View view;
    // The view is looked up once and then cast. The field and the listener therefore share one
    // instance, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_qualification, "field 'tvQualification' and method 'onClick'");
    target.tvQualification = Utils.castView(view, R.id.tv_qualification, "field 'tvQualification'", TextView.class);
    viewQualification = view;
    // Each of the eleven listeners calls the same target.onClick(v), so onClick must tell the
    // sources apart by v's id. The debouncing base class drops further clicks until it is
    // re-enabled on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tvExam' and method 'onClick'");
    target.tvExam = Utils.castView(view, R.id.tv_exam, "field 'tvExam'", TextView.class);
    viewExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_employment, "field 'tvEmployment' and method 'onClick'");
    target.tvEmployment = Utils.castView(view, R.id.tv_employment, "field 'tvEmployment'", TextView.class);
    viewEmployment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool, "field 'tvTool' and method 'onClick'");
    target.tvTool = Utils.castView(view, R.id.tv_tool, "field 'tvTool'", TextView.class);
    viewTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system, "field 'tvSystem' and method 'onClick'");
    target.tvSystem = Utils.castView(view, R.id.tv_system, "field 'tvSystem'", TextView.class);
    viewSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClick'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings' and method 'onClick'");
    target.tvEarnings = Utils.castView(view, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    viewEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two notice text views are bound as fields only and get no click listener.
    target.tvNotice1 = Utils.findRequiredViewAsType(source, R.id.tv_notice_1, "field 'tvNotice1'", TextView.class);
    target.tvNotice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice_2, "field 'tvNotice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tvLiveMore' and method 'onClick'");
    target.tvLiveMore = Utils.castView(view, R.id.tv_live_more, "field 'tvLiveMore'", TextView.class);
    viewLiveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The live list and the hot-item covers and titles below are display-only fields.
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rvLive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "field 'tvHotMore' and method 'onClick'");
    target.tvHotMore = Utils.castView(view, R.id.tv_hot_more, "field 'tvHotMore'", TextView.class);
    viewHotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHotCover1 = Utils.findRequiredViewAsType(source, R.id.iv_hot_cover_1, "field 'ivHotCover1'", ImageView.class);
    target.tvHot1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_1, "field 'tvHot1'", TextView.class);
    target.ivHotCover2 = Utils.findRequiredViewAsType(source, R.id.iv_hot_cover_2, "field 'ivHotCover2'", ImageView.class);
    target.tvHot2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_2, "field 'tvHot2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice_more, "field 'tvNoticeMore' and method 'onClick'");
    target.tvNoticeMore = Utils.castView(view, R.id.tv_notice_more, "field 'tvNoticeMore'", TextView.class);
    viewNoticeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll view, pager, tab layout and the section state containers are bound last. The
    // order has no effect beyond which missing id is reported first.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llGuideState = Utils.findRequiredViewAsType(source, R.id.ll_guide_state, "field 'llGuideState'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.stlGuide = Utils.findRequiredViewAsType(source, R.id.stl_guide, "field 'stlGuide'", SlidingTabLayout.class);
    target.llLiveState = Utils.findRequiredViewAsType(source, R.id.ll_live_state, "field 'llLiveState'", LinearLayout.class);
    target.llNoticeState = Utils.findRequiredViewAsType(source, R.id.ll_notice_state, "field 'llNoticeState'", LinearLayout.class);
    target.llHotState = Utils.findRequiredViewAsType(source, R.id.ll_hot_state, "field 'llHotState'", LinearLayout.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // Guards against a double unbind. Without it, the null checks below would be skipped and the
    // listener removal would fail on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its view references once the view hierarchy is
    // gone.
    target.banner = null;
    target.trl = null;
    target.tvQualification = null;
    target.tvExam = null;
    target.tvEmployment = null;
    target.tvTool = null;
    target.tvSystem = null;
    target.tvQuery = null;
    target.tvMoney = null;
    target.tvEarnings = null;
    target.tvNotice1 = null;
    target.tvNotice2 = null;
    target.tvLiveMore = null;
    target.rvLive = null;
    target.tvHotMore = null;
    target.ivHotCover1 = null;
    target.tvHot1 = null;
    target.ivHotCover2 = null;
    target.tvHot2 = null;
    target.tvNoticeMore = null;
    target.nsv = null;
    target.llGuideState = null;
    target.vp = null;
    target.stlGuide = null;
    target.llLiveState = null;
    target.llNoticeState = null;
    target.llHotState = null;
    target.rvNotice = null;

    // Removing each listener also releases the anonymous listener's captured reference to the
    // fragment.
    viewQualification.setOnClickListener(null);
    viewQualification = null;
    viewExam.setOnClickListener(null);
    viewExam = null;
    viewEmployment.setOnClickListener(null);
    viewEmployment = null;
    viewTool.setOnClickListener(null);
    viewTool = null;
    viewSystem.setOnClickListener(null);
    viewSystem = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewEarnings.setOnClickListener(null);
    viewEarnings = null;
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewHotMore.setOnClickListener(null);
    viewHotMore = null;
    viewNoticeMore.setOnClickListener(null);
    viewNoticeMore = null;
  }
}
