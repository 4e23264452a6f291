/*
 * Binds the four views of BaseSimpleRefreshActivity from a root view into the activity's fields
 * and clears them again on unbind.
 */
package com.aldelia.eduol.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BaseSimpleRefreshActivity_ViewBinding implements Unbinder {
    public BaseSimpleRefreshActivity target;

    @UiThread
    public BaseSimpleRefreshActivity_ViewBinding(BaseSimpleRefreshActivity target) {
        // Without an explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseSimpleRefreshActivity_ViewBinding(BaseSimpleRefreshActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.ctb = Utils.findRequiredViewAsType(source, R.id.ctb, "field 'ctb'", CustomToolBar.class);
        target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.trl = Utils.findRequiredViewAsType(source, R.id.trl, "field 'trl'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSimpleRefreshActivity target = this.target;
        // A second unbind throws, since the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctb = null;
        target.v = null;
        target.rv = null;
        target.trl = null;
    }
}
