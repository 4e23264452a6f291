/*
 * Binds the tab strip and pager views of a CourseFragment from its inflated layout and clears
 * those references again on unbind.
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

public class CourseFragment_ViewBinding implements Unbinder {

    public CourseFragment target;

    @UiThread
    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type, so a layout change surfaces here.
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseFragment target = this.target;
        // A second unbind on the same binding throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its view fields are nulled, so any later unbind hits the
        // check above.
        this.target = null;

        target.stl = null;
        target.vp = null;
    }
}
