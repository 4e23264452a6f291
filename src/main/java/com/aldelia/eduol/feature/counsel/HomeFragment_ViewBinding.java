/*
 * Binds HomeFragment's views by id into its fields and sends clicks on the add-WeChat button, the
 * banner root and the dismiss icon to its onClick. Each click handler is a
 * DebouncingOnClickListener. References to the three clickable views are kept here so unbind can
 * remove their listeners and clear both its own fields and the fragment's. The binding can be
 * cleared only once, and a second unbind throws.
 */
package com.aldelia.eduol.feature.counsel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {

    public HomeFragment target;

    public View abAddWechat;
    public View rlRoot;
    public View ivDismiss;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

        View view;
        // findRequiredView fails with the given description if the layout lacks the view. The view
        // is then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.iv_add_wechat, "field 'abAddWechat' and method 'onClick'");
        target.abAddWechat = Utils.castView(view, R.id.iv_add_wechat, "field 'abAddWechat'", ImageView.class);
        abAddWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onClick'");
        target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        rlRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The dismiss icon gets a click handler but has no field on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
        ivDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // target is cleared below, so a second unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tl = null;
        target.vp = null;
        target.abAddWechat = null;
        target.rlRoot = null;

        // The listeners are removed from the views kept by this binding, because the fragment's
        // fields were already cleared above.
        abAddWechat.setOnClickListener(null);
        abAddWechat = null;

        rlRoot.setOnClickListener(null);
        rlRoot = null;

        ivDismiss.setOnClickListener(null);
        ivDismiss = null;
    }
}
