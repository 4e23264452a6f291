/*
 * Fills CommunityActivity's view fields from its layout and wires its click methods: the post
 * image calls onViewClicked, and back, search and service call the shared onClick with the tapped
 * view. Each clickable view is also kept in a field of this class so unbind can remove its
 * listener later. Every lookup is required, so a missing id fails binding. unbind clears the
 * activity's fields and the listeners and may run only once.
 */
package com.aldelia.eduol.feature.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class CommunityActivity_ViewBinding implements Unbinder {
  public CommunityActivity target;

  public View viewCommunityPost;

  public View viewBack;

  public View viewSearch;

  public View viewService;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Looks views up under the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.tlCommunity = Utils.findRequiredViewAsType(source, R.id.tl_community, "field 'tlCommunity'", SlidingTabLayout.class);
    target.vpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vpCommunity'", ViewPager.class);
    // The post image is both a bound field and a click source, so it is found once and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_community_post, "field 'ivCommunityPost' and method 'onViewClicked'");
    target.ivCommunityPost = Utils.castView(view, R.id.iv_community_post, "field 'ivCommunityPost'", ImageView.class);
    viewCommunityPost = view;
    // The debouncing listener filters rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvCommunityPostHint = Utils.findRequiredViewAsType(source, R.id.tv_community_post_hint, "field 'tvCommunityPostHint'", TextView.class);
    // Back, search and service all forward the clicked view, and CommunityActivity.onClick tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // target is nulled below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCommunity = null;
    target.vpCommunity = null;
    target.ivCommunityPost = null;
    target.tvCommunityPostHint = null;

    // Removing the listeners drops their references to the activity held through the views.
    viewCommunityPost.setOnClickListener(null);
    viewCommunityPost = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
