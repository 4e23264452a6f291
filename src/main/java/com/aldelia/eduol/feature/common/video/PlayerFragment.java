/*
 * Hosts one MyVideoPlayer in a lazily created fragment and drives it through the GSY video
 * library. finishCreateView finds the player, wires the fullscreen and back buttons, and builds
 * options whose callbacks set isPlay, enable rotation and forward prepared, complete, pause and
 * resume events to an optional OnPlayerListener. playerType 1 hides every control, while
 * playerType 0 holds playback behind a network tip when Wi-Fi is off. The play overloads
 * dereference mvpPlayer, so they work only after the view has been created. Lifecycle hooks pause,
 * resume and release the player and the orientation listener.
 */
package com.aldelia.eduol.feature.common.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseLazyFragment;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.feature.user.MyCourseVideoActivity;
import com.aldelia.eduol.widget.MyVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class PlayerFragment extends BaseLazyFragment implements MyVideoPlayer.OnClickListener {

    private OnPlayerListener onPlayerListener;
    private MyCourseVideoActivity myCourseVideoActivity;

    public PlayerFragment() {
        myCourseVideoActivity = (MyCourseVideoActivity) getActivity();
    }

    /**
     * Field initializers run before this body, so the passed type replaces the default 0.
     */
    public PlayerFragment(int playerType) {
        this.playerType = playerType;
    }

    public PlayerFragment(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
        myCourseVideoActivity = (MyCourseVideoActivity) getActivity();
    }

    /**
     * Raised from the GSY callbacks in initPlayer; onVideoPause is also raised by play when
     * playback is held back for lack of Wi-Fi.
     */
    public interface OnPlayerListener {

        void onPrepared();

        void onComplete();

        void onVideoResume();

        void onVideoPause();
    }

    public String title;
    public String url;
    public VideoCatalogLocalBean currentVideo;
    public MyVideoPlayer mvpPlayer;//视频播放控件
    public OrientationUtils orientationUtils; //横竖屏
    /**
     * Set only when a source reports prepared; the fullscreen button and rotation handling do
     * nothing until then.
     */
    public boolean isPlay = false;//是否播放
    public boolean isPause = false;//是否暂停
    private boolean isFirstLoad = true;//主要用于控制视频只在首次自动播放
    /**
     * 0 shows full controls and checks Wi-Fi before playing; 1 hides the controls and skips that
     * check.
     */
    private int playerType = 0;
    /**
     * If a caller sets this before the source prepares, onPrepared enters fullscreen once and then
     * clears the flag.
     */
    public boolean isFirstInFullWindow = false;

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        initView();
        initPlayer();
        // Auto-play happens only if url was assigned before the view was created, and only on the
        // first creation; this path goes through play(), which has no Wi-Fi check.
        if (url != null && !url.isEmpty() && isFirstLoad) {
            play();
            isFirstLoad = false;
            if (playerType == 1) { //不是全屏播放,没有控件
                // The control-less mode also gets a progress bar bottom margin of 54, the same
                // value the list adapter's player uses.
                mvpPlayer.setProgressBarMarginBottom(54);
            }
        }
    }


    @Override
    public void onSpeed() {
        // Reads the stored speed again, so a changed PLAYER_SPEED takes effect on the running
        // video.
        mvpPlayer.setSpeedPlaying(getPlaybackSpeed(), true);
    }

    private void initView() {
        mvpPlayer = (MyVideoPlayer) parentView.findViewById(R.id.mvp_player);
        // The mode is copied onto the view before the click listener is attached.
        mvpPlayer.playerType = playerType;
        mvpPlayer.setOnClickListener(this);
    }

    public float getPlaybackSpeed(){
        // A stored index 0 to 3 maps to a rate, and a missing key defaults to 1. For example,
        // stored 2 gives 1.25f, and any value outside 0 to 3 falls back to 1.0f.
        int speed = SPUtils.getInstance().getInt("PLAYER_SPEED", 1);
        switch (speed) {
            case 0:
                return 0.8f;
            case 1:
                return 1.0f;
            case 2:
                return 1.25f;
            case 3:
                return 1.5f;
            default:
                return 1.0f;
        }
    }

    private void initPlayer() {
        //设置旋转
        orientationUtils = new OrientationUtils(getActivity(), mvpPlayer);
        //是否可以滑动调整
        orientationUtils.setEnable(false);

        //设置全屏按键功能
        mvpPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Clicks before the first prepare are ignored, because isPlay is still false.
            if (isPlay) {
                orientationUtils.resolveByClick();
            }
        });

        //设置返回按键功能
        mvpPlayer.getBackButton().setOnClickListener(v -> onBackPressed());

        // Controls are hidden before the options are built and applied.
        initControl();

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // None of these settings reaches the player until build(mvpPlayer) runs at the end of the
        // chain.
        gsyVideoOption.setRotateViewAuto(false) //是否可以旋转
                .setLockLand(false) //锁屏后，是否可以方向改变
                .setIsTouchWiget(true) //在屏幕上触摸
                .setAutoFullWithSize(true) //自动全屏，垂直屏
                .setShowFullAnimation(false) //进入全屏模式的动画。
                .setNeedLockFull(true) //开启锁的功能
                .setCacheWithPlay(true) //缓存视频
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        //开始播放了才能旋转和全屏
                        mvpPlayer.setSpeedPlaying(getPlaybackSpeed(), true);
                        orientationUtils.setEnable(true);
                        isPlay = true;
                        // This is a one-shot entry into fullscreen requested by the caller.
                        if (isFirstInFullWindow) {
                            orientationUtils.resolveByClick();
                            isFirstInFullWindow = false;
                        }
                        if (onPlayerListener != null) {
                            onPlayerListener.onPrepared();
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        if (onPlayerListener != null) {
                            onPlayerListener.onComplete();
                        }
                    }

                    // Stops in normal and fullscreen mode both map to onVideoPause, and the two
                    // resume callbacks both map to onVideoResume.
                    @Override
                    public void onClickStop(String url, Object... objects) {
                        if (onPlayerListener != null) {
                            onPlayerListener.onVideoPause();
                        }
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        if (onPlayerListener != null) {
                            onPlayerListener.onVideoResume();
                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        if (onPlayerListener != null) {
                            onPlayerListener.onVideoPause();
                        }
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        if (onPlayerListener != null) {
                            onPlayerListener.onVideoResume();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        //此处重力旋转角度失效
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // While the screen is locked, orientation handling is off, so rotation can't change
            // fullscreen state.
            if (orientationUtils != null) {
                //配合下方的onConfigurationChanged
                orientationUtils.setEnable(!lock);
            }
        }).build(mvpPlayer);
    }

    private void initControl() {
        // The same controls are hidden on the adapter's shared player.
        if (playerType == 1) {
            mvpPlayer.getBackButton().setVisibility(View.GONE);
            mvpPlayer.getFullscreenButton().setVisibility(View.GONE);
            mvpPlayer.getShareBtn().setVisibility(View.GONE);
            mvpPlayer.getSettingBtn().setVisibility(View.GONE);
            mvpPlayer.getCurrentTextView().setVisibility(View.GONE);
            mvpPlayer.getTotalTextView().setVisibility(View.GONE);
            mvpPlayer.getSeekBarProgress().setVisibility(View.GONE);
        }
    }


    public void onBackPressed() {
        // Restores portrait first. If backFromWindowFull returns true, it has left a fullscreen
        // window and the press is consumed; otherwise the activity handles the back press.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return;
        }
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Released whenever the player view exists, whether or not playback was ever prepared.
        if (mvpPlayer != null) {
            mvpPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // isPause makes onConfigurationChanged ignore rotations while the fragment is paused.
        mvpPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        mvpPlayer.getCurrentPlayer().onVideoResume(false);
        isPause = false;
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Only a prepared, unpaused video reacts to rotation; orientationUtils is passed so
            // the view can switch fullscreen.
            mvpPlayer.onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_player;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /*===============================基本功能调用======================================*/
    public void play(VideoCatalogLocalBean video) {
        play(video, true);
    }

    public void play(PostsLocalBean bean) {
        // Uses the first entry's url appended to a fixed host prefix, so an empty list throws.
        // This path neither checks Wi-Fi nor updates currentVideo.
        mvpPlayer.setUp("https://upload.cdn.example/" + bean.getUrls().get(0).getUrl(), true, "");
        mvpPlayer.startPlayLogic();
    }

    public void play(VideoCatalogLocalBean video, boolean isFromStart) {
        mvpPlayer.setUp(video.getVideoUrl(), true, video.getVideoTitle());
        if(!isFromStart){
            // The stored position is multiplied by 1000 as a long before seeking, so 90 becomes
            // 90000 without int overflow.
            mvpPlayer.setSeekOnStart(video.getCurrentPosition() * 1000L);
        }
        currentVideo = video;
        // On type 0 without Wi-Fi the source is set up but not started; the network tip shows and
        // the listener is told playback paused.
        if (playerType == 0 && !NetworkUtils.isWifiConnected()) {
            mvpPlayer.setNetWorkTipVisible(true);
            if (onPlayerListener != null) {
                onPlayerListener.onVideoPause();
            }
        } else {
            mvpPlayer.startPlayLogic();
        }
    }

    public void play() {
        // Every occurrence of "tk" in the field url is replaced with "s1.v"; a null url throws
        // here.
        mvpPlayer.setUp(url.replace("tk", "s1.v"), true, title);
        mvpPlayer.startPlayLogic();
    }

    public void play(String url, String title) {
        // The parameter shadows the field, so the url and title fields are left unchanged.
        mvpPlayer.setUp(url.replace("tk", "s1.v"), true, title);
        mvpPlayer.startPlayLogic();
    }

    @Override
    public void onReplay() {

    }
}
