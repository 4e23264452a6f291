/*
 * Connects UserSettingActivity's nine annotated fields and its click handling to the layout. The
 * constructor resolves each required view from the source tree. Six rows are both fields and click
 * targets, tv_user_agreement and tv_user_privacy are click targets only, and svWifi, the cache
 * text and the version text are fields only. Each click target gets a debouncing listener that
 * forwards to onViewClicked and is kept in a view field, so unbind can detach all eight listeners
 * and null every activity field. unbind may be called only once.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SwitchButton;

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null here marks the binding as already
   * released.
   */
  public UserSettingActivity activity;

  /**
   * Each view field below holds one click target for the life of the binding, so unbind can remove
   * its listener.
   */
  public View viewTeamwork;

  public View viewAboutUs;

  public View viewLogout;

  public View viewClearCache;

  public View viewExit;

  public View viewBlacklist;

  /**
   * The agreement and privacy rows have no activity field, so this field and viewPrivacy are the
   * binding's only references to them.
   */
  public View viewAgreement;

  public View viewPrivacy;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Uses the decor view as the root, so the layout must already be set for every id to resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity activity, View source) {
    this.activity = activity;

    View view;
    // A missing id or a wrong view type throws here, with the quoted field name in the message. A
    // layout change that drops a bound id therefore fails at bind time rather than later.
    activity.svWifi = Utils.findRequiredViewAsType(source, R.id.sv_wifi, "field 'svWifi'", SwitchButton.class);
    // Looked up once and then cast, because the same view serves as both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_user_setting_teamwork, "field 'tvUserSettingTeamwork' and method 'onViewClicked'");
    activity.tvUserSettingTeamwork = Utils.castView(view, R.id.tv_user_setting_teamwork, "field 'tvUserSettingTeamwork'", TextView.class);
    viewTeamwork = view;
    // The debouncing listener ignores further clicks in the same frame as a handled one, so a
    // double tap does not open two popups or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_setting_about_us, "field 'tvUserSettingAboutUs' and method 'onViewClicked'");
    activity.tvUserSettingAboutUs = Utils.castView(view, R.id.tv_user_setting_about_us, "field 'tvUserSettingAboutUs'", TextView.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvUserSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_cache, "field 'tvUserSettingCache'", TextView.class);
    // The ll_logout row is bound as llLogout, whose visibility initSettings toggles. onViewClicked
    // routes its click to account deletion.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    activity.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_setting_clear_cache, "field 'llUserSettingClearCache' and method 'onViewClicked'");
    activity.llUserSettingClearCache = Utils.castView(view, R.id.ll_user_setting_clear_cache, "field 'llUserSettingClearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tvUserSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_user_setting_version, "field 'tvUserSettingVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_setting_exit, "field 'tvUserSettingExit' and method 'onViewClicked'");
    activity.tvUserSettingExit = Utils.castView(view, R.id.tv_user_setting_exit, "field 'tvUserSettingExit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_setting_blacklist, "field 'tvUserSettingBlackList' and method 'onViewClicked'");
    activity.tvUserSettingBlackList = Utils.castView(view, R.id.tv_user_setting_blacklist, "field 'tvUserSettingBlackList'", TextView.class);
    viewBlacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // Looked up by id without a cast, since only the click listener is needed.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.activity;
    // A second call fails here instead of touching view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.svWifi = null;
    target.tvUserSettingTeamwork = null;
    target.tvUserSettingAboutUs = null;
    target.tvUserSettingCache = null;
    target.llLogout = null;
    target.llUserSettingClearCache = null;
    target.tvUserSettingVersion = null;
    target.tvUserSettingExit = null;
    target.tvUserSettingBlackList = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    viewTeamwork.setOnClickListener(null);
    viewTeamwork = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewBlacklist.setOnClickListener(null);
    viewBlacklist = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
