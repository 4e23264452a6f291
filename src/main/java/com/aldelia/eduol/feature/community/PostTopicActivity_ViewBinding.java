/*
 * Connects PostTopicActivity to its layout. The two-argument constructor finds nine views under a
 * root view and stores them in the activity's fields. Five of those views get a click listener
 * that forwards to the activity's onViewClicked, and the same five are also kept in this object's
 * fields so unbind can detach those listeners later. unbind clears the activity's view fields and
 * the listeners, and may run only once per binding.
 */
package com.aldelia.eduol.feature.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

public class PostTopicActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run, which is how a second unbind call is
     * detected.
     */
    public PostTopicActivity target;

    /**
     * Clickable views are held here only so unbind can remove the click listeners set on them.
     * Each one is the same object stored in the matching activity field.
     */
    public View postTopicCancelView;
    public View postTopicPostView;
    public View postTopicChoiceTagView;
    public View postTopicVideoView;
    public View postTopicVideoDeleteView;

    @UiThread
    public PostTopicActivity_ViewBinding(PostTopicActivity target) {
        // Uses the window's decor view as the search root, so every id must be found somewhere in
        // the activity's whole view tree. The activity's content view must already be in place, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        PostTopicActivity target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the check above fails on any later call.
        this.target = null;

        // Code in the activity that touches these fields after unbinding will see null.
        target.tvPostTopicCancel = null;
        target.rtvPostTopicPost = null;
        target.etPostTopicTitle = null;
        target.etPostTopicContent = null;
        target.rvPostTopic = null;
        target.tvPostTopicChoiceTag = null;
        target.ivPostTopicVideo = null;
        target.rlPostTopicVideo = null;
        target.ivPostTopicVideoDelete = null;

        // Detaching matters because each listener captures the activity. Left in place, the views
        // would keep the activity reachable.
        postTopicCancelView.setOnClickListener(null);
        postTopicCancelView = null;
        postTopicPostView.setOnClickListener(null);
        postTopicPostView = null;
        postTopicChoiceTagView.setOnClickListener(null);
        postTopicChoiceTagView = null;
        postTopicVideoView.setOnClickListener(null);
        postTopicVideoView = null;
        postTopicVideoDeleteView.setOnClickListener(null);
        postTopicVideoDeleteView = null;
    }

    @UiThread
    public PostTopicActivity_ViewBinding(final PostTopicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // absent, and castView throws if the view is not a TextView. A layout mismatch therefore
        // fails while binding rather than on first use.
        view = Utils.findRequiredView(source, R.id.tv_post_topic_cancel, "field 'tvPostTopicCancel' and method 'onViewClicked'");
        target.tvPostTopicCancel = Utils.castView(view, R.id.tv_post_topic_cancel, "field 'tvPostTopicCancel'", TextView.class);
        postTopicCancelView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. All
        // five clickable views share onViewClicked, which has to tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_post_topic_post, "field 'rtvPostTopicPost' and method 'onViewClicked'");
        target.rtvPostTopicPost = Utils.castView(view, R.id.rtv_post_topic_post, "field 'rtvPostTopicPost'", RTextView.class);
        postTopicPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call and are not kept in this
        // object.
        target.etPostTopicTitle = Utils.findRequiredViewAsType(source, R.id.et_post_topic_title, "field 'etPostTopicTitle'", EditText.class);
        target.etPostTopicContent = Utils.findRequiredViewAsType(source, R.id.et_post_topic_content, "field 'etPostTopicContent'", EditText.class);
        target.rvPostTopic = Utils.findRequiredViewAsType(source, R.id.rv_post_topic, "field 'rvPostTopic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_post_topic_choice_tag, "field 'tvPostTopicChoiceTag' and method 'onViewClicked'");
        target.tvPostTopicChoiceTag = Utils.castView(view, R.id.tv_post_topic_choice_tag, "field 'tvPostTopicChoiceTag'", TextView.class);
        postTopicChoiceTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivPostTopicVideo = Utils.findRequiredViewAsType(source, R.id.iv_post_topic_video, "field 'ivPostTopicVideo'", ImageView.class);
        // The video container, not the video image, is the click target. ivPostTopicVideo inside
        // it gets no listener of its own.
        view = Utils.findRequiredView(source, R.id.rl_post_topic_video, "field 'rlPostTopicVideo' and method 'onViewClicked'");
        target.rlPostTopicVideo = Utils.castView(view, R.id.rl_post_topic_video, "field 'rlPostTopicVideo'", RelativeLayout.class);
        postTopicVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_post_topic_video_delete, "field 'ivPostTopicVideoDelete' and method 'onViewClicked'");
        target.ivPostTopicVideoDelete = Utils.castView(view, R.id.iv_post_topic_video_delete, "field 'ivPostTopicVideoDelete'", ImageView.class);
        postTopicVideoDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
