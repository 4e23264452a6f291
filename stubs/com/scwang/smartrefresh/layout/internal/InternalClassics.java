// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only the members this app calls, written from its callers.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** What the classic header and footer share: a spinner and a line of text. */
public class InternalClassics extends LinearLayout {
    private final TextView title;

    protected InternalClassics(Context context, String text) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (50 * dp));
        addView(new ProgressBar(context), new LayoutParams((int) (20 * dp), (int) (20 * dp)));
        title = new TextView(context);
        title.setText(text);
        title.setPadding((int) (8 * dp), 0, 0, 0);
        addView(title);
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) title.setTextColor(colors[1]);
    }
}
