/*
 * Keeps the pull-to-refresh container from taking over a drag that is mostly horizontal, so child
 * views handle it instead. The decision is stored in isHorizontalSwipe once the drag moves
 * sideways past the touch slop. It holds until the next down, up or cancel, so each gesture is
 * judged once.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {


    /**
     * The system touch slop in pixels, scaled for screen density.
     */
    public final int touchSlop;
    public float downY;
    public float downX;
    public boolean isHorizontalSwipe;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Start of a gesture: clear the earlier decision and record the start point.
            case MotionEvent.ACTION_DOWN:
                isHorizontalSwipe=false;
                this.downY = event.getY();
                this.downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe){
                    //被判定为横向滑动，此处return false，不拦截事件，交给子控件处理
                    return false;
                }else {
                    float nowY = event.getY();
                    float nowX = event.getX();
                    float xDiff = Math.abs(nowX - downX);
                    float yDiff = Math.abs(nowY - downY);
                    //touchSlop，一个派生的距离，如果滑动的距离大于此值，我们才开始考虑是否拖动组件，
                    // 一般这个值用来判断MOVE事件
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        isHorizontalSwipe = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isHorizontalSwipe = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isHorizontalSwipe = false;
                break;
        }
        // Vertical or undecided moves go on to the refresh layout's own interception logic.
        return super.onInterceptTouchEvent(event);
    }


}
