/*
 * Assigns BlacklistActivity's list and refresh-layout fields, searching either the window's decor
 * view or a given root, and nulls them in unbind. It sets no click listeners. unbind clears the
 * target first, so a second call throws IllegalStateException.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BlacklistActivity_ViewBinding implements Unbinder {
  public BlacklistActivity target;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout without
    // these views fails when binding.
    target.rvBlacklist = Utils.findRequiredViewAsType(source, R.id.rv_my_blacklist, "field 'rvBlacklist'", RecyclerView.class);
    target.trlBlacklist = Utils.findRequiredViewAsType(source, R.id.trl_my_blacklist, "field 'trlBlacklist'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBlacklist = null;
    target.trlBlacklist = null;
  }
}
