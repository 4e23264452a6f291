/*
 * Connects the six view fields of JobDetailActivity to the views with matching ids under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that root. unbind may be called only once, since it clears the activity reference first and
 * throws when that reference is already null.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class JobDetailActivity_ViewBinding implements Unbinder {
    public JobDetailActivity activity;

    @UiThread
    public JobDetailActivity_ViewBinding(JobDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobDetailActivity_ViewBinding(JobDetailActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws if a view is missing or of another type, and the quoted
        // field name goes into that error message.
        this.activity.mBackTv = Utils.findRequiredViewAsType(source, R.id.job_detail_back, "field 'mBackTv'", TextView.class);
        this.activity.mCollectionImg = Utils.findRequiredViewAsType(source, R.id.job_detail_collection, "field 'mCollectionImg'", ImageView.class);
        this.activity.mShareImg = Utils.findRequiredViewAsType(source, R.id.job_detail_share, "field 'mShareImg'", ImageView.class);
        this.activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.job_detail_pager, "field 'mViewPager'", ViewPager2.class);
        this.activity.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.job_detail_slide, "field 'mCoverLayout'", RelativeLayout.class);
        this.activity.mKnowsTv = Utils.findRequiredViewAsType(source, R.id.job_detail_knows, "field 'mKnowsTv'", RTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDetailActivity target = this.activity;
        // A second call finds the reference already null and throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mBackTv = null;
        target.mCollectionImg = null;
        target.mShareImg = null;
        target.mViewPager = null;
        target.mCoverLayout = null;
        target.mKnowsTv = null;
    }
}
