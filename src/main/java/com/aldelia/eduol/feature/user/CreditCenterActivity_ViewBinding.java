/*
 * Binds CreditCenterActivity's views by id into its public fields and routes clicks on six of them
 * to its onViewClicked method. unbind reverses this. The constructor fills the fields in layout
 * order; each clickable view is also kept in a field here so its listener can be removed after the
 * target's fields are cleared.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.FrameLayout;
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
import com.aldelia.eduol.widget.SignView;

/**
 * Every bound field of CreditCenterActivity is assigned here. unbind later clears them all.
 */
public class CreditCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  public CreditCenterActivity target;

  /**
   * These six fields hold the clickable views. unbind needs them because it nulls the target's own
   * fields first.
   */
  public View ivVipView;
  public View tvConvertView;
  public View tvSignAboutView;
  public View tvMissionAboutView;
  public View flSignView;
  public View ivGetCreditView;

  @UiThread
  public CreditCenterActivity_ViewBinding(CreditCenterActivity target) {
    // The single-argument form searches the activity window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCenterActivity_ViewBinding(final CreditCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted description names the field in that error.
    target.tbCreditCenter = Utils.findRequiredViewAsType(source, R.id.tb_credit_center, "field 'tbCreditCenter'", CustomToolBar.class);
    // Clickable views are found first and then cast separately, so the same View reference can be
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one, so onViewClicked is not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onViewClicked, which chooses the action by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvCreditCenterMineCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit_center_mine_credit, "field 'tvCreditCenterMineCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_credit_center_to_convert, "field 'tvCreditCenterToConvert' and method 'onViewClicked'");
    target.tvCreditCenterToConvert = Utils.castView(view, R.id.tv_credit_center_to_convert, "field 'tvCreditCenterToConvert'", TextView.class);
    tvConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreditCenterMineSignDays = Utils.findRequiredViewAsType(source, R.id.tv_credit_center_mine_sign_days, "field 'tvCreditCenterMineSignDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_credit_center_mine_sign_about, "field 'tvCreditCenterMineSignAbout' and method 'onViewClicked'");
    target.tvCreditCenterMineSignAbout = Utils.castView(view, R.id.tv_credit_center_mine_sign_about, "field 'tvCreditCenterMineSignAbout'", TextView.class);
    tvSignAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCreditCenterTodayCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit_center_today_credit, "field 'tvCreditCenterTodayCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_credit_center_mission_about, "field 'tvCreditCenterMissionAbout' and method 'onViewClicked'");
    target.tvCreditCenterMissionAbout = Utils.castView(view, R.id.tv_credit_center_mission_about, "field 'tvCreditCenterMissionAbout'", TextView.class);
    tvMissionAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, sign text and SignView are only looked up. No click handling is attached to them.
    target.rvCreditCenter = Utils.findRequiredViewAsType(source, R.id.rv_credit_center, "field 'rvCreditCenter'", RecyclerView.class);
    target.tvCreditCenterSign = Utils.findRequiredViewAsType(source, R.id.tv_credit_center_sign, "field 'tvCreditCenterSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_credit_center_sign, "field 'flCreditCenterSign' and method 'onViewClicked'");
    target.flCreditCenterSign = Utils.castView(view, R.id.fl_credit_center_sign, "field 'flCreditCenterSign'", FrameLayout.class);
    flSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svCreditCenter = Utils.findRequiredViewAsType(source, R.id.sv_credit_center, "field 'svCreditCenter'", SignView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_credit, "field 'ivGetCredit' and method 'onViewClicked'");
    target.ivGetCredit = Utils.castView(view, R.id.iv_get_credit, "field 'ivGetCredit'", ImageView.class);
    ivGetCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. target is nulled before the fields are cleared, so
   * any further unbind attempt also fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCreditCenter = null;
    target.ivVip = null;
    target.tvCreditCenterMineCredit = null;
    target.tvCreditCenterToConvert = null;
    target.tvCreditCenterMineSignDays = null;
    target.tvCreditCenterMineSignAbout = null;
    target.tvCreditCenterTodayCredit = null;
    target.tvCreditCenterMissionAbout = null;
    target.rvCreditCenter = null;
    target.tvCreditCenterSign = null;
    target.flCreditCenterSign = null;
    target.svCreditCenter = null;
    target.ivGetCredit = null;

    // Removing each listener drops the anonymous class's reference to the activity, then the
    // stored view is released.
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvConvertView.setOnClickListener(null);
    tvConvertView = null;
    tvSignAboutView.setOnClickListener(null);
    tvSignAboutView = null;
    tvMissionAboutView.setOnClickListener(null);
    tvMissionAboutView = null;
    flSignView.setOnClickListener(null);
    flSignView = null;
    ivGetCreditView.setOnClickListener(null);
    ivGetCreditView = null;
  }
}
