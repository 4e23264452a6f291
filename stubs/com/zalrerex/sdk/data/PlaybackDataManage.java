// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the playback position that the playback timer records.
package com.zalrerex.sdk.data;

public class PlaybackDataManage {
    private static final PlaybackDataManage INSTANCE = new PlaybackDataManage();

    private volatile int currentTime;

    public static PlaybackDataManage getInstance() {
        return INSTANCE;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }
}
