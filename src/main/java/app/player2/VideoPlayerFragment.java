/*
 * Hosts one MyVideoPlayer in a fragment and drives it for course catalog items, posts or plain
 * URLs. initData finds the player view, then wires orientation handling, button listeners and the
 * player's event callbacks. Only after that can the play methods run, since they all use player.
 * Two flags gate fullscreen rotation and configuration handling: playing is set once the player
 * reports a prepared video, and paused is toggled by onPause and onResume. Player events go to an
 * optional PlayerCallback. When playerType is 1, the player controls are hidden, and any non-zero
 * playerType skips the Wi-Fi check before autoplay.
 */
package app.player2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.user.MyCourseVideoActivity;
import com.aldelia.eduol.widget.MyVideoPlayer;

import app.base.BaseFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPlayerFragment extends BaseFragment implements MyVideoPlayer.PlayerActionListener {
    public MyVideoPlayer player;
    public OrientationUtils orientationUtils;//旋转的工具类
    public String url;
    public String title;
    /**
     * Stays false until the player calls onPrepared; the fullscreen button and
     * onConfigurationChanged do nothing while it is false.
     */
    public boolean playing = false;
    public boolean paused = false;

    /**
     * Ensures initData auto-plays url only the first time it runs with a url set.
     */
    public boolean firstLoad = true;

    /**
     * Last catalog item passed to playCatalogAt, stored even when the network check stops it from
     * starting.
     */
    public VideoCatalogLocalBean currentVideo;

    //播放器类型，1 时隐藏控制栏
    public int playerType = 0;


    /**
     * Receives player events; every player callback in initPlayer checks it for null before use.
     */
    public PlayerCallback callback;

    public MyCourseVideoActivity courseActivity;


    /**
     * Always plays from the beginning; playCatalogAt with false resumes from the item's saved
     * position instead.
     */
    public void playCatalog(VideoCatalogLocalBean video) {
        playCatalogAt(video, true);
    }

    public void playPost(PostsLocalBean posts) {
        // The post must have at least one URL entry, and only the first is played, prefixed with
        // the fixed media base address and with an empty title.
        player.setUp("http://media.example/" + posts.getUrls().get(0).getUrl(), true, "");
        player.startPlayLogic();
    }

    //参数为false时从上次播放的位置开始
    public void playCatalogAt(VideoCatalogLocalBean video, boolean fromStart) {
        player.setUp(video.getVideoUrl(), true, video.getVideoTitle());
        if (!fromStart) {
            // The saved position is in seconds and the seek takes milliseconds, so 90 becomes
            // 90000; the long literal keeps the product from overflowing int.
            player.setSeekOnStart(video.getCurrentPosition() * 1000L);
        }
        currentVideo = video;

        //默认播放器在非WiFi状态下显示网络提示，不自动播放
        if (this.playerType == 0 && !NetworkUtils.isWifiConnected()) {
            // Playback is not started here: the network tip is shown and the host is told through
            // onPlayError, so starting later needs the user or the host to act.
            player.setNetWorkTipVisible(true);
            callback.onPlayError();
        } else {
            player.startPlayLogic();
        }
    }

    private void hideCustomControls() {
        // Only type 1 hides these controls; initPlayer calls this after bindPlayer, so player is
        // already set.
        if (this.playerType == 1) {
            //隐藏不需要的控件
            player.getBackButton().setVisibility(View.GONE);
            player.getFullscreenButton().setVisibility(View.GONE);
            player.getShareBtn().setVisibility(View.GONE);
            player.getSettingBtn().setVisibility(View.GONE);
            player.getCurrentTextView().setVisibility(View.GONE);
            player.getTotalTextView().setVisibility(View.GONE);
            player.getSeekBarProgress().setVisibility(View.GONE);
        }
    }

    public VideoPlayerFragment() {
        courseActivity = (MyCourseVideoActivity) getActivity();
    }

    public VideoPlayerFragment(PlayerCallback callback) {
        this.callback = callback;
        courseActivity = (MyCourseVideoActivity) getActivity();
    }

    /**
     * playerType must be set before initData, because bindPlayer copies it into the view and
     * playCatalogAt reads it for the Wi-Fi check.
     */
    public VideoPlayerFragment(int defaultPlayType) {
        this.playerType = defaultPlayType;
    }

    public void playUrl(String url, String title) {
        // Every occurrence of "tk" in the URL is replaced with "s1.v" before setup, so "a/tk/b"
        // becomes "a/s1.v/b".
        player.setUp(url.replace("tk", "s1.v"), true, title);
        player.startPlayLogic();
    }

    /**
     * Plays the url and title fields with the same rewrite as playUrl; both fields must be set
     * first, and initData calls this on the first load.
     */
    public void playCurrentUrl() {
        player.setUp(url.replace("tk", "s1.v"), true, title);
        player.startPlayLogic();
    }


    private void initPlayer() {
        // The orientation helper starts disabled, so device rotation cannot go fullscreen before a
        // video is prepared.
        orientationUtils = new OrientationUtils(this.getActivity(), player);
        //初始设置不可点击
        orientationUtils.setEnable(false);
        //设置旋转
        player.getFullscreenButton().setOnClickListener(v -> {
            // Taps on the fullscreen button are ignored until playback is prepared.
            if (playing) {
                orientationUtils.resolveByClick();
            }
        });
        //设置返回按键功能
        player.getBackButton().setOnClickListener(v -> goBack());
        //隐藏自定义的控件
        hideCustomControls();

        //外部辅助的旋转，帮助全屏
        new GSYVideoOptionBuilder()
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true).setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Runs each time a video is prepared. It applies the saved speed, enables
                    // rotation, marks playing, honours a pending fullscreen request and then tells
                    // the callback.
                    @Override
                    public void onPrepared(String s, Object... objects) {
                        //开始播放了才能旋转和全屏
                        player.setSpeedPlaying(getPlaybackSpeed(), true);
                        orientationUtils.setEnable(true);
                        playing = true;
                        // Lets a caller ask for fullscreen before the video is ready; the request
                        // is carried out once here and then cleared.
                        if (pendingFullscreen) {
                            orientationUtils.resolveByClick();
                            pendingFullscreen = false;
                        }
                        if (callback != null) {
                            callback.onPrepared();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String s, Object... objects) {
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the orientation helper to the portrait
                            // state.
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onClickStop(String s, Object... objects) {
                        // Both stop events, normal and fullscreen, are reported as onPlayError.
                        if (callback != null) {
                            callback.onPlayError();
                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String s, Object... objects) {
                        if (callback != null) {
                            callback.onPlayError();
                        }
                    }

                    @Override
                    public void onAutoComplete(String s, Object... objects) {
                        // Only the automatic end of a video is reported as onComplete.
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onClickResume(String s, Object... objects) {
                        // Both resume events, normal and fullscreen, are reported as onPlayEnd.
                        if (callback != null) {
                            callback.onPlayEnd();
                        }
                    }

                    @Override
                    public void onClickResumeFullscreen(String s, Object... objects) {
                        if (callback != null) {
                            callback.onPlayEnd();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // While the screen lock is on, rotation is disabled; unlocking turns it back on.
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(player);

    }

    /**
     * 获取播放速度
     *
     * @return 保存的播放速度
     */
    public float getPlaybackSpeed() {
        // Reads the stored speed index, which defaults to 1, and maps it to a rate: 0 to 0.8, 1 to
        // 1.0, 2 to 1.25 and 3 to 1.5.
        int speed = SPUtils.getInstance().getInt("PLAYER_SPEED", 1);
        switch (speed) {
            // Because default comes before case 1 and falls through, an unknown stored value such
            // as 7 plays at 1.0.
            default:
            case 1:
                return 1;
            case 0:
                return 0.8f;
            case 2:
                return 1.25f;
            case 3:
                return 1.5f;
        }
    }

    /**
     * 返回
     */
    public void goBack() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Orientation is reset first. If the player has a fullscreen window,
            // backFromWindowFull closes it and returns true, so the activity stays open; otherwise
            // the back press goes to the activity.
            orientationUtils.backToProtVideo();
        }
//如果播放页进入全屏状态，就不直接退出
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return;
        }
//返回键退出
        getActivity().onBackPressed();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_player;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: initPlayer and the play methods use player, which bindPlayer sets
        // from rootView.
        bindPlayer();
        initPlayer();
        // Auto-plays only when url was set before the view was built, and only once.
        if (url != null && !url.isEmpty() && firstLoad) {
            playCurrentUrl();
            if (this.playerType == 1) {
                // The type 1 player lifts its progress bar by 54, the same margin VideoPostAdapter
                // uses.
                player.setProgressBarMarginBottom(54);
            }
            firstLoad = false;
        }

    }

    /**
     * Set by a caller to request fullscreen; onPrepared applies it and resets it.
     */
    public boolean pendingFullscreen = false;

    @Override
    public void onReplay() {

    }


    private void bindPlayer() {
        player = (MyVideoPlayer) rootView.findViewById(R.id.mvp_player);
        // Copies playerType into the view so the player knows which mode it is in.
        player.playState = this.playerType;
        // Clicks on the player view are sent to this fragment's onClick.
        player.setOnClickListener(this);
    }

    @Override
    public void onSpeedChanged() {
        //设置播放速度
        player.setSpeedPlaying(getPlaybackSpeed(), true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
//如果旋转了就全屏
        if (playing && !paused) {
            // Rotation is forwarded only while a prepared video is not paused, so turning the
            // device while paused or loading does not enter fullscreen.
            player.onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onDestroy() {
        // The player is released whenever it was bound, even if playback never started.
        if (player != null) player.getCurrentPlayer().release();
        // Also detaches the orientation listener so it stops reacting after the fragment is gone.
        if (orientationUtils != null) orientationUtils.releaseListener();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        player.getCurrentPlayer().onVideoPause();
        // Setting paused makes onConfigurationChanged ignore rotations until onResume clears it.
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the current player, which may be the fullscreen one, and clears the paused flag.
        player.getCurrentPlayer().onVideoResume(false);
        paused = false;
        super.onResume();
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Host hooks, called from the player callbacks: onPrepared when a video is ready, onPlayError
     * on stop clicks or a blocked non-Wi-Fi start, onPlayEnd on resume clicks, and onComplete when
     * a video ends by itself.
     */
    public interface PlayerCallback {
        void onPrepared();

        void onPlayError();

        void onPlayEnd();

        void onComplete();
    }
}
