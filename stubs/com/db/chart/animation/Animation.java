// Stand-in for WilliamChart 2.x (com.db.chart), which no registry serves in this API: only the members this app calls, written from its callers.
package com.db.chart.animation;

import android.animation.TimeInterpolator;

/** How a chart's entries come in: they rise from the baseline and fade in, then the end action runs. */
public class Animation {

    private long duration = 1000;
    private TimeInterpolator interpolator;
    private int startAlpha = 255;
    private Runnable endAction;

    public Animation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** The opacity the entries start from, 0 to 255. */
    public Animation fromAlpha(int alpha) {
        this.startAlpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public Animation withEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public int getStartAlpha() {
        return startAlpha;
    }

    public Runnable getEndAction() {
        return endAction;
    }
}
