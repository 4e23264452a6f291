/*
 * Binds FastCrossActivity's comment RecyclerView from the view tree and sets it to null on unbind.
 * The one-argument constructor searches the window's decor view, and a second call to unbind
 * throws.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class FastCrossActivity_ViewBinding implements Unbinder {
  public FastCrossActivity target;

  @UiThread
  public FastCrossActivity_ViewBinding(FastCrossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastCrossActivity_ViewBinding(FastCrossActivity target, View source) {
    this.target = target;

    target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastCrossActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;
  }
}
