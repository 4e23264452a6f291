// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the option chain this
// app calls, applied to a player by build().
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mIsTouchWiget = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mCacheWithPlay;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    /** Whether the player follows the device's rotation by itself. */
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    /** Whether a locked full screen stays in landscape when the device turns. */
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        mLockLand = lockLand;
        return this;
    }

    /** Whether dragging across the picture seeks. */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    /** Whether a portrait video goes full screen without turning the screen. */
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    /** Kept for the call: this stand-in switches to full screen without an animation. */
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    /** Whether full screen shows the lock button. */
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    /** Kept for the call: this stand-in streams through android.media and caches nothing. */
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.setRotateViewAuto(mRotateViewAuto);
        player.setLockLand(mLockLand);
        player.setIsTouchWiget(mIsTouchWiget);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setNeedLockFull(mNeedLockFull);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setLockClickListener(mLockClickListener);
    }
}
