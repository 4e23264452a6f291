/*
 * Binds the offline-cache screen's toolbar, segment tab bar and pager from a view tree into the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root. Each lookup is required, so a
 * missing ID or a wrong view type fails at construction instead of later.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;

public class OfflineCacheActivity_ViewBinding implements Unbinder {
  public OfflineCacheActivity target;

  @UiThread
  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCacheActivity_ViewBinding(OfflineCacheActivity target, View source) {
    this.target = target;

    target.tbOfflineCache = Utils.findRequiredViewAsType(source, R.id.tb_offline_cache, "field 'tbOfflineCache'", CustomToolBar.class);
    target.ctlOfflineCache = Utils.findRequiredViewAsType(source, R.id.ctl_offline_cache, "field 'ctlOfflineCache'", SegmentTabLayout.class);
    target.vpOfflineCache = Utils.findRequiredViewAsType(source, R.id.vp_offline_cache, "field 'vpOfflineCache'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOfflineCache = null;
    target.ctlOfflineCache = null;
    target.vpOfflineCache = null;
  }
}
