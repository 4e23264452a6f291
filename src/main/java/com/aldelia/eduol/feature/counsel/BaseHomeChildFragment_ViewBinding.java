/*
 * Butter Knife binding for BaseHomeChildFragment. The constructor finds the refresh layout
 * (R.id.trl) and the RecyclerView (R.id.rv) in source and assigns them to the target's fields,
 * failing if either is missing or of another type. unbind clears those fields and the target, and
 * a second call throws IllegalStateException.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BaseHomeChildFragment_ViewBinding implements Unbinder {
  public BaseHomeChildFragment target;

  @UiThread
  public BaseHomeChildFragment_ViewBinding(BaseHomeChildFragment target, View source) {
    this.target = target;

    target.trlMessage = Utils.findRequiredViewAsType(source, R.id.trl, "field 'trlMessage'", TwinklingRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHomeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trlMessage = null;
    target.rv = null;
  }
}
