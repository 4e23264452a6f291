/*
 * Connects LocationChooseActivity's public view fields to the views with matching ids under a root
 * view, and routes clicks on the delete icon to onViewClicked. The constructor fills the fields;
 * unbind empties them, removes the click listener and can succeed only once.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.widget.SlideBar;

public class LocationChooseActivity_ViewBinding implements Unbinder {
    public LocationChooseActivity target;

    public View clickView;

    @UiThread
    public LocationChooseActivity_ViewBinding(LocationChooseActivity target) {
        // Without an explicit root, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationChooseActivity_ViewBinding(LocationChooseActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The string
        // names the field in that error message.
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.location_choose_back, "field 'mBackTv'", TextView.class);
        target.mLocationRv = Utils.findRequiredViewAsType(source, R.id.location_choose_rv, "field 'mLocationRv'", RecyclerView.class);
        target.mSlideBar = Utils.findRequiredViewAsType(source, R.id.location_choose_slide, "field 'mSlideBar'", SlideBar.class);
        target.locationCityName = Utils.findRequiredViewAsType(source, R.id.location_choose_auto, "field 'locationCityName'", TextView.class);
        target.load_layout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'load_layout'", RelativeLayout.class);
        target.search_quick_layout = Utils.findRequiredViewAsType(source, R.id.search_quick_layout, "field 'search_quick_layout'", LinearLayout.class);
        target.search_quick_rv = Utils.findRequiredViewAsType(source, R.id.search_quick_rv, "field 'search_quick_rv'", RecyclerView.class);
        target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.search_delete, "field 'search_delete' and method 'onViewClicked'");
        target.search_delete = Utils.castView(view, R.id.search_delete, "field 'search_delete'", ImageView.class);
        // The delete view is kept here so unbind can remove its listener after the field is
        // cleared. DebouncingOnClickListener drops a click that follows another too quickly.
        clickView = view;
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
        LocationChooseActivity target = this.target;
        // target doubles as the bound flag. Null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set by the constructor is nulled so the activity no longer holds its views.
        target.mBackTv = null;
        target.mLocationRv = null;
        target.mSlideBar = null;
        target.locationCityName = null;
        target.load_layout = null;
        target.search_quick_layout = null;
        target.search_quick_rv = null;
        target.search_input = null;
        target.search_delete = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
