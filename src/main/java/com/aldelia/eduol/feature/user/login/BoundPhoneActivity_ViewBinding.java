/*
 * Connects BoundPhoneActivity's annotated fields and its click handler to the views of its layout,
 * following the ButterKnife pattern. The constructor looks up each view under the given root,
 * casts it to the field's type and assigns it. For the five clickable views it also attaches a
 * listener that forwards to onViewClicked and keeps the view in this object. unbind later reverses
 * both steps, so it must run once, after binding and while the views still exist.
 */
package com.aldelia.eduol.feature.user.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class BoundPhoneActivity_ViewBinding implements Unbinder {
  public BoundPhoneActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  public View backView;

  public View getCodeView;

  public View nextView;

  public View agreementView;

  public View privacyView;

  @UiThread
  public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundPhoneActivity_ViewBinding(final BoundPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the type does not match;
    // the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_bound_phone_back, "field 'ivBoundPhoneBack' and method 'onViewClicked'");
    target.ivBoundPhoneBack = Utils.castView(view, R.id.iv_bound_phone_back, "field 'ivBoundPhoneBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then calls doClick, which passes the view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The message text, number field and checkbox are bound as fields only; the activity handles
    // no clicks on them.
    target.tvBoundPhoneMessage = Utils.findRequiredViewAsType(source, R.id.tv_bound_phone_message, "field 'tvBoundPhoneMessage'", TextView.class);
    target.etBoundPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_bound_phone_number, "field 'etBoundPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bound_phone_get_code, "field 'tvBoundPhoneGetCode' and method 'onViewClicked'");
    target.tvBoundPhoneGetCode = Utils.castView(view, R.id.tv_bound_phone_get_code, "field 'tvBoundPhoneGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bound_phone_next, "field 'tvBoundPhoneNext' and method 'onViewClicked'");
    target.tvBoundPhoneNext = Utils.castView(view, R.id.tv_bound_phone_next, "field 'tvBoundPhoneNext'", RTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tvLoginAgreement' and method 'onViewClicked'");
    target.tvLoginAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_privacy, "field 'tvLoginPrivacy' and method 'onViewClicked'");
    target.tvLoginPrivacy = Utils.castView(view, R.id.tv_login_privacy, "field 'tvLoginPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbProtect = Utils.findRequiredViewAsType(source, R.id.cb_protect, "field 'cbProtect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundPhoneActivity target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoundPhoneBack = null;
    target.tvBoundPhoneMessage = null;
    target.etBoundPhoneNumber = null;
    target.tvBoundPhoneGetCode = null;
    target.tvBoundPhoneNext = null;
    target.tvLoginAgreement = null;
    target.tvLoginPrivacy = null;
    target.cbProtect = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // classes that capture target.
    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
