/*
 * Binds the tab layout and view pager fields of CreditDetailsActivity to views found by id under a
 * root view, and clears them again. Construction fills both fields, and unbind() nulls them
 * together with the stored target.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.aldelia.eduol.R;

    public class CreditDetailsActivity_ViewBinding implements Unbinder {
    public CreditDetailsActivity target;

    @UiThread
    public CreditDetailsActivity_ViewBinding(CreditDetailsActivity creditDetailsActivity) {
        // The window's decor view is the search root, so both ids must exist somewhere in the
        // activity's window.
        this(creditDetailsActivity, creditDetailsActivity.getWindow().getDecorView());
    }

        @Override
        @CallSuper
    public void unbind() {
        CreditDetailsActivity creditDetailsActivity = this.target;
        if (creditDetailsActivity != null) {
            this.target = null;
            creditDetailsActivity.ctlCreditDetails = null;
            creditDetailsActivity.vpCreditDetails = null;
            return;
        }
        // target is null only after an earlier unbind(), so a second call fails here instead of
        // silently doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public CreditDetailsActivity_ViewBinding(CreditDetailsActivity creditDetailsActivity, View view) {
        this.target = creditDetailsActivity;
        // The lookup throws if the id is missing or the view has another type, and the quoted
        // string names the field in that error.
        creditDetailsActivity.ctlCreditDetails = Utils.findRequiredViewAsType(view, R.id.ctl_credit_details, "field 'ctlCreditDetails'", SegmentTabLayout.class);
        creditDetailsActivity.vpCreditDetails = Utils.findRequiredViewAsType(view, R.id.vp_credit_details, "field 'vpCreditDetails'", ViewPager.class);
    }
    }
