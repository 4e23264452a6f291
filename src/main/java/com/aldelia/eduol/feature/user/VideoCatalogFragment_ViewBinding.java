/*
 * Connects VideoCatalogFragment to its layout: the constructor finds the catalog RecyclerView and
 * the group view, throwing if either id is absent, and routes group clicks to onViewClicked
 * through a debouncing listener. unbind reverses this once; a second call throws
 * IllegalStateException.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class VideoCatalogFragment_ViewBinding implements Unbinder {
  public VideoCatalogFragment target;

  public View groupView;

  @UiThread
  public VideoCatalogFragment_ViewBinding(final VideoCatalogFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideoCatalog = Utils.findRequiredViewAsType(source, R.id.rv_video_catalog, "field 'rvVideoCatalog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_group, "method 'onViewClicked'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoCatalog = null;

    // Clearing the listener stops the view from holding the handler that calls into the fragment.
    groupView.setOnClickListener(null);
    groupView = null;
  }
}
