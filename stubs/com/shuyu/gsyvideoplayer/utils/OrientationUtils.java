// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: turns the activity
// between portrait and landscape for a player, by tap or by following the device, written from this
// app's callers.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    /** 0 while portrait, 1 after this class turned the screen to landscape. */
    private int mIsLand;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                followDevice(rotation);
            }
        };
        mOrientationEventListener.enable();
    }

    private void followDevice(int rotation) {
        if (!mEnable || !mVideoPlayer.isRotateViewAuto() || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        if (mVideoPlayer.isLockCurScreen() && mVideoPlayer.isLockLand()) {
            return;
        }
        if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
            if (mIsLand > 0) {
                backToProtVideo();
            }
        } else if (rotation >= 230 && rotation <= 310) {
            turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (rotation >= 50 && rotation <= 130) {
            turn(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    private void turn(int orientation) {
        mActivity.setRequestedOrientation(orientation);
        mIsLand = 1;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /**
     * The full-screen button: turns to landscape, or back to portrait when already turned. A portrait
     * video with auto-full-with-size goes full screen without turning.
     */
    public void resolveByClick() {
        if (mVideoPlayer.isAutoFullWithSize() && mVideoPlayer.isVerticalVideo()) {
            if (mVideoPlayer.isIfCurrentIsFullscreen()) {
                mVideoPlayer.clearFullscreenLayout();
            } else {
                mVideoPlayer.startWindowFullscreen(mActivity, true, true);
            }
            return;
        }
        if (mIsLand == 0) {
            turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            backToProtVideo();
        }
    }

    /** Turns back to portrait if this class turned the screen; returns the old state. */
    public int backToProtVideo() {
        int was = mIsLand;
        if (mIsLand > 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
        return was;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
