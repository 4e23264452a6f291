/*
 * Binds the recommend list and the refresh layout of CommunityRecommendFragment by id from its
 * root view, and clears them again on unbind.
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

public class CommunityRecommendFragment_ViewBinding implements Unbinder {
  public CommunityRecommendFragment target;

  @UiThread
  public CommunityRecommendFragment_ViewBinding(CommunityRecommendFragment target, View source) {
    this.target = target;

    target.rvCommunityRecommend = Utils.findRequiredViewAsType(source, R.id.rv_community_recommend, "field 'rvCommunityRecommend'", RecyclerView.class);
    target.trlCommunityRecommend = Utils.findRequiredViewAsType(source, R.id.trl_community_recommend, "field 'trlCommunityRecommend'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRecommendFragment target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views so they are not kept after
    // unbinding.
    target.rvCommunityRecommend = null;
    target.trlCommunityRecommend = null;
  }
}
