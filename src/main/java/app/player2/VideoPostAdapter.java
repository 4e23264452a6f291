/*
 * Binds video posts to list rows and shares one MyVideoPlayer among all of them. The constructor
 * creates the player once with its controls hidden. For the row whose post has playState set,
 * convert moves the player into that row's container and plays the post's first URL; other rows
 * show a cover image instead. The host sets position with setPosition, and the completion callback
 * uses it to mark that post as watched and rebind the row, which switches its share icon. release,
 * pause and resume act on the shared player so the host can tie it to its own lifecycle.
 */
package app.player2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.widget.MyVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.util.AppHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.List;

public class VideoPostAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    /**
     * Releases the player inside the shared view; does nothing if no player exists.
     */
    public void release() {
        GSYBaseVideoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.getCurrentPlayer().release();
        }
    }

    public void pause() {
        GSYBaseVideoPlayer currentPlayer = player;
        // Pauses only while the player is in a playing state, so a stopped or idle player is left
        // alone.
        if (currentPlayer != null && currentPlayer.getCurrentPlayer().isInPlayingState()) {
            player.getCurrentPlayer().onVideoPause();
        }
    }

    public void resume() {
        GSYBaseVideoPlayer currentPlayer = player;
        // Resumes only when getCurrentState() returns 5; any other state leaves the player as it
        // is.
        if (currentPlayer != null && currentPlayer.getCurrentPlayer() != null && player.getCurrentPlayer().getCurrentState() == 5) {
            player.getCurrentPlayer().onVideoResume();
        }
    }

    /**
     * Index of the post that is playing; the completion callback marks getItem(position) as
     * watched, so the host must keep it in step with the playing row.
     */
    public int position = 0;

    public Context context;
    /**
     * The single player view that moves between rows.
     */
    public MyVideoPlayer player;

    public VideoPostAdapter(Context context, @Nullable List<PostsLocalBean> data) {
        super(R.layout.item_video_player, data);
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        if (player == null) {
            // The null check means the player is built once per adapter, with the adapter's
            // context.
            player = new MyVideoPlayer(context);
            player.getBackButton().setVisibility(View.GONE);
            player.getFullscreenButton().setVisibility(View.GONE);
            player.getShareBtn().setVisibility(View.GONE);
            player.getSettingBtn().setVisibility(View.GONE);
            player.getCurrentTextView().setVisibility(View.GONE);
            player.getTotalTextView().setVisibility(View.GONE);
            player.getSeekBarProgress().setVisibility(View.GONE);
            // Same bottom margin that the fragment applies in type 1 mode.
            player.setProgressBarMarginBottom(54);
            // Turns off touch gestures on the player.
            player.setIsTouchWiget(false);

            player.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String s, Object... objects) {
                    super.onAutoComplete(s, objects);
                    // Marks the playing post as watched and rebinds its row, so convert switches
                    // its share icon.
                    VideoPostAdapter.this.getItem(position).setWatchOver(true);
                    notifyItemChanged(position);
                }
            });
        }
    }


    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsLocalBean postsLocal) {
        // Any exception while binding is printed and stops the rest of this row's binding.
        try {
            // A like count of zero or less shows the fixed label "赞" instead of a number; 3 shows
            // "3".
            helper.setText(R.id.tv_like, postsLocal.getLikeCount() > 0 ? String.valueOf(postsLocal.getLikeCount()) : "赞")
                    .setText(R.id.tv_comment, String.valueOf(postsLocal.getCommentCount()))
                    .setText(R.id.tv_user_name, AppHelper.orDefaultOfficial(postsLocal.getUserNickName()))
                    .setText(R.id.tv_title, postsLocal.getTitle());
            AppHelper.setUserAvatarWithPlaceholder(context, (View) helper.getView(R.id.rl_user_pic), postsLocal.getPhotoUrl(), postsLocal.getIsVip());
            TextView tvLike = (TextView) helper.getView(R.id.tv_like);
            TextView tvShare = (TextView) helper.getView(R.id.tv_share);

            // Only likeState 1 shows the liked icon; any other value shows the plain one.
            if (postsLocal.getLikeState() == 1) {
                tvLike.setCompoundDrawables(null, AppHelper.getDrawableBounds(context, R.mipmap.icon_video_player_liked), null, null);
            } else {
                tvLike.setCompoundDrawables(null, AppHelper.getDrawableBounds(context, R.mipmap.icon_video_player_like), null, null);
            }

            // Watched posts show the WeChat icon on the share button; all others show the share
            // icon.
            if (postsLocal.isWatchOver()) {
                tvShare.setCompoundDrawables(null, AppHelper.getDrawableBounds(context, R.mipmap.icon_video_player_wechat), null, null);
            } else {
                tvShare.setCompoundDrawables(null, AppHelper.getDrawableBounds(context, R.mipmap.icon_video_player_share), null, null);
            }

            ImageView ivCover = (ImageView) helper.getView(R.id.iv_cover);
            // The cover is loaded only when the post has a URL entry, taken from the first entry's
            // image path.
            if (null != postsLocal.getUrls() && !postsLocal.getUrls().isEmpty()) {
                String url = "http://media.example/" + postsLocal.getUrls().get(0).getFirstImgUrl();
                Glide.with(context).load(url).apply(new RequestOptions().centerInside()).into(ivCover);
            }
            ImageView iv_add_wechat = (ImageView) helper.getView(R.id.iv_add_wechat);
            // The add-WeChat badge appears only when the post has a WeChat value, and then plays
            // the bundled APNG asset.
            if (TextUtils.isEmpty(postsLocal.getWechat())) {
                iv_add_wechat.setVisibility(View.GONE);
            } else {
                iv_add_wechat.setVisibility(View.VISIBLE);
                com.github.sahasbhop.apngview.ApngImageLoader.getInstance().displayApng("assets://apng/icon_video_add_wechat.png", iv_add_wechat, new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(999999, true));
            }

            // Registers these children so the host's item-child click listener receives their
            // taps.
            helper.addOnClickListener(R.id.iv_dismiss)
                    .addOnClickListener(R.id.iv_search)
                    .addOnClickListener(R.id.iv_more)
                    .addOnClickListener(R.id.tv_like)
                    .addOnClickListener(R.id.tv_comment)
                    .addOnClickListener(R.id.tv_share)
                    .addOnClickListener(R.id.rtv_write)
                    .addOnClickListener(R.id.iv_add_wechat);

            FrameLayout flPlayer = (FrameLayout) helper.getView(R.id.fl_player);

            // playState decides whether the row shows the player container or the cover image,
            // never both.
            flPlayer.setVisibility(postsLocal.isPlayState() ? View.VISIBLE : View.GONE);
            ivCover.setVisibility(postsLocal.isPlayState() ? View.GONE : View.VISIBLE);
            if (postsLocal.isPlayState()) {
                // A view can have only one parent, so if this container is empty the player is
                // first removed from its previous container and then added here.
                if (flPlayer.getChildCount() <= 0) {
                    ViewGroup parent = (ViewGroup) player.getParent();
                    if (null != parent) {
                        parent.removeAllViews();
                    }
                    flPlayer.addView(player);
                }
                // Assumes a playing post has at least one URL entry; the first one is played.
                String url = "http://media.example/" + postsLocal.getUrls().get(0).getUrl();
                playUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the URL with an empty title and starts playback right away.
     */
    public void playUrl(String url) {
        player.setUp(url, true, "");
        player.startPlayLogic();
    }
}
