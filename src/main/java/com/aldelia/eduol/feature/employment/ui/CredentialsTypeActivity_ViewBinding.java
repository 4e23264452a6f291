/*
 * Connects CredentialsTypeActivity's view fields to the inflated layout and routes clicks on the
 * back and delete views to onViewClicked; unbind undoes both. The constructor must run after the
 * activity's content view is set, because every lookup is required and throws if an id is missing
 * or has the wrong type. It keeps the two clickable views so their listeners can be detached
 * later.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class CredentialsTypeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here marks the bindings as already cleared.
     */
    public CredentialsTypeActivity target;

    /**
     * Kept only so unbind can remove the click listeners installed on these views.
     */
    public View searchDeleteView;
    public View backView;

    @UiThread
    public CredentialsTypeActivity_ViewBinding(CredentialsTypeActivity target) {
        // Searches from the window's decor view, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CredentialsTypeActivity_ViewBinding(final CredentialsTypeActivity target, View source) {
        this.target = target;

        target.trades_categories_left_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_left_recyclerview, "field 'trades_categories_left_recyclerview'", RecyclerView.class);
        target.trades_categories_right_recyclerview = Utils.findRequiredViewAsType(source, R.id.trades_categories_right_recyclerview, "field 'trades_categories_right_recyclerview'", RecyclerView.class);
        target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
        target.search_quick_layout = Utils.findRequiredViewAsType(source, R.id.search_quick_layout, "field 'search_quick_layout'", LinearLayout.class);
        target.search_quick_rv = Utils.findRequiredViewAsType(source, R.id.search_quick_rv, "field 'search_quick_rv'", RecyclerView.class);
        target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
        // search_delete is looked up once as a plain View for the click listener, then cast to
        // ImageView for the field.
        View view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'onViewClicked'");
        target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
        searchDeleteView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_course_details_title = Utils.findRequiredViewAsType(source, R.id.tv_course_details_title, "field 'tv_course_details_title'", TextView.class);
        // The back view gets no field, only the click binding.
        view = Utils.findRequiredView(source, R.id.trades_categories_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CredentialsTypeActivity target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trades_categories_left_recyclerview = null;
        target.trades_categories_right_recyclerview = null;
        target.load_layout = null;
        target.search_quick_layout = null;
        target.search_quick_rv = null;
        target.search_input = null;
        target.search_delete = null;
        target.tv_course_details_title = null;

        // Detaching the listeners releases the anonymous classes that still reference target.
        searchDeleteView.setOnClickListener(null);
        searchDeleteView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
