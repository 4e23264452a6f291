/*
 * Fills VideoCachingFragment's four view fields from a layout root and routes clicks on the two
 * bottom text views to its onViewClicked. unbind reverses this, clearing the fields and both click
 * listeners.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class VideoCachingFragment_ViewBinding implements Unbinder {
    public VideoCachingFragment target;

    /**
     * Kept so unbind can remove their click listeners after the fragment's fields are nulled.
     */
    public View view2131297903;
    public View view2131297904;

    @UiThread
    public VideoCachingFragment_ViewBinding(final VideoCachingFragment target, View source) {
        this.target = target;

        View view;
        target.rvCacheLoading = Utils.findRequiredViewAsType(source, R.id.rv_cache_loading, "field 'rvCacheLoading'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cache_loading_left, "field 'tvCacheLoadingLeft' and method 'onViewClicked'");
        target.tvCacheLoadingLeft = Utils.castView(view, R.id.tv_cache_loading_left, "field 'tvCacheLoadingLeft'", TextView.class);
        view2131297903 = view;
        // Repeat clicks are filtered by the debouncing listener before onViewClicked runs, and the
        // same handler serves both views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cache_loading_right, "field 'tvCacheLoadingRight' and method 'onViewClicked'");
        target.tvCacheLoadingRight = Utils.castView(view, R.id.tv_cache_loading_right, "field 'tvCacheLoadingRight'", TextView.class);
        view2131297904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCacheLoadingState = Utils.findRequiredViewAsType(source, R.id.ll_cache_loading_state, "field 'llCacheLoadingState'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCachingFragment target = this.target;
        if (target == null) {
            // Calling unbind a second time throws, because target was set to null on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCacheLoading = null;
        target.tvCacheLoadingLeft = null;
        target.tvCacheLoadingRight = null;
        target.llCacheLoadingState = null;

        // The stored views are used here because the fragment's own fields were already set to
        // null above.
        view2131297903.setOnClickListener(null);
        view2131297903 = null;
        view2131297904.setOnClickListener(null);
        view2131297904 = null;
    }
}
