/*
 * Binds UserAgreementActivity's back icon and title from a root view and routes back-icon clicks
 * to onViewClicked. unbind clears both fields and removes the click listener. Both ids are
 * required; Butter Knife's Utils throws if either is missing or has the wrong type.
 */
package com.aldelia.eduol.feature.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    public UserAgreementActivity target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    public View ivUserAgreementBackView;

    @UiThread
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        // Binds against the window's decor view, so both ids must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_user_agreement_back, "field 'ivUserAgreementBack' and method 'onViewClicked'");
        target.ivUserAgreementBack = Utils.castView(view, R.id.iv_user_agreement_back, "field 'ivUserAgreementBack'", ImageView.class);
        ivUserAgreementBackView = view;
        // Debounced, so rapid repeated taps on back collapse into one finish call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The title is bound without a listener; initWebView sets its text.
        target.tvUserAgreementTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement_title, "field 'tvUserAgreementTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementActivity target = this.target;
        // Nulling target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserAgreementBack = null;
        target.tvUserAgreementTitle = null;

        ivUserAgreementBackView.setOnClickListener(null);
        ivUserAgreementBackView = null;
    }
}
