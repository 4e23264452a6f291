/*
 * Binds the fragment's list and refresh layout from the given root view and clears both fields on
 * unbind.
 */
package com.aldelia.eduol.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BaseSimpleRefreshFragment_ViewBinding implements Unbinder {
    public BaseSimpleRefreshFragment target;

    @UiThread
    public BaseSimpleRefreshFragment_ViewBinding(BaseSimpleRefreshFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws an exception naming the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.trl = Utils.findRequiredViewAsType(source, R.id.trl, "field 'trl'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSimpleRefreshFragment target = this.target;
        // Unbinding twice throws because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.trl = null;
    }
}
