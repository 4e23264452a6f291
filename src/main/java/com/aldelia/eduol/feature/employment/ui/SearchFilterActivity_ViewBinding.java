/*
 * Links SearchFilterActivity's six view fields to views found by id under a root view, and sets
 * them to null again on unbind.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.widget.GetHeightListView;
import com.ruffian.library.RTextView;

public class SearchFilterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound; unbind sets it to null so that a second unbind can be
     * detected.
     */
    public SearchFilterActivity target;

    @UiThread
    public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
        // With no explicit root, the search runs over the window's decor view, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFilterActivity_ViewBinding(SearchFilterActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.mBackTv = Utils.findRequiredViewAsType(source, R.id.search_filter_back, "field 'mBackTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.search_filter_title, "field 'mTitleTv'", TextView.class);
        target.mFilterListView = Utils.findRequiredViewAsType(source, R.id.search_filter_list, "field 'mFilterListView'", GetHeightListView.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.search_filter_save, "field 'mSaveTv'", RTextView.class);
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
        target.search_filter_recyclerview = Utils.findRequiredViewAsType(source, R.id.search_filter_recyclerview, "field 'search_filter_recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFilterActivity target = this.target;
        // Calling unbind a second time throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.mBackTv = null;
        target.mTitleTv = null;
        target.mFilterListView = null;
        target.mSaveTv = null;
        target.mRlLoading = null;
        target.search_filter_recyclerview = null;
    }
}
