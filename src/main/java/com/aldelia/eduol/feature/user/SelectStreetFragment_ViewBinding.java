/*
 * Connects SelectStreetFragment to its layout by looking up rv_address_select in the given view as
 * a RecyclerView, and clears that field again on unbind.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class SelectStreetFragment_ViewBinding implements Unbinder {
  public SelectStreetFragment target;

  @UiThread
  public SelectStreetFragment_ViewBinding(SelectStreetFragment target, View source) {
    this.target = target;

    target.rvAddressSelect = Utils.findRequiredViewAsType(source, R.id.rv_address_select, "field 'rvAddressSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStreetFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressSelect = null;
  }
}
