/*
 * Binds a UserOperateActivity to its layout. The back, search and edit views are assigned to the
 * activity's fields, and each gets a listener that forwards to onViewClicked. The tab layout and
 * pager are only assigned. The three click views are also kept here so unbind can detach their
 * listeners. unbind clears every reference and throws on a second call.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class UserOperateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it to mark the bindings as cleared.
     */
    public UserOperateActivity target;
    public View viewIvBack;
    public View viewIvSearch;
    public View viewTvEdit;

    @UiThread
    public UserOperateActivity_ViewBinding(UserOperateActivity userOperateActivity) {
        // Looks views up from the window's decor view, so the content layout must be set first.
        this(userOperateActivity, userOperateActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        UserOperateActivity userOperateActivity = this.target;
        if (userOperateActivity != null) {
            // Target is cleared first, so any later unbind hits the exception below.
            this.target = null;
            userOperateActivity.ivBack = null;
            userOperateActivity.ivSearch = null;
            userOperateActivity.tvEdit = null;
            userOperateActivity.slidingTabLayout = null;
            userOperateActivity.viewPager = null;
            // Each click listener is removed before its view reference is dropped.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewIvSearch.setOnClickListener(null);
            this.viewIvSearch = null;
            this.viewTvEdit.setOnClickListener(null);
            this.viewTvEdit = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public UserOperateActivity_ViewBinding(final UserOperateActivity userOperateActivity, View view) {
        this.target = userOperateActivity;
        // Each click view is found once, cast for the activity field and kept uncast here. The
        // description names both the field and the method, so an absent id reports both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        userOperateActivity.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks. The rest are passed to
        // onViewClicked with the clicked view.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userOperateActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        userOperateActivity.ivSearch = Utils.castView(findRequiredView2, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        this.viewIvSearch = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userOperateActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        userOperateActivity.tvEdit = Utils.castView(findRequiredView3, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        this.viewTvEdit = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userOperateActivity.onViewClicked(view2);
            }
        });
        // The tab layout and pager get no listeners here; the activity wires them together itself.
        userOperateActivity.slidingTabLayout = Utils.findRequiredViewAsType(view, R.id.stl, "field 'slidingTabLayout'", SlidingTabLayout.class);
        userOperateActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.vp, "field 'viewPager'", ViewPager.class);
    }
}
