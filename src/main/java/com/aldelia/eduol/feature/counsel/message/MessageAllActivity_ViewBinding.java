/*
 * Connects MessageAllActivity's back button, tab layout and pager to their views, and routes
 * clicks on the back and search icons to onViewClicked. The search icon has no field in the
 * activity; it is kept here only so its listener can be removed. unbind clears the activity's
 * fields and both listeners, and throws if called a second time.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class MessageAllActivity_ViewBinding implements Unbinder {
  public MessageAllActivity target;

  public View backView;

  public View searchView;

  @UiThread
  public MessageAllActivity_ViewBinding(MessageAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAllActivity_ViewBinding(final MessageAllActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeat clicks that arrive before the
    // first one has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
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
    MessageAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tl = null;
    target.vp = null;

    // Removing the listeners drops the click callbacks' references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
