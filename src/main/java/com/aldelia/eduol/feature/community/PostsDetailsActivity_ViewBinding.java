/*
 * Connects PostsDetailsActivity to its layout. The two-argument constructor finds 37 views under a
 * root view and stores them in the activity's fields. It then wires 16 views to one of two click
 * handlers: onNeedLoginViewClicked for six of them and onViewClicked for the other ten. Four
 * clickable views, those with fl_ ids, are bound only for their clicks and have no activity field.
 * All sixteen clickable views are also kept here, so unbind can detach their listeners after
 * clearing the activity's fields. unbind works once per binding.
 */
package com.aldelia.eduol.feature.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.aldelia.eduol.R;
import com.ruffian.library.RTextView;

/**
 * Holds the bound activity plus one reference per view that received a listener. These two sets of
 * fields are exactly what unbind has to undo.
 */
public class PostsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the binding as released.
     */
    public PostsDetailsActivity target;

    /**
     * Each of these sixteen fields is the exact view given a listener in the constructor. unbind
     * calls setOnClickListener(null) on every one of them, so all must be assigned by then.
     */
    public View postsDetailsPicView;
    public View postsDetailsCommentView;
    public View postsDetailsShareView;
    public View postsDetailsLikeView;
    public View postsDetailsVideoView;
    public View postDetailsWriteView;
    public View backView;
    public View moreView;
    public View qrCodeView;
    public View attentionView;
    public View phoneView;
    public View wechatView;
    /**
     * The last four fields hold the fl_ views. They exist only to carry a listener and have no
     * counterpart field in the activity.
     */
    public View likedCountView;
    public View dislikeView;
    public View wechatShareView;
    public View friendsCircleView;

    @UiThread
    public PostsDetailsActivity_ViewBinding(PostsDetailsActivity target) {
        // Searches the whole window's view tree from the decor view, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostsDetailsActivity_ViewBinding(final PostsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run in a fixed order. The first missing id or wrong view type throws and stops
        // the constructor, so activity fields later in the order stay unset.
        target.tvPostsDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_posts_details_title, "field 'tvPostsDetailsTitle'", TextView.class);
        target.rlUserPic = Utils.findRequiredViewAsType(source, R.id.rl_user_pic, "field 'rlUserPic'", RelativeLayout.class);
        target.ivPostsDetailsVip = Utils.findRequiredViewAsType(source, R.id.iv_posts_details_vip, "field 'ivPostsDetailsVip'", ImageView.class);
        // The author picture goes to onNeedLoginViewClicked, not onViewClicked. The description
        // names both the field and the method, so an error for a missing id reports both.
        view = Utils.findRequiredView(source, R.id.iv_posts_details_pic, "field 'ivPostsDetailsPic' and method 'onNeedLoginViewClicked'");
        target.ivPostsDetailsPic = Utils.castView(view, R.id.iv_posts_details_pic, "field 'ivPostsDetailsPic'", ImageView.class);
        postsDetailsPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedLoginViewClicked(p0);
            }
        });
        target.tvPostsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_posts_details_name, "field 'tvPostsDetailsName'", TextView.class);
        // Title, name, content and date views are plain fields. The activity fills them and never
        // gets clicks from them through this binding.
        target.tvPostsDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_posts_details_content, "field 'tvPostsDetailsContent'", TextView.class);
        target.tvPostsDetailsDate = Utils.findRequiredViewAsType(source, R.id.tv_posts_details_date, "field 'tvPostsDetailsDate'", TextView.class);
        target.rvPostsDetails = Utils.findRequiredViewAsType(source, R.id.rv_posts_details, "field 'rvPostsDetails'", RecyclerView.class);
        // The comment icon and comment label get no listener of their own. Only the
        // rl_posts_details_comment container bound next is wired.
        target.ivPostsDetailsComment = Utils.findRequiredViewAsType(source, R.id.iv_posts_details_comment, "field 'ivPostsDetailsComment'", ImageView.class);
        target.rtvPostsDetailsComment = Utils.findRequiredViewAsType(source, R.id.rtv_posts_details_comment, "field 'rtvPostsDetailsComment'", RTextView.class);
        // Comment area clicks go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_posts_details_comment, "field 'rlPostsDetailsComment' and method 'onViewClicked'");
        target.rlPostsDetailsComment = Utils.castView(view, R.id.rl_posts_details_comment, "field 'rlPostsDetailsComment'", RelativeLayout.class);
        postsDetailsCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Share icon clicks go to onViewClicked. The activity has to distinguish them from the
        // comment area by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_posts_details_share, "field 'ivPostsDetailsShare' and method 'onViewClicked'");
        target.ivPostsDetailsShare = Utils.castView(view, R.id.iv_posts_details_share, "field 'ivPostsDetailsShare'", ImageView.class);
        postsDetailsShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The like icon is the second view routed to onNeedLoginViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_posts_details_like, "field 'ivPostsDetailsLike' and method 'onNeedLoginViewClicked'");
        target.ivPostsDetailsLike = Utils.castView(view, R.id.iv_posts_details_like, "field 'ivPostsDetailsLike'", ImageView.class);
        postsDetailsLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedLoginViewClicked(p0);
            }
        });
        // The video cover image has no listener. The rl_posts_details_video container bound next
        // takes the click.
        target.ivPostsDetailsVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_posts_details_video_cover, "field 'ivPostsDetailsVideoCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_posts_details_video, "field 'rlPostsDetailsVideo' and method 'onViewClicked'");
        target.rlPostsDetailsVideo = Utils.castView(view, R.id.rl_posts_details_video, "field 'rlPostsDetailsVideo'", RelativeLayout.class);
        postsDetailsVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llRootView is bound only as a field. It receives no listener here.
        target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        // The write area goes to onNeedLoginViewClicked, like the picture and the like icon.
        view = Utils.findRequiredView(source, R.id.ll_post_details_write, "field 'llPostDetailsWrite' and method 'onNeedLoginViewClicked'");
        target.llPostDetailsWrite = Utils.castView(view, R.id.ll_post_details_write, "field 'llPostDetailsWrite'", LinearLayout.class);
        postDetailsWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedLoginViewClicked(p0);
            }
        });
        // Back, more and QR-code icons all go to onViewClicked, each through its own listener
        // instance.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
        target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These user and state views are plain fields, including the scroll view and the comment
        // list. The activity drives them directly.
        target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
        target.svPostsDetails = Utils.findRequiredViewAsType(source, R.id.sv_posts_details, "field 'svPostsDetails'", NestedScrollView.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        // tvLikedCount is a text view distinct from the fl_liked_count view bound later, which
        // carries the click.
        target.tvLikedCount = Utils.findRequiredViewAsType(source, R.id.tv_liked_count, "field 'tvLikedCount'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        // The follow button is an RTextView from the external library. castView throws if the
        // layout uses a different class for this id.
        view = Utils.findRequiredView(source, R.id.rtv_attention, "field 'rtvAttention' and method 'onNeedLoginViewClicked'");
        target.rtvAttention = Utils.castView(view, R.id.rtv_attention, "field 'rtvAttention'", RTextView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedLoginViewClicked(p0);
            }
        });
        // Phone and wechat icons go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Empty-view text, read count and the teacher-type views are plain fields with no
        // listeners.
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
        target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
        target.ivTeacherType = Utils.findRequiredViewAsType(source, R.id.iv_teacher_type, "field 'ivTeacherType'", ImageView.class);
        target.tvTeacherType = Utils.findRequiredViewAsType(source, R.id.tv_teacher_type, "field 'tvTeacherType'", TextView.class);
        target.llTeacherType = Utils.findRequiredViewAsType(source, R.id.ll_teacher_type, "field 'llTeacherType'", LinearLayout.class);
        // Bound only for its click, so the description names just the method and the view is kept
        // only in likedCountView. It is the fifth view routed to onNeedLoginViewClicked.
        view = Utils.findRequiredView(source, R.id.fl_liked_count, "method 'onNeedLoginViewClicked'");
        likedCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedLoginViewClicked(p0);
            }
        });
        // The dislike holder is the sixth and last view routed to onNeedLoginViewClicked.
        view = Utils.findRequiredView(source, R.id.fl_dislike, "method 'onNeedLoginViewClicked'");
        dislikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNeedLoginViewClicked(p0);
            }
        });
        // fl_wechat is a different view from iv_wechat above. The two reach onViewClicked through
        // separate listeners and are held in separate fields (wechatShareView and wechatView).
        view = Utils.findRequiredView(source, R.id.fl_wechat, "method 'onViewClicked'");
        wechatShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The friends-circle holder is the last of the ten views that go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.fl_friends_circle, "method 'onViewClicked'");
        friendsCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostsDetailsActivity target = this.target;
        // A second call throws here, before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call fails the check above.
        this.target = null;

        // All 37 activity view fields are nulled. Activity code that reads them after unbinding
        // sees null.
        target.tvPostsDetailsTitle = null;
        target.rlUserPic = null;
        target.ivPostsDetailsVip = null;
        target.ivPostsDetailsPic = null;
        target.tvPostsDetailsName = null;
        target.tvPostsDetailsContent = null;
        target.tvPostsDetailsDate = null;
        target.rvPostsDetails = null;
        target.ivPostsDetailsComment = null;
        target.rtvPostsDetailsComment = null;
        target.rlPostsDetailsComment = null;
        target.ivPostsDetailsShare = null;
        target.ivPostsDetailsLike = null;
        target.ivPostsDetailsVideoCover = null;
        target.rlPostsDetailsVideo = null;
        target.llRootView = null;
        target.llPostDetailsWrite = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.ivQrCode = null;
        target.ivUserPic = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.rlState = null;
        target.svPostsDetails = null;
        target.llState = null;
        target.tvLikedCount = null;
        target.rvComment = null;
        target.rtvAttention = null;
        target.ivPhone = null;
        target.ivWechat = null;
        target.tvEmptyView = null;
        target.tvReadCount = null;
        target.ivTeacherType = null;
        target.tvTeacherType = null;
        target.llTeacherType = null;

        // Each listener captures the activity, so removing it stops the views from keeping the
        // activity reachable. The order of these removals does not matter.
        postsDetailsPicView.setOnClickListener(null);
        postsDetailsPicView = null;
        postsDetailsCommentView.setOnClickListener(null);
        postsDetailsCommentView = null;
        postsDetailsShareView.setOnClickListener(null);
        postsDetailsShareView = null;
        postsDetailsLikeView.setOnClickListener(null);
        postsDetailsLikeView = null;
        postsDetailsVideoView.setOnClickListener(null);
        postsDetailsVideoView = null;
        postDetailsWriteView.setOnClickListener(null);
        postDetailsWriteView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        // The four fl_ views have no activity field to clear. Only their listeners and holder
        // fields are released here.
        likedCountView.setOnClickListener(null);
        likedCountView = null;
        dislikeView.setOnClickListener(null);
        dislikeView = null;
        wechatShareView.setOnClickListener(null);
        wechatShareView = null;
        friendsCircleView.setOnClickListener(null);
        friendsCircleView = null;
    }
}
