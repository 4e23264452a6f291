/*
 * Connects LoginByMsgFragment to its layout. The constructor finds the four views by id in source
 * and stores them in the fragment's fields. It also sends clicks on the get-code and login views
 * to onViewClicked through DebouncingOnClickListener. unbind reverses all of this and may run only
 * once per binding.
 */
package com.aldelia.eduol.feature.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class LoginByMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value marks the binding as released.
   */
  public LoginByMsgFragment target;

  /**
   * Kept here so unbind can still remove the click listener after the fragment's own fields have
   * been nulled.
   */
  public View viewLoginGetCode;

  public View viewLogin;

  @UiThread
  public LoginByMsgFragment_ViewBinding(final LoginByMsgFragment target, View source) {
    this.target = target;

    View view;
    // Required fields. Error when views are null
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
    target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
    // The same View object is stored as the fragment field, kept here for unbind, and given the
    // listener.
    viewLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Required fields. Error when views are null
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'rtvLogin' and method 'onViewClicked'");
    target.rtvLogin = Utils.castView(view, R.id.tv_login, "field 'rtvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByMsgFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.etLoginPhone = null;
    target.etLoginCode = null;
    target.tvLoginGetCode = null;
    target.rtvLogin = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer keep it reachable.
    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
