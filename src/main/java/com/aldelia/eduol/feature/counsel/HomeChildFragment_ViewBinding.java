/*
 * Looks up the list view by the id rv inside source and stores it in the fragment's recyclerView
 * field, then clears that field again on unbind. Construction must come after the view is
 * inflated, and unbind may run at most once.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

/**
 * Binds HomeChildFragment's list from the root view passed in.
 */
public class HomeChildFragment_ViewBinding implements Unbinder {
    public HomeChildFragment target;

    @UiThread
    public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has that id or the view is not a RecyclerView,
        // naming the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the field makes a second unbind hit the check above
        // rather than touch the fragment again.
        this.target = null;

        target.recyclerView = null;
    }
}
