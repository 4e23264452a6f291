/*
 * Binds the city fragment's address list from the given root into rvAddressSelect and nulls it on
 * unbind. The lookup is required, so a missing or non-RecyclerView view fails at construction.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class SelectCityFragment_ViewBinding implements Unbinder {
  public SelectCityFragment target;

  @UiThread
  public SelectCityFragment_ViewBinding(SelectCityFragment target, View source) {
    this.target = target;

    target.rvAddressSelect = Utils.findRequiredViewAsType(source, R.id.rv_address_select, "field 'rvAddressSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressSelect = null;
  }
}
