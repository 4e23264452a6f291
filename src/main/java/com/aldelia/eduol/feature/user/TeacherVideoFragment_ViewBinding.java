/*
 * Butter Knife binding for TeacherVideoFragment: the constructor finds recyclerView in the given
 * root view and assigns it to the fragment, and unbind clears it again. A second unbind throws,
 * because the first one nulls the target.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

/**
 * Binds TeacherVideoFragment's list from the root view passed in.
 */
public class TeacherVideoFragment_ViewBinding implements Unbinder {
    public TeacherVideoFragment target;

    @UiThread
    public TeacherVideoFragment_ViewBinding(TeacherVideoFragment target, View source) {
        this.target = target;

        // Fails at once if the layout has no view with this id or that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
