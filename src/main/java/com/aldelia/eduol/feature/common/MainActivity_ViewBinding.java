/*
 * Binds MainActivity's views from a root view and routes clicks on the three step overlays to
 * onViewClicked1. The constructor fills the activity's fields, and unbind clears them and detaches
 * the click listeners. Each id is required, and Butter Knife's Utils throws when a view is missing
 * or has the wrong type.
 */
package com.aldelia.eduol.feature.common;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.flyco.tablayout.CommonTabLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.MainToolBar;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as released.
     */
    public MainActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    public View rlStepOneView;

    public View rlStepTwoView;

    public View rlStepThreeView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so every bound id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", CommonTabLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
        target.tbMain = Utils.findRequiredViewAsType(source, R.id.tb_main, "field 'tbMain'", MainToolBar.class);
        // One local view variable is reused for each clickable overlay before it is cast into its
        // field.
        view = Utils.findRequiredView(source, R.id.rl_step_one, "field 'rlStepOne' and method 'onViewClicked1'");
        target.rlStepOne = Utils.castView(view, R.id.rl_step_one, "field 'rlStepOne'", RelativeLayout.class);
        rlStepOneView = view;
        // The debouncing listener drops clicks that arrive too close together, so a quick double
        // tap cannot skip a guide step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_step_two, "field 'rlStepTwo' and method 'onViewClicked1'");
        target.rlStepTwo = Utils.castView(view, R.id.rl_step_two, "field 'rlStepTwo'", RelativeLayout.class);
        rlStepTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_step_three, "field 'rlStepThree' and method 'onViewClicked1'");
        target.rlStepThree = Utils.castView(view, R.id.rl_step_three, "field 'rlStepThree'", RelativeLayout.class);
        rlStepThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;
        target.tlMain = null;
        target.llMain = null;
        target.tbMain = null;
        target.rlStepOne = null;
        target.rlStepTwo = null;
        target.rlStepThree = null;

        rlStepOneView.setOnClickListener(null);
        rlStepOneView = null;
        rlStepTwoView.setOnClickListener(null);
        rlStepTwoView = null;
        rlStepThreeView.setOnClickListener(null);
        rlStepThreeView = null;
    }
}
