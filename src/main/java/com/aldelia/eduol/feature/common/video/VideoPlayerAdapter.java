/*
 * Binds a list of posts to rows and shares one MyVideoPlayer across them, moving it into whichever
 * row is marked as playing. convert fills the counters, avatar, like and share icons, cover and
 * optional wechat badge, registers child click ids, and then attaches the shared player to the
 * playing row and starts its first URL. When a video completes, the player's callback marks the
 * row at currentPosition as watched and rebinds it, which swaps that row's share icon. Callers
 * must therefore keep currentPosition in step with the playing row. onPause, onResume and
 * onDestroy forward the lifecycle to the shared player.
 */
package com.aldelia.eduol.feature.common.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.MyVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;

public class VideoPlayerAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Created once and moved between rows instead of giving each row its own player.
     */
    private MyVideoPlayer myVideoPlayer;
    /**
     * Adapter position used by the completion callback; it defaults to 0 until setCurrentPosition
     * is called.
     */
    private int currentPosition = 0;

    public VideoPlayerAdapter(Context mContext, List<PostsLocalBean> data) {
        super(R.layout.item_video_player, data);
        this.mContext = mContext;
        // Creating the player here ensures it exists before any row is bound.
        initPlayer();
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsLocalBean bean) {
        // Any exception while binding is printed and swallowed, so the row stays partly bound.
        try {
            // A like count of zero or below shows the text "赞" instead of a number.
            helper.setText(R.id.tv_like, bean.getLikeCount() <= 0 ? "赞" : String.valueOf(bean.getLikeCount()))
                    .setText(R.id.tv_comment, String.valueOf(bean.getCommentCount()))
                    .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(bean.getUserNickName()))
                    .setText(R.id.tv_title, bean.getTitle());
            MyUtils.loadUserPic(mContext, helper.getView(R.id.rl_user_pic), bean.getPhotoUrl(), bean.getIsVip());
            TextView tvLike = helper.getView(R.id.tv_like);
            TextView tvShare = helper.getView(R.id.tv_share);

            // Only likeState 1 selects the liked icon; any other value shows the plain one.
            if (bean.getLikeState() == 1) {
                tvLike.setCompoundDrawables(null, MyUtils.getDrawableBounds(mContext, R.mipmap.icon_video_player_liked), null, null);
            } else {
                tvLike.setCompoundDrawables(null, MyUtils.getDrawableBounds(mContext, R.mipmap.icon_video_player_like), null, null);
            }
            // Once a video has been watched to the end, the share icon becomes the wechat icon.
            if (bean.isWatchOver()) {
                tvShare.setCompoundDrawables(null, MyUtils.getDrawableBounds(mContext, R.mipmap.icon_video_player_wechat), null, null);
            } else {
                tvShare.setCompoundDrawables(null, MyUtils.getDrawableBounds(mContext, R.mipmap.icon_video_player_share), null, null);
            }

            ImageView ivCover = helper.getView(R.id.iv_cover);
            // The cover loads only when the post has at least one url entry.
            if (bean.getUrls() != null && !bean.getUrls().isEmpty()) {
                Glide.with(mContext)
                        .load("https://upload.cdn.example/" + bean.getUrls().get(0).getFirstImgUrl())
                        .apply(new RequestOptions().centerInside())
                        .into(ivCover);
            }

            ImageView ivAddWechat = helper.getView(R.id.iv_add_wechat);
            // The animated badge is shown and loaded only when the post has a wechat value.
            if (TextUtils.isEmpty(bean.getWechat())) {
                ivAddWechat.setVisibility(View.GONE);
            } else {
                ivAddWechat.setVisibility(View.VISIBLE);
                ApngImageLoader.getInstance().displayApng("assets://apng/icon_video_add_wechat.png", ivAddWechat, new ApngImageLoader.ApngConfig(999999, true));
            }

            // These ids are reported through the adapter's child click listener.
            helper.addOnClickListener(R.id.iv_dismiss)
                    .addOnClickListener(R.id.iv_search)
                    .addOnClickListener(R.id.iv_more)
                    .addOnClickListener(R.id.tv_like)
                    .addOnClickListener(R.id.tv_comment)
                    .addOnClickListener(R.id.tv_share)
                    .addOnClickListener(R.id.rtv_write)
                    .addOnClickListener(R.id.iv_add_wechat);

            FrameLayout flPlayer = helper.getView(R.id.fl_player);
            // The player frame and the cover are never visible at the same time.
            flPlayer.setVisibility(bean.isPlayState() ? View.VISIBLE : View.GONE);
            ivCover.setVisibility(bean.isPlayState() ? View.GONE : View.VISIBLE);
            if (bean.isPlayState()) {
                // The player is attached only to an empty frame. Detaching it calls removeAllViews
                // on its old parent, which removes every child of that parent, not just the
                // player.
                if (flPlayer.getChildCount() <= 0) {
                    if (myVideoPlayer.getParent() != null) {
                        ((ViewGroup) myVideoPlayer.getParent()).removeAllViews();
                    }
                    flPlayer.addView(myVideoPlayer);
                }
                // Every bind of a playing row calls play again, including the rebind requested by
                // the completion callback; a missing url list throws and is caught above.
                play("https://upload.cdn.example/" + bean.getUrls().get(0).getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlayer() {
        if (myVideoPlayer == null) {
            myVideoPlayer = new MyVideoPlayer(mContext);
            myVideoPlayer.getBackButton().setVisibility(View.GONE);
            myVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            myVideoPlayer.getShareBtn().setVisibility(View.GONE);
            myVideoPlayer.getSettingBtn().setVisibility(View.GONE);
            myVideoPlayer.getCurrentTextView().setVisibility(View.GONE);
            myVideoPlayer.getTotalTextView().setVisibility(View.GONE);
            myVideoPlayer.getSeekBarProgress().setVisibility(View.GONE);
            myVideoPlayer.setProgressBarMarginBottom(54);
            // Touch gestures on the video surface are turned off for the list player.
            myVideoPlayer.setIsTouchWiget(false);
            myVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    // Marks the item at currentPosition as watched and asks for that row to be
                    // rebound.
                    getItem(currentPosition).setWatchOver(true);
                    notifyItemChanged(currentPosition);
                }
            });
        }
    }

    /**
     * Sets up the shared player with an empty title and starts it right away.
     */
    public void play(String url) {
        myVideoPlayer.setUp(url, true, "");
        myVideoPlayer.startPlayLogic();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void onDestroy() {
        if (myVideoPlayer != null) {
            myVideoPlayer.getCurrentPlayer().release();
        }
    }

    public void onPause() {
        // Pauses only if the player is currently playing.
        if (myVideoPlayer != null && myVideoPlayer.getCurrentPlayer().isInPlayingState()) {
            myVideoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    public void onResume() {
        // Resumes only from the paused state, so a player that was never started or has finished
        // is not restarted.
        if (myVideoPlayer != null && myVideoPlayer.getCurrentPlayer() != null && myVideoPlayer.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE) {
            myVideoPlayer.getCurrentPlayer().onVideoResume();
        }
    }
}
