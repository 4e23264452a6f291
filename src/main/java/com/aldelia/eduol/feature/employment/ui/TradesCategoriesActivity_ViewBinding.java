/*
 * Binds TradesCategoriesActivity's views and click handlers in the ButterKnife style. The
 * constructor looks up each required view under the given root and stores it into the activity's
 * fields. It also routes clicks on the delete and back views to onViewClicked. unbind reverses
 * this by nulling the fields and removing the click listeners, and it can run only once.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

public class TradesCategoriesActivity_ViewBinding implements Unbinder {
    public TradesCategoriesActivity target;
    /**
     * Holds the delete view so unbind can remove its click listener.
     */
    public View view2131297841;
    /**
     * Holds the back view for the same reason.
     */
    public View view2131297655;

    @UiThread
    public TradesCategoriesActivity_ViewBinding(TradesCategoriesActivity target) {
        // Binds against the window's decor view, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TradesCategoriesActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind fails at the check above.
        this.target = null;
        target.trades_categories_left_recyclerview = null;
        target.trades_categories_right_recyclerview = null;
        target.load_layout = null;
        target.search_quick_layout = null;
        target.search_quick_rv = null;
        target.search_input = null;
        target.search_delete = null;
        view2131297841.setOnClickListener(null);
        view2131297841 = null;
        view2131297655.setOnClickListener(null);
        view2131297655 = null;
    }

    @UiThread
    public TradesCategoriesActivity_ViewBinding(TradesCategoriesActivity target, View source) {
        this.target = target;
        // The description string names the field in the message thrown when the view is missing or
        // has another type.
        target.trades_categories_left_recyclerview = Utils.findRequiredViewAsType(source,
                R.id.trades_categories_left_recyclerview, "field 'trades_categories_left_recyclerview'",
                RecyclerView.class);
        target.trades_categories_right_recyclerview = Utils.findRequiredViewAsType(source,
                R.id.trades_categories_right_recyclerview, "field 'trades_categories_right_recyclerview'",
                RecyclerView.class);
        target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'",
                LinearLayout.class);
        target.search_quick_layout = Utils.findRequiredViewAsType(source, R.id.search_quick_layout,
                "field 'search_quick_layout'", LinearLayout.class);
        target.search_quick_rv = Utils.findRequiredViewAsType(source, R.id.search_quick_rv,
                "field 'search_quick_rv'", RecyclerView.class);
        target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'",
                EditText.class);
        // The delete view is looked up once and serves both the field and the click binding, hence
        // the combined description.
        View view = Utils.findRequiredView(source, R.id.search_delete,
                "field 'search_delete' and method 'onViewClicked'");
        target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
        view2131297841 = view;
        // DebouncingOnClickListener drops clicks that follow too closely, so a double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        (view2131297655 = Utils.findRequiredView(source, R.id.trades_categories_back, "method 'onViewClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
