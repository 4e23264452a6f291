/*
 * Binds the guide tab strip and pager views of a HomeGuideFragment from its inflated layout and
 * nulls them again on unbind.
 */
package com.aldelia.eduol.feature.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class HomeGuideFragment_ViewBinding implements Unbinder {

    public HomeGuideFragment target;

    @UiThread
    public HomeGuideFragment_ViewBinding(HomeGuideFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type.
        target.stlGuide = Utils.findRequiredViewAsType(source, R.id.stl_guide, "field 'stlGuide'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeGuideFragment target = this.target;
        // Unbinding twice throws. Clearing the target first means a repeated call fails at this
        // check rather than touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlGuide = null;
        target.vp = null;
    }
}
