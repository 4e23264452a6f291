package com.aldelia.eduol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * FlycoTabLayout's SlidingTabLayout with a larger title for the selected tab: after
 * setTabTextSize(selected, normal) (sp) the current tab's title uses the first size and the others
 * the second, and this is kept up as tabs change or are selected.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {
    public float selectedTextSize = 0;
    public float normalTextSize = 0;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabTextSize(int selectedSp, int normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        applyTextSizes();
    }

    /**
     * Padding on both sides of each title, in dp; the strip uses one value for both sides.
     */
    public void setTabPadding(int leftDp, int rightDp) {
        setTabPadding((leftDp + rightDp) / 2f);
    }

    /**
     * Rebuilds the tabs after the pager's titles changed.
     */
    public void notifyTabsChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        applyTextSizes();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        applyTextSizes();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        applyTextSizes();
    }

    @Override
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        super.setCurrentTab(currentTab, smoothScroll);
        applyTextSizes();
    }

    private void applyTextSizes() {
        if (selectedTextSize <= 0 || normalTextSize <= 0) return;
        int current = getCurrentTab();
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == current ? selectedTextSize : normalTextSize);
            }
        }
    }
}
