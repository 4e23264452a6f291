/*
 * Each lookup throws an exception naming the field when the id is missing or the view has another
 * type, so a layout without one of these four ids fails at bind time. unbind nulls the same four
 * fields and refuses to run twice.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of CollectRecordActivity by resource id and clears them again on unbind.
 */
public class CollectRecordActivity_ViewBinding implements Unbinder {
    public CollectRecordActivity target;

    @UiThread
    public CollectRecordActivity_ViewBinding(CollectRecordActivity target) {
        // The one-argument form searches the activity window's decor view, so it only finds views
        // after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectRecordActivity_ViewBinding(CollectRecordActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, and that is what makes any second unbind throw.
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rvList = null;
        target.smartRefresh = null;
    }
}
