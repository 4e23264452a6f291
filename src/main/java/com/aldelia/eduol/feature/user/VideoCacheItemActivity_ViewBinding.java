/*
 * Binds VideoCacheItemActivity's toolbar and list fields to views and clears them again in unbind.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;

public class VideoCacheItemActivity_ViewBinding implements Unbinder {
  public VideoCacheItemActivity target;

  @UiThread
  public VideoCacheItemActivity_ViewBinding(VideoCacheItemActivity target) {
    // The single-argument form searches the activity's whole window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCacheItemActivity_ViewBinding(VideoCacheItemActivity target, View source) {
    this.target = target;

    target.tbVideoCacheItem = Utils.findRequiredViewAsType(source, R.id.tb_video_cache_item, "field 'tbVideoCacheItem'", CustomToolBar.class);
    target.rvVideoCacheItem = Utils.findRequiredViewAsType(source, R.id.rv_video_cache_item, "field 'rvVideoCacheItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCacheItemActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbVideoCacheItem = null;
    target.rvVideoCacheItem = null;
  }
}
