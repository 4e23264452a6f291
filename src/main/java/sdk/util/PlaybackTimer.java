/*
 * Runs PlaybackTimeTask once per second on its own single-thread scheduler. start and stop manage
 * the executor and its future. The running flag, which only setRunning changes, decides whether a
 * tick actually records the time, and the task holds lock while it checks that flag. A shared
 * instance is created lazily by SingletonHolder.get and can be replaced through setInstance.
 */
package sdk.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlaybackTimer {
    public boolean running = false;
    public Object lock = new Object();

    public ScheduledExecutorService executor;
    public ScheduledFuture<?> future;

    public static PlaybackTimer instance;

    public static class SingletonHolder {
        public static PlaybackTimer get() {
            // Creates the shared instance on the first call and returns that same one afterwards,
            // unless setInstance replaces it.
            if (PlaybackTimer.getInstance() == null) {
                PlaybackTimer.setInstance(new PlaybackTimer());
            }

            return PlaybackTimer.getInstance();
        }
    }

    public static PlaybackTimer setInstance(PlaybackTimer instance) {
        PlaybackTimer.instance = instance;

        return instance;
    }

    public static PlaybackTimer getInstance() {
        return PlaybackTimer.instance;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        // Stopping first means repeated start calls leave only one scheduler running.
        this.stop();

        PlaybackTimeTask task = new PlaybackTimeTask(this);
        executor = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after one second, then one every second, measured from each tick's
        // start time.
        future = executor.scheduleAtFixedRate(task, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        if(future != null) {
            // Passing true interrupts a tick in progress; the executor is shut down only when a
            // future existed.
            future.cancel(true);

            if(executor != null) {
                executor.shutdownNow();
            }
        }

        future = null;
        executor = null;
    }
}
