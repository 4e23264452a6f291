/*
 * Periodic job run by PlaybackTimer; it copies the video's current playback time, truncated to an
 * int, into PlaybackDataManage.
 */
package sdk.util;

import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.data.PlaybackDataManage;

public class PlaybackTimeTask implements Runnable {

    public final PlaybackTimer timer;

    public PlaybackTimeTask(PlaybackTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        // Holds the timer's lock so the running check and the update happen together; when running
        // is false the tick does nothing.
        synchronized (timer.lock){
            if(!timer.running){
                return;
            }
            int currentTime = (int) HtSdk.getInstance().getVideoCurrentTime();
            PlaybackDataManage.getInstance().setCurrentTime(currentTime);
        }
    }
}
