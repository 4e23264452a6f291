/*
 * Assigns CommunityForumActivity's tab layout, pager, toolbar and frame fields from the views
 * found under a root view, failing if any of those ids is missing. No click listeners are wired.
 * unbind nulls the same four fields and throws on a second call.
 */
package com.aldelia.eduol.feature.community;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class CommunityForumActivity_ViewBinding implements Unbinder {
  public CommunityForumActivity target;

  @UiThread
  public CommunityForumActivity_ViewBinding(CommunityForumActivity target) {
    // Searches under the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityForumActivity_ViewBinding(CommunityForumActivity target, View source) {
    this.target = target;

    target.tlCommunityForum = Utils.findRequiredViewAsType(source, R.id.tl_community_forum, "field 'tlCommunityForum'", SlidingTabLayout.class);
    target.vpCommunityForum = Utils.findRequiredViewAsType(source, R.id.vp_community_forum, "field 'vpCommunityForum'", ViewPager.class);
    target.tbCommunityForum = Utils.findRequiredViewAsType(source, R.id.tb_community_forum, "field 'tbCommunityForum'", CustomToolBar.class);
    target.flCommunityForum = Utils.findRequiredViewAsType(source, R.id.fl_community_forum, "field 'flCommunityForum'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.tlCommunityForum = null;
    target.vpCommunityForum = null;
    target.tbCommunityForum = null;
    target.flCommunityForum = null;
  }
}
