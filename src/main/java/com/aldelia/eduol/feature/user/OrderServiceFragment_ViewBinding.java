/*
 * Wires the service fragment's button to its onClick method through a debouncing listener. On
 * unbind it detaches that listener and drops the view.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class OrderServiceFragment_ViewBinding implements Unbinder {
  public OrderServiceFragment target;

  public View serviceView;

  @UiThread
  public OrderServiceFragment_ViewBinding(final OrderServiceFragment target, View source) {
    this.target = target;

    View view;
    // The view is required, so a missing ID fails here; it is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_service, "method 'onClick'");
    serviceView = view;
    // The debouncing wrapper ignores clicks arriving in quick succession, so rapid taps call
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
