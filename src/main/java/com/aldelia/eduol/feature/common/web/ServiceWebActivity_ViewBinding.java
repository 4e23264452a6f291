/*
 * Connects ServiceWebActivity's bound fields to the views in its layout and sends clicks on the
 * back and share icons to onViewClicked; unbind undoes both, once.
 */
package com.aldelia.eduol.feature.common.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class ServiceWebActivity_ViewBinding implements Unbinder {
  public ServiceWebActivity target;

  public View ivWebBackView;

  public View ivWebShareView;

  @UiThread
  public ServiceWebActivity_ViewBinding(ServiceWebActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceWebActivity_ViewBinding(final ServiceWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type.
    target.rlWebTool = Utils.findRequiredViewAsType(source, R.id.rl_web_tool, "field 'rlWebTool'", RelativeLayout.class);
    target.rlWebLoading = Utils.findRequiredViewAsType(source, R.id.rl_web_loading, "field 'rlWebLoading'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_web_back, "field 'ivWebBack' and method 'onViewClicked'");
    target.ivWebBack = Utils.castView(view, R.id.iv_web_back, "field 'ivWebBack'", ImageView.class);
    ivWebBackView = view;
    // The debouncing listener ignores further clicks until a posted task re-enables them, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_web_share, "field 'ivWebShare' and method 'onViewClicked'");
    target.ivWebShare = Utils.castView(view, R.id.iv_web_share, "field 'ivWebShare'", ImageView.class);
    ivWebShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceWebActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWebTool = null;
    target.rlWebLoading = null;
    target.ivWebBack = null;
    target.tvWebTitle = null;
    target.ivWebShare = null;

    // Clearing the listeners drops the views' references to the activity through target.
    ivWebBackView.setOnClickListener(null);
    ivWebBackView = null;
    ivWebShareView.setOnClickListener(null);
    ivWebShareView = null;
  }
}
