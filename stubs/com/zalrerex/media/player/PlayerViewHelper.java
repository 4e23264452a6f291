// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available.
// A plain stand-in for the helper that shows and hides the player's loading and buffering views, with
// the static accessors that the listeners in app.player.bridge call. No player hands it views or
// listeners here, so each accessor answers null.
package com.zalrerex.media.player;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerViewHelper {
    private IMediaPlayer.OnInfoListener infoListener;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private View bufferingView;
    private View loadingView;

    public static IMediaPlayer.OnInfoListener getInfoListener(PlayerViewHelper helper) {
        return helper.infoListener;
    }

    public static IMediaPlayer.OnPreparedListener getPreparedListener(PlayerViewHelper helper) {
        return helper.preparedListener;
    }

    public static View getBufferingView(PlayerViewHelper helper) {
        return helper.bufferingView;
    }

    public static View getBufferingStartView(PlayerViewHelper helper) {
        return helper.bufferingView;
    }

    public static View getBufferingStartViewToShow(PlayerViewHelper helper) {
        return helper.bufferingView;
    }

    public static View getBufferingEndView(PlayerViewHelper helper) {
        return helper.bufferingView;
    }

    public static View getBufferingEndViewToHide(PlayerViewHelper helper) {
        return helper.bufferingView;
    }

    public static View getLoadingView(PlayerViewHelper helper) {
        return helper.loadingView;
    }

    public static View getLoadingViewToHide(PlayerViewHelper helper) {
        return helper.loadingView;
    }

    /** Playback never starts here, so there is nothing to reset when it completes. */
    public static void onPlaybackCompleted() {
    }
}
