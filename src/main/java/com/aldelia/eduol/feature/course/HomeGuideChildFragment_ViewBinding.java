/*
 * Looks up the list view by the id rv inside source and stores it in the fragment's rv field, then
 * clears it on unbind. Binding must follow inflation, and unbind may run only once.
 */
package com.aldelia.eduol.feature.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

/**
 * Binds HomeGuideChildFragment's list from the root view passed in.
 */
public class HomeGuideChildFragment_ViewBinding implements Unbinder {
    public HomeGuideChildFragment target;

    @UiThread
    public HomeGuideChildFragment_ViewBinding(HomeGuideChildFragment target, View source) {
        this.target = target;

        // Throws if source has no view with that id or the view found is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGuideChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns any second unbind into the IllegalStateException above.
        this.target = null;

        target.rv = null;
    }
}
