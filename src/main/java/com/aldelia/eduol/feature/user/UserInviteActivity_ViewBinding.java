/*
 * Binds a UserInviteActivity to its layout. Six views are looked up by id and assigned to the
 * activity's fields. Four click targets (back, invite, copy and bind) each get a listener that
 * forwards to onViewClicked. The click views are held here so unbind can detach their listeners.
 * unbind clears all references once and throws if called again.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class UserInviteActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a repeated call.
     */
    public UserInviteActivity target;
    public View viewIvBack;
    public View viewTvInvite;
    public View viewRtvCopy;
    public View viewTvBind;

    @UiThread
    public UserInviteActivity_ViewBinding(UserInviteActivity userInviteActivity) {
        // Searches the window's decor view, so the layout must already be set on the activity.
        this(userInviteActivity, userInviteActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInviteActivity userInviteActivity = this.target;
        // Only the first unbind passes this check, because it nulls target straight away.
        if (userInviteActivity != null) {
            this.target = null;
            userInviteActivity.llTool = null;
            userInviteActivity.rtvMyCode = null;
            userInviteActivity.tvTotalPoints = null;
            userInviteActivity.tvBeInvitePoints = null;
            userInviteActivity.tvInvitePoints = null;
            userInviteActivity.etContent = null;
            // Listeners are removed before the view references are dropped, so no click reaches
            // the released activity.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            this.viewTvInvite.setOnClickListener(null);
            this.viewTvInvite = null;
            this.viewRtvCopy.setOnClickListener(null);
            this.viewRtvCopy = null;
            this.viewTvBind.setOnClickListener(null);
            this.viewTvBind = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public UserInviteActivity_ViewBinding(final UserInviteActivity userInviteActivity, View view) {
        this.target = userInviteActivity;
        // Each required lookup fails with an exception naming the quoted field if the id is
        // missing or the view has another type.
        userInviteActivity.llTool = Utils.findRequiredViewAsType(view, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        userInviteActivity.rtvMyCode = Utils.findRequiredViewAsType(view, R.id.rtv_my_code, "field 'rtvMyCode'", RTextView.class);
        userInviteActivity.tvTotalPoints = Utils.findRequiredViewAsType(view, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
        userInviteActivity.tvBeInvitePoints = Utils.findRequiredViewAsType(view, R.id.tv_be_invite_points, "field 'tvBeInvitePoints'", TextView.class);
        userInviteActivity.tvInvitePoints = Utils.findRequiredViewAsType(view, R.id.tv_invite_points, "field 'tvInvitePoints'", TextView.class);
        userInviteActivity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        // These four views are click targets only, with no activity field. The reference kept here
        // is what lets unbind clear the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.viewIvBack = findRequiredView;
        // DebouncingOnClickListener filters out rapid repeated clicks. The rest go to
        // onViewClicked, which switches on the view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInviteActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_invite, "method 'onViewClicked'");
        this.viewTvInvite = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInviteActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rtv_copy, "method 'onViewClicked'");
        this.viewRtvCopy = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInviteActivity.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_bind, "method 'onViewClicked'");
        this.viewTvBind = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                userInviteActivity.onViewClicked(view2);
            }
        });
    }
}
