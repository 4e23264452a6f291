/*
 * ViewPager whose touch paging is controlled by scrollEnabled. While it is false, both touch
 * handlers return false, so the pager neither intercepts nor handles touches and its children
 * receive them. setOpenScroll(true) hands these decisions back to ViewPager, and page changes made
 * from code go through either way.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so swipe paging is off until setOpenScroll(true) is called.
     */
    public boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 禁听viewPager的点击事件，让事件给子控件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false while scrollEnabled is false, so this view does not consume touch events
        // itself then.
        if (!scrollEnabled) return false;
        return super.onTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves each touch stream with the children, so the pager never starts a
        // drag.
        if (!scrollEnabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    /**
     * The setCurrentItem overrides only delegate, so code can still change pages while swiping is
     * off.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * 是否开启翻页手势滑动
     *
     * {@link NoScrollViewPager#onInterceptTouchEvent(MotionEvent)}
     * @param scrollEnabled scrollEnabled为true时由ViewPager判断是否拦截touch事件，反之不拦截，事件交给子 view。
     */
    public void setOpenScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
