/*
 * Shows each post as a banner page with a cover image, and on a tap moves one shared video player
 * into that page and plays the post's first video. The single player, the post it plays and the
 * holder it sits in are kept in videoPlayer, playingData and playingHolder. onBindView uses each
 * post's play flag to choose whether the cover or the player container is visible. pausePlayer,
 * resumePlayer and releasePlayer all act on that same player.
 */
package app.counsel.adapter;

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
import com.aldelia.eduol.widget.MyVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;

import app.util.AppHelper;

import java.util.List;

public class CounselBannerAdapter extends BannerAdapter<PostsLocalBean, CounselBannerAdapter.BannerViewHolder> {

    public MyVideoPlayer videoPlayer;
    public PostsLocalBean playingData;
    public BannerViewHolder playingHolder;

    public Context context;

    public CounselBannerAdapter(Context context, List<PostsLocalBean> list) {
        super(list);
        this.context = context;
        initPlayer();
    }

    /**
     * Called once from the constructor. The player hides its back, fullscreen, share and settings
     * buttons and both time labels, clears the bottom bar background, and swaps in a custom seek
     * thumb and progress drawable. The null check keeps an existing player if this runs again.
     */
    private void initPlayer() {
        if (videoPlayer == null) {
            videoPlayer = new MyVideoPlayer(context);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.getShareBtn().setVisibility(View.GONE);
            videoPlayer.getSettingBtn().setVisibility(View.GONE);
            videoPlayer.getCurrentTextView().setVisibility(View.GONE);
            videoPlayer.getTotalTextView().setVisibility(View.GONE);
            videoPlayer.getBottomLayout().setBackground(null);
            videoPlayer.getSeekBarProgress().setThumb(context.getResources().getDrawable(R.mipmap.icon_video_seek_thumb));
            videoPlayer.getSeekBarProgress().setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_video_seek_progress));
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, PostsLocalBean data, int position, int size) {
        // Visibility follows the stored play flag, so a recycled page shows the player only when
        // its post is the one marked as playing.
        holder.playerContainer.setVisibility(data.isPlayState() ? View.VISIBLE : View.GONE);
        holder.coverLayout.setVisibility(!data.isPlayState() ? View.VISIBLE : View.GONE);
        // A post without media shows no cover and does not play.
        if (data.getUrls() == null || data.getUrls().isEmpty()) {
            holder.coverImage.setImageDrawable(null);
            holder.coverLayout.setOnClickListener(null);
            return;
        }
        // The cover is the first media entry's first-image path with the media host prefix added,
        // drawn with a corner radius of 6.
        AppHelper.loadImageRadius(context, holder.coverImage, "http://media.example/" + data.getUrls().get(0).getFirstImgUrl(), 6);
        holder.coverLayout.setOnClickListener(v -> {
            holder.coverLayout.setVisibility(View.GONE);
            holder.playerContainer.setVisibility(View.VISIBLE);
            // If the container already holds the player for this post, tapping again does nothing
            // and playback is not restarted. A recycled page that holds it for another post sets up
            // this post's video.
            if (holder.playerContainer.getChildCount() <= 0 || playingData != data) {
                // A view can have only one parent, so the player is detached from its old
                // container first. removeAllViews empties that whole container, not only the
                // player.
                ViewGroup vp = (ViewGroup) (videoPlayer.getParent());
                if (vp != null) {
                    vp.removeAllViews();
                }
                // The page that held the player before goes back to showing its cover.
                if (playingHolder != null && playingHolder != holder) {
                    playingHolder.playerContainer.setVisibility(View.GONE);
                    playingHolder.coverLayout.setVisibility(View.VISIBLE);
                }
                // The old post's flag is cleared so that a later rebind of that post shows its
                // cover instead of an empty player container.
                if (playingData != null) {
                    playingData.setPlayState(false);
                }
                data.setPlayState(true);
                playingData = data;
                playingHolder = holder;
                holder.playerContainer.addView(videoPlayer);
                playVideo("http://media.example/" + data.getUrls().get(0).getVideoUrl());
            }
        });
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout coverLayout;
        public FrameLayout playerContainer;
        public ImageView coverImage;

        public BannerViewHolder(@androidx.annotation.NonNull View inflate) {
            super(inflate);
            coverLayout = inflate.findViewById(R.id.rl_cover);
            playerContainer = inflate.findViewById(R.id.fl_player);
            coverImage = inflate.findViewById(R.id.iv_cover);
        }
    }

    /**
     * 开启播放器
     */
    private void playVideo(String url) {
        // The player has to be set up with the URL before startPlayLogic starts playback.
        videoPlayer.setUp(url, true, "");
        videoPlayer.startPlayLogic();
    }

    /**
     * 暂停播放
     */
    public void pausePlayer() {
        // Pauses only while the player is playing; in any other state the call has no effect.
        if (videoPlayer != null && videoPlayer.getCurrentPlayer().isInPlayingState()) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    public void resumePlayer() {
        // 5 为暂停状态
        if (videoPlayer != null && videoPlayer.getCurrentPlayer() != null && videoPlayer.getCurrentPlayer().getCurrentState() == 5) {
            videoPlayer.getCurrentPlayer().onVideoResume();
        }
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        if (videoPlayer != null)
            videoPlayer.getCurrentPlayer().release();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false for attachToRoot leaves attaching the page to the banner's RecyclerView.
        return new BannerViewHolder(inflater.inflate(R.layout.item_message_banner, parent, false));
    }
}
