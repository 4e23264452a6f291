// Stand-in for WilliamChart 2.x (com.db.chart), which no registry serves in this API: only the members this app calls, written from its callers.
package com.db.chart.renderer;

public abstract class AxisRenderer {

    /** Where an axis draws its labels. */
    public enum LabelPosition {
        NONE, OUTSIDE
    }
}
