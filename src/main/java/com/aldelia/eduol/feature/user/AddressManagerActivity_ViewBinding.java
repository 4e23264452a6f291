/*
 * Connects AddressManagerActivity's annotated fields to the views with matching ids and routes
 * clicks on the add-address frame to onViewClicked. unbind undoes both steps. The one-argument
 * constructor searches the activity's whole decor view, and the two-argument one searches the root
 * it is given.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  public AddressManagerActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View flCreditCenterSignView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tbAddressManagement = Utils.findRequiredViewAsType(source, R.id.tb_address_management, "field 'tbAddressManagement'", CustomToolBar.class);
    target.rvAddressManagement = Utils.findRequiredViewAsType(source, R.id.rv_address_management, "field 'rvAddressManagement'", RecyclerView.class);
    // findRequiredView throws if the id is missing. Its message names both the field and the
    // method that depend on the view.
    view = Utils.findRequiredView(source, R.id.fl_credit_center_sign, "field 'flCreditCenterSign' and method 'onViewClicked'");
    target.flCreditCenterSign = Utils.castView(view, R.id.fl_credit_center_sign, "field 'flCreditCenterSign'", FrameLayout.class);
    flCreditCenterSignView = view;
    // The debouncing listener drops a repeat click that comes before it resets, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trlAddress = Utils.findRequiredViewAsType(source, R.id.trl_address, "field 'trlAddress'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields twice.
    this.target = null;

    target.tbAddressManagement = null;
    target.rvAddressManagement = null;
    target.flCreditCenterSign = null;
    target.trlAddress = null;

    // Detaching the listener drops the view's reference to this binding and, through it, to the
    // activity.
    flCreditCenterSignView.setOnClickListener(null);
    flCreditCenterSignView = null;
  }
}
