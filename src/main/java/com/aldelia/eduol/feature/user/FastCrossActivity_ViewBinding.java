/*
 * ButterKnife binder for FastCrossActivity that sets rvComment from the given root view, or from
 * the window's decor view when no root is passed. unbind() clears the field and the target, and a
 * second call throws instead of clearing again.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class FastCrossActivity_ViewBinding implements Unbinder {
    public FastCrossActivity target;

    @UiThread
    public FastCrossActivity_ViewBinding(FastCrossActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FastCrossActivity_ViewBinding(FastCrossActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no recyclerView id or the view has
        // another type.
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvComment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FastCrossActivity target = this.target;
        // A null target means unbind() already ran, so a repeat call fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvComment = null;
    }
}
