// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available.
// A plain stand-in for its video player (an ijkplayer-based renderer, which cannot run here), with the
// members that the listener wrappers in app.player.bridge call: its stats reporter, its main-thread
// handler and the hand-over of a portal validate result. It renders nothing, so it never plays.
package com.zalrerex.media.player;

import android.os.Handler;
import android.os.Looper;

import app.stats.StatsReporter;

public class TFVideoPlayer {
    private final StatsReporter statsReporter = new StatsReporter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String validatedUrl;

    public static StatsReporter getStatsReporter(TFVideoPlayer player) {
        return player.statsReporter;
    }

    public static Handler getHandler(TFVideoPlayer player) {
        return player.handler;
    }

    /** A null result means the validate request failed; otherwise the url counts as validated. */
    public static void handleUrlValidateResult(TFVideoPlayer player, String result, String url) {
        player.validatedUrl = result == null ? null : url;
    }

    public boolean isPlaying() {
        return false;
    }
}
