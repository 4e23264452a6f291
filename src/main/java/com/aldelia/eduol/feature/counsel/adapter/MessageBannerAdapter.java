/*
 * Shows a banner of posts where each page is a rounded cover image that turns into an inline video
 * when tapped. One player view is built in the constructor and shared by every page. A tap
 * detaches it from its current container, restores the previous page's cover, moves the play flag
 * to the tapped post, attaches the player there and starts the first URL entry's video. The host
 * screen is expected to forward pause, resume and destroy so the shared player stops, continues or
 * is released with it.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.MyVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MessageBannerAdapter extends BannerAdapter<PostsLocalBean, MessageBannerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Single player moved between pages; a view can have only one parent, which is why it is
     * detached before being added to another page.
     */
    private MyVideoPlayer myVideoPlayer;
    /**
     * Post whose play flag is set, so the flag can be cleared when another page starts playing.
     */
    private PostsLocalBean playingData;
    /**
     * Holder currently showing the player, so its cover can be restored when another page takes
     * over.
     */
    private ViewHolder playingHolder;

    public MessageBannerAdapter(Context context,List<PostsLocalBean> data) {
        super(data);
        mContext = context;
        // initPlayer reads mContext, so it must run after the field is assigned.
        initPlayer();
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_banner, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindView(ViewHolder holder, PostsLocalBean data, int position, int size) {
        // Visibility follows the post's play flag, not holder state, so a recycled holder bound to
        // another post shows that post's own cover or player.
        holder.flPlayer.setVisibility(data.isPlayState() ? View.VISIBLE : View.GONE);
        holder.rlCover.setVisibility(data.isPlayState() ? View.GONE : View.VISIBLE);
        // The post must have at least one URL entry; the first entry supplies the cover path.
        String imgUrl = "https://cdn.example/" + data.getUrls().get(0).getFirstImgUrl();
        MyUtils.loadRoundImage(mContext,holder.ivCover,imgUrl,6);
        holder.rlCover.setOnClickListener(v -> {
            holder.rlCover.setVisibility(View.GONE);
            holder.flPlayer.setVisibility(View.VISIBLE);

            // The player is set up only when this page's container is empty; tapping a page that
            // already holds the player just repeats the visibility swap.
            if (holder.flPlayer.getChildCount() <= 0) {
                ViewGroup viewGroup = (ViewGroup) myVideoPlayer.getParent();
                if (viewGroup != null) {
                    // Emptying the old container releases the shared player so addView below does
                    // not fail on a view that still has a parent.
                    viewGroup.removeAllViews();
                }
                // The identity check keeps the tapped page from hiding itself when it was also the
                // last page played.
                if (playingHolder != null && playingHolder != holder) {
                    playingHolder.flPlayer.setVisibility(View.GONE);
                    playingHolder.rlCover.setVisibility(View.VISIBLE);
                }
                if (playingData != null) {
                    // Clearing the old post's flag leaves at most one post marked as playing, so
                    // rebinding that post shows its cover.
                    playingData.setPlayState(false);
                }
                data.setPlayState(true);
                playingData = data;
                playingHolder = holder;
                holder.flPlayer.addView(myVideoPlayer);
                //开始播放
                String videoUrl = "https://cdn.example/" + data.getUrls().get(0).getVideoUrl();
                play(videoUrl);
            }


        });
    }

    private void play(String videoUrl) {
        // 【标题栏】
        myVideoPlayer.setUp(videoUrl, true, "");
        // Runs only after the player has been added to the tapped page's container.
        myVideoPlayer.startPlayLogic();
    }

    private void initPlayer() {
        // The null check makes repeat calls a no-op. It hides the back, fullscreen, share and
        // setting buttons and both time labels, clears the bottom bar background and restyles the
        // seek bar.
        if (myVideoPlayer == null) {
            myVideoPlayer = new MyVideoPlayer(mContext);
            myVideoPlayer.getBackButton().setVisibility(View.GONE);
            myVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            myVideoPlayer.getShareBtn().setVisibility(View.GONE);
            myVideoPlayer.getSettingBtn().setVisibility(View.GONE);
            myVideoPlayer.getCurrentTextView().setVisibility(View.GONE);
            myVideoPlayer.getTotalTextView().setVisibility(View.GONE);
            myVideoPlayer.getBottomLayout().setBackground(null);
            myVideoPlayer.getSeekBarProgress().setThumb(mContext.getResources().getDrawable(R.mipmap.icon_video_seek_thumb));
            myVideoPlayer.getSeekBarProgress().setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_video_seek_progress));
        }
    }

    public void onDestroy() {
        if (myVideoPlayer != null) {
            myVideoPlayer.getCurrentPlayer().release();
        }
    }

    public void onPause() {
        // Pauses only while playing, so calling it when idle or already paused does nothing.
        if (myVideoPlayer != null && myVideoPlayer.getCurrentPlayer().isInPlayingState()) {
            myVideoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    public void onResume() {
        // 5 is the player's paused state
        if (myVideoPlayer != null && myVideoPlayer.getCurrentPlayer() != null && myVideoPlayer.getCurrentPlayer().getCurrentState() == 5){
            myVideoPlayer.getCurrentPlayer().onVideoResume();
        }
    }



    /**
     * Caches the cover container, player container and cover image from the banner item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlCover;
        public FrameLayout flPlayer;
        public ImageView ivCover;

        public ViewHolder(View view) {
            super(view);
            rlCover = view.findViewById(R.id.rl_cover);
            flPlayer = view.findViewById(R.id.fl_player);
            ivCover = view.findViewById(R.id.iv_cover);
        }
    }
}
