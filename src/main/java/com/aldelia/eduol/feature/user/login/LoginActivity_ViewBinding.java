/*
 * Binds LoginActivity's tab strip, pager and checkbox fields and routes clicks on four views to
 * its onViewClicked, following the ButterKnife pattern. unbind clears the fields and detaches the
 * listeners, and it can run only once per binding.
 */
package com.aldelia.eduol.feature.user.login;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Clickable views retained so unbind can remove their listeners.
   */
  public View protectView;

  public View backView;

  public View agreementView;

  public View privacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The tab strip and pager are plain field bindings; a missing id or wrong type throws from
    // findRequiredViewAsType.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.cb_protect, "field 'cbProtect' and method 'onViewClicked'");
    target.cbProtect = Utils.castView(view, R.id.cb_protect, "field 'cbProtect'", CheckBox.class);
    protectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button and the two links are looked up only to attach listeners; the activity has
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl = null;
    target.vp = null;
    target.cbProtect = null;

    // Each of the four listeners is detached, including the checkbox's, before its reference is
    // dropped.
    protectView.setOnClickListener(null);
    protectView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
