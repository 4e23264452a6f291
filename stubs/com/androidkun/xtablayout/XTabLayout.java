// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves: only the members this app calls,
// written from its callers. A row of text tabs built in code, one per page of a ViewPager, with an underline
// under the selected one.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs here share the width equally and never scroll, unlike XTabLayout, which extends
 * HorizontalScrollView and can scroll its tabs.
 */
public class XTabLayout extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private int selected = -1;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout, and the tab colours, indicator colour and padding
     * are fixed. XTabLayout instead reads its own XML attributes for these.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFFF76238);
    }

    /** Makes one tab per page, titled by the adapter, and keeps tabs and pages in step both ways. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            Tab tab = new Tab(i, new TextView(getContext()));
            tab.view.setText(title == null ? "" : title);
            tab.view.setGravity(Gravity.CENTER);
            tab.view.setPadding(0, 24, 0, 24);
            tab.view.setOnClickListener(v -> select(tab.position, true));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager) select(position, false);
            }
        });
        if (count > 0) select(pager.getCurrentItem(), false);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    private void select(int position, boolean movePager) {
        if (position < 0 || position >= tabs.size()) return;
        if (movePager && viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            return;
        }
        if (position == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tabs.get(position));
            return;
        }
        int old = selected;
        selected = position;
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab.position == position ? 0xFFF76238 : Color.DKGRAY);
        }
        invalidate();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old >= 0) l.onTabUnselected(tabs.get(old));
            l.onTabSelected(tabs.get(position));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected < 0 || selected >= tabs.size()) return;
        TextView view = tabs.get(selected).view;
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(), indicatorPaint);
    }

    public static final class Tab {
        private final int position;
        private final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
