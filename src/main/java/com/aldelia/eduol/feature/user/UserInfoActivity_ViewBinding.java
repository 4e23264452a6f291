/*
 * Connects a UserInfoActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It attaches click listeners to six LinearLayout rows and to
 * the save view, and every listener forwards to the activity's single onViewClicked handler. The
 * clickable views are also kept in this object's fields so that unbind can later detach their
 * listeners and null every reference. Binding happens once, after the layout is in place, and a
 * second unbind throws.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    public UserInfoActivity target;
    /**
     * Clickable views are kept apart from the activity fields so unbind can remove the listeners
     * attached to them. viewRtvSave has no matching activity field.
     */
    public View viewLlUserPic;
    public View viewLlUserName;
    public View viewLlUserSex;
    public View viewLlUserBirth;
    public View viewLlUserArea;
    public View viewLlEducation;
    public View viewRtvSave;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity userInfoActivity) {
        // Uses the window's decor view as the search root, so each id is found anywhere in the
        // activity's content. The window must already hold the layout, or the required lookups
        // fail.
        this(userInfoActivity, userInfoActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local first. A null target means the bindings were already cleared,
        // and control falls through to the exception below.
        UserInfoActivity userInfoActivity = this.target;
        if (userInfoActivity != null) {
            this.target = null;
            // Nulls every view field the constructor set, which releases the activity's references
            // to its views.
            userInfoActivity.rlUserPic = null;
            userInfoActivity.ivUserPic = null;
            userInfoActivity.tvUserName = null;
            userInfoActivity.tvUserSex = null;
            userInfoActivity.tvUserBirth = null;
            userInfoActivity.tvUserArea = null;
            userInfoActivity.llUserPic = null;
            userInfoActivity.llUserName = null;
            userInfoActivity.llUserSex = null;
            userInfoActivity.llUserBirth = null;
            userInfoActivity.llUserArea = null;
            userInfoActivity.tvUserEducation = null;
            userInfoActivity.llEducation = null;
            userInfoActivity.ctCompileDate = null;
            // Each click listener is cleared before its reference is dropped, so the views no
            // longer call back into the released activity.
            this.viewLlUserPic.setOnClickListener(null);
            this.viewLlUserPic = null;
            this.viewLlUserName.setOnClickListener(null);
            this.viewLlUserName = null;
            this.viewLlUserSex.setOnClickListener(null);
            this.viewLlUserSex = null;
            this.viewLlUserBirth.setOnClickListener(null);
            this.viewLlUserBirth = null;
            this.viewLlUserArea.setOnClickListener(null);
            this.viewLlUserArea = null;
            this.viewLlEducation.setOnClickListener(null);
            this.viewLlEducation = null;
            this.viewRtvSave.setOnClickListener(null);
            this.viewRtvSave = null;
            return;
        }
        // Reached only on a second unbind, because the first one sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity userInfoActivity, View view) {
        // Target is set first so unbind can tell the bound state from the cleared state.
        this.target = userInfoActivity;
        // findRequiredViewAsType fails with an exception whose message includes the quoted
        // description if the id is absent or the view is not of the given class.
        userInfoActivity.rlUserPic = Utils.findRequiredViewAsType(view, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
        userInfoActivity.ivUserPic = Utils.findRequiredViewAsType(view, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
        userInfoActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        userInfoActivity.tvUserSex = Utils.findRequiredViewAsType(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        userInfoActivity.tvUserBirth = Utils.findRequiredViewAsType(view, R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
        userInfoActivity.tvUserArea = Utils.findRequiredViewAsType(view, R.id.tv_user_area, "field 'tvUserArea'", TextView.class);
        // For views that are both fields and click targets, the plain view is found once. It is
        // then cast for the activity field and kept uncast in viewLlUserPic for unbind. The
        // description names both uses, so a missing id reports the field and the method together.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_user_pic, "field 'llUserPic' and method 'onViewClicked'");
        userInfoActivity.llUserPic = Utils.castView(findRequiredView, R.id.ll_user_pic, "field 'llUserPic'", LinearLayout.class);
        this.viewLlUserPic = findRequiredView;
        // DebouncingOnClickListener filters out rapid repeated clicks. doClick then passes the
        // clicked view to onViewClicked, where the activity can tell the rows apart by id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoActivity.onViewClicked(view2);
            }
        });
        // Same pattern as the picture row. Each row gets its own listener instance, and all of
        // them call the same handler.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
        userInfoActivity.llUserName = Utils.castView(findRequiredView2, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
        this.viewLlUserName = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_user_sex, "field 'llUserSex' and method 'onViewClicked'");
        userInfoActivity.llUserSex = Utils.castView(findRequiredView3, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
        this.viewLlUserSex = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_user_birth, "field 'llUserBirth' and method 'onViewClicked'");
        userInfoActivity.llUserBirth = Utils.castView(findRequiredView4, R.id.ll_user_birth, "field 'llUserBirth'", LinearLayout.class);
        this.viewLlUserBirth = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.ll_user_area, "field 'llUserArea' and method 'onViewClicked'");
        userInfoActivity.llUserArea = Utils.castView(findRequiredView5, R.id.ll_user_area, "field 'llUserArea'", LinearLayout.class);
        this.viewLlUserArea = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoActivity.onViewClicked(view2);
            }
        });
        // The education text is looked up between the area and education rows. Each lookup is
        // independent of the others, so their order has no effect.
        userInfoActivity.tvUserEducation = Utils.findRequiredViewAsType(view, R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
        userInfoActivity.llEducation = Utils.castView(findRequiredView6, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
        this.viewLlEducation = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoActivity.onViewClicked(view2);
            }
        });
        // The field is named ctCompileDate while the id is ct_compile_data; the binding goes by
        // the id.
        userInfoActivity.ctCompileDate = Utils.findRequiredViewAsType(view, R.id.ct_compile_data, "field 'ctCompileDate'", CustomToolBar.class);
        // The save view is only a click target. It is not cast or assigned to any activity field,
        // only kept in viewRtvSave for unbind.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.rtv_save, "method 'onViewClicked'");
        this.viewRtvSave = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInfoActivity.onViewClicked(view2);
            }
        });
    }
}
