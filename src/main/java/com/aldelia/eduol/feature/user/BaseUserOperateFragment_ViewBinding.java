/*
 * Fills BaseUserOperateFragment's list and refresh-layout fields from the root view it is given,
 * and nulls them in unbind. It registers no click listeners. A second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class BaseUserOperateFragment_ViewBinding implements Unbinder {
  public BaseUserOperateFragment target;

  @UiThread
  public BaseUserOperateFragment_ViewBinding(BaseUserOperateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUserOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
