// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves: only the members this app calls, written from its callers.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The refresh header: a spinner centred in a 56dp strip. */
public class SinaRefreshView extends FrameLayout {

    public SinaRefreshView(Context context) {
        super(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight((int) (56 * context.getResources().getDisplayMetrics().density));
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }
}
