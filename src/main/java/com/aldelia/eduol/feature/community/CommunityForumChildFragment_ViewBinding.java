/*
 * Assigns the fragment's RecyclerView and TwinklingRefreshLayout fields from the given root view,
 * failing when either id is absent. Only the two-argument constructor exists, so the caller must
 * pass the fragment's inflated view. unbind sets both fields back to null, and a second call
 * throws.
 */
package com.aldelia.eduol.feature.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommunityForumChildFragment_ViewBinding implements Unbinder {
  public CommunityForumChildFragment target;

  @UiThread
  public CommunityForumChildFragment_ViewBinding(CommunityForumChildFragment target, View source) {
    this.target = target;

    target.rvCommunityForumChild = Utils.findRequiredViewAsType(source, R.id.rv_community_forum_child, "field 'rvCommunityForumChild'", RecyclerView.class);
    target.trlCommunityForumChild = Utils.findRequiredViewAsType(source, R.id.trl_community_forum_child, "field 'trlCommunityForumChild'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityForumChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.rvCommunityForumChild = null;
    target.trlCommunityForumChild = null;
  }
}
