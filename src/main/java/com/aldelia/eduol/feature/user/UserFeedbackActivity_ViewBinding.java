/*
 * Connects UserFeedbackActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's matching public field, and routes clicks on the delete icon and the
 * post button to onViewClicked. unbind nulls those fields and detaches both listeners, so the
 * views are not held after teardown.
 */
package com.aldelia.eduol.feature.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
    public UserFeedbackActivity target;

    public View ivDeleteView;
    public View rtvPostView;

    @UiThread
    public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
        // With no source view given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or has the
        // wrong type.
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rtv_post, "field 'rtvPost' and method 'onViewClicked'");
        target.rtvPost = Utils.castView(view, R.id.rtv_post, "field 'rtvPost'", RTextView.class);
        rtvPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFeedbackActivity target = this.target;
        // A second unbind call throws, because target is nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvType = null;
        target.etContent = null;
        target.rvPic = null;
        target.ivCover = null;
        target.ivDelete = null;
        target.rlVideo = null;
        target.rtvPost = null;

        // The two clickable views are kept in fields only so their listeners can be removed here.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        rtvPostView.setOnClickListener(null);
        rtvPostView = null;
    }
}
