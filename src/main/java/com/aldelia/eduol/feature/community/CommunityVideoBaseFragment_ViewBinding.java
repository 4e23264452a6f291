/*
 * Binds the tab layout and the view pager of CommunityVideoBaseFragment by id from its root view,
 * and clears them on unbind.
 */
package com.aldelia.eduol.feature.community;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class CommunityVideoBaseFragment_ViewBinding implements Unbinder {
  public CommunityVideoBaseFragment target;

  @UiThread
  public CommunityVideoBaseFragment_ViewBinding(CommunityVideoBaseFragment target, View source) {
    this.target = target;

    target.tlCommunity = Utils.findRequiredViewAsType(source, R.id.tl_community, "field 'tlCommunity'", SlidingTabLayout.class);
    target.vpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vpCommunity'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityVideoBaseFragment target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCommunity = null;
    target.vpCommunity = null;
  }
}
