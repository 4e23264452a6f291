/*
 * Counts periods on a java.util.Timer background thread and reports them to a listener, so
 * callbacks arrive off the main thread. start schedules a task that, unless paused, bumps ticks
 * each period and calls onTick. On reaching totalTicks it calls onFinish and tears itself down
 * through cancel.
 */
package app.util;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {

    /**
     * Class-wide counter that the timer task never touches; incrementTicks returns the value
     * before adding one.
     */
    public static long tickCount = 0;

    private long ticks = 0;

    public Timer timer = null;
    public TimerTask task = null;
    public long totalTicks;
    /**
     * Both values are static and in milliseconds, so a change affects every instance started
     * afterwards.
     */
    public static int initialDelay = 1000;
    public static int period = 1000;
    public CountdownListener listener;
    public boolean paused = false;

    public CountdownTimer(long totalTicks, CountdownListener listener) {
        this.totalTicks = totalTicks;
        this.listener = listener;
    }

    public void start() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // While paused the task still fires but skips counting, so ticks holds its
                    // value.
                    if (!isPaused(CountdownTimer.this)) {
                        ticks++;
                        // With totalTicks 3, onTick(1) fires at 1 s, onTick(2) at 2 s and onFinish
                        // at 3 s. A totalTicks of 0 finishes on the first run.
                        if(ticks >= getTotalTicks(CountdownTimer.this)) {
                            getListener(CountdownTimer.this).onFinish();
                            CountdownTimer.this.cancel();
                        } else {
                            getListener(CountdownTimer.this).onTick(ticks);
                        }
                    }
                }

            };
        }
        if (timer != null && task != null) {
            // Do not call start again before cancel, because Timer rejects a task that is already
            // scheduled.
            timer.schedule(task, initialDelay, period);
        }
    }

    /**
     * A cancelled Timer or TimerTask cannot be reused, so both are nulled and the next start
     * builds fresh ones; ticks restarts from 0.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        ticks = 0;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public long getTicks() {
        return ticks;
    }


    public static long incrementTicks() {
        return tickCount ++;
    }

    public static long getTickCount() {
        return tickCount;
    }

    public static boolean isPaused(CountdownTimer t) {
        return t.paused;
    }

    public static long getTotalTicks(CountdownTimer t) {
        return t.totalTicks;
    }

    public static CountdownListener getListener(CountdownTimer t) {
        return t.listener;
    }

    public void resetTicks() {
        ticks = 0;
    }

    public CountdownTimer() {
    }

    public interface CountdownListener {
        void onTick(long countup);
        void onFinish();
    }

}
