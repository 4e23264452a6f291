/*
 * Binds LiveListActivity's back button, tab layout and pager with ButterKnife. The back view is
 * found untyped, cast, kept for unbinding and given a DebouncingOnClickListener that calls
 * onViewClicked(). The tab layout and pager are looked up by type. unbind() works once, throws
 * IllegalStateException if repeated, nulls all three fields and detaches the back listener.
 */
package com.aldelia.eduol.feature.common.live;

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

public class LiveListActivity_ViewBinding implements Unbinder {
    public LiveListActivity target;

    /**
     * Held only so unbind() can remove its click listener.
     */
    public View backView;

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity target) {
        // Searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
        this.target = target;

        View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveListActivity target = this.target;
        // A null target means unbind() already ran.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.stl = null;
        target.vp = null;

        // Removing the listener stops a later tap from calling into the finished activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
