/*
 * Binds rvList and loadingView of CompanyDetailsDynamicFragment by id inside the given source
 * view, and both lookups are required. unbind clears the target first, throws if called a second
 * time, and then nulls both fields.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class CompanyDetailsDynamicFragment_ViewBinding implements Unbinder {
    public CompanyDetailsDynamicFragment target;

    @UiThread
    public CompanyDetailsDynamicFragment_ViewBinding(CompanyDetailsDynamicFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyDetailsDynamicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.loadingView = null;
    }
}
