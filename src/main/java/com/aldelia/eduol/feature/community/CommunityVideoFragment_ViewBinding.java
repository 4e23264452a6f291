/*
 * Fills the fragment's RecyclerView and refresh layout fields from the inflated view by id, and
 * sets them back to null in unbind. A second unbind throws because target has already been
 * cleared.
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

public class CommunityVideoFragment_ViewBinding implements Unbinder {
  public CommunityVideoFragment target;

  @UiThread
  public CommunityVideoFragment_ViewBinding(CommunityVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or has another view type.
    target.rvCommunityVideo = Utils.findRequiredViewAsType(source, R.id.rv_community_video, "field 'rvCommunityVideo'", RecyclerView.class);
    target.trlCommunityVideo = Utils.findRequiredViewAsType(source, R.id.trl_community_video, "field 'trlCommunityVideo'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommunityVideo = null;
    target.trlCommunityVideo = null;
  }
}
