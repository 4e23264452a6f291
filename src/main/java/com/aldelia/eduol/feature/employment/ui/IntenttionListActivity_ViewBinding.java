/*
 * Connects IntenttionListActivity's annotated views and click handler to its inflated layout. The
 * constructor finds each view by id, stores it in the activity's fields, and routes clicks on the
 * add row and the back button to onClick; unbind undoes this. The two listener views are kept only
 * so unbind can detach their listeners.
 */
package com.aldelia.eduol.feature.employment.ui;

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

public class IntenttionListActivity_ViewBinding implements Unbinder {
    public IntenttionListActivity target;

    public View addIntentionView;
    public View backView;

    @UiThread
    public IntenttionListActivity_ViewBinding(IntenttionListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntenttionListActivity_ViewBinding(final IntenttionListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", LinearLayout.class);
        target.tv_intenttion_num = Utils.findRequiredViewAsType(source, R.id.tv_intenttion_num, "field 'tv_intenttion_num'", TextView.class);
        // If a required view is missing, the lookup throws, and this description names the field
        // and method in the message.
        view = Utils.findRequiredView(source, R.id.ll_add_intenttion, "field 'll_add_intenttion' and method 'onClick'");
        target.ll_add_intenttion = Utils.castView(view, R.id.ll_add_intenttion, "field 'll_add_intenttion'", LinearLayout.class);
        addIntentionView = view;
        // Both listeners call the same onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntenttionListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null; clearing it
        // first marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.load_layout = null;
        target.tv_intenttion_num = null;
        target.ll_add_intenttion = null;

        addIntentionView.setOnClickListener(null);
        addIntentionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
