/*
 * Binds the fragment's RecyclerView field from its inflated view and clears it on unbind(). A
 * second unbind() throws because target is already null by then.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldelia.eduol.R;

    public class CreditDetailsFragment_ViewBinding implements Unbinder {
    public CreditDetailsFragment target;

    @UiThread
    public CreditDetailsFragment_ViewBinding(CreditDetailsFragment creditDetailsFragment, View view) {
        this.target = creditDetailsFragment;
        // The view must contain rv_credit_details as a RecyclerView, or the lookup throws.
        creditDetailsFragment.rvCreditDetails = Utils.findRequiredViewAsType(view, R.id.rv_credit_details, "field 'rvCreditDetails'", RecyclerView.class);
    }

        @Override
        @CallSuper
    public void unbind() {
        CreditDetailsFragment creditDetailsFragment = this.target;
        if (creditDetailsFragment != null) {
            this.target = null;
            creditDetailsFragment.rvCreditDetails = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
    }
