/*
 * Connects VideoCacheCompleteFragment's four view fields to views under a given root and sends
 * clicks on the check-all and delete views to its onViewClicked. The constructor fills the fields
 * and sets both listeners. unbind may run only once; afterwards the fragment's fields are null and
 * both listeners are detached.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class VideoCacheCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  public VideoCacheCompleteFragment target;

  /**
   * Kept so unbind can still detach the listener after the fragment's own field has been nulled.
   */
  public View checkAllView;

  public View deleteView;

  @UiThread
  public VideoCacheCompleteFragment_ViewBinding(final VideoCacheCompleteFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted text names the field in that error.
    target.rvVideoCacheComplete = Utils.findRequiredViewAsType(source, R.id.rv_video_cache_complete, "field 'rvVideoCacheComplete'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_cache_complete_check_all, "field 'tvVideoCacheCompleteCheckAll' and method 'onViewClicked'");
    target.tvVideoCacheCompleteCheckAll = Utils.castView(view, R.id.tv_video_cache_complete_check_all, "field 'tvVideoCacheCompleteCheckAll'", TextView.class);
    checkAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on check-all
    // flips allChecked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_cache_complete_delete, "field 'tvVideoCacheCompleteDelete' and method 'onViewClicked'");
    target.tvVideoCacheCompleteDelete = Utils.castView(view, R.id.tv_video_cache_complete_delete, "field 'tvVideoCacheCompleteDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVideoCacheCompleteBottom = Utils.findRequiredViewAsType(source, R.id.ll_video_cache_complete_bottom, "field 'llVideoCacheCompleteBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCacheCompleteFragment target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoCacheComplete = null;
    target.tvVideoCacheCompleteCheckAll = null;
    target.tvVideoCacheCompleteDelete = null;
    target.llVideoCacheCompleteBottom = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
