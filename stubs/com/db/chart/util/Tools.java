// Stand-in for WilliamChart 2.x (com.db.chart), which no registry serves in this API: only the members this app calls, written from its callers.
package com.db.chart.util;

import android.content.res.Resources;

public class Tools {

    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
