/*
 * Binds the posts list and the refresh layout of CommunityHotFragment by id from its root view,
 * and clears them again on unbind.
 */
package com.aldelia.eduol.feature.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommunityHotFragment_ViewBinding implements Unbinder {
  public CommunityHotFragment target;

  @UiThread
  public CommunityHotFragment_ViewBinding(CommunityHotFragment target, View source) {
    this.target = target;

    target.rvCommunityHotPosts = Utils.findRequiredViewAsType(source, R.id.rv_community_hot_posts, "field 'rvCommunityHotPosts'", RecyclerView.class);
    target.trlCommunityHot = Utils.findRequiredViewAsType(source, R.id.trl_community_hot, "field 'trlCommunityHot'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHotFragment target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views.
    target.rvCommunityHotPosts = null;
    target.trlCommunityHot = null;
  }
}
