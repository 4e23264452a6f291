/*
 * Lets the first child be dragged freely with ViewDragHelper and reports gestures to a
 * DragListener. It reports an upward move of over 300px, a rightward one of over 300px, and any
 * position where the child's top is below 400px. When the child is released it slides back to its
 * position from the last layout, and computeScroll drives that slide frame by frame.
 * onInterceptTouchEvent decides when this layout takes the touch stream, and after that
 * onTouchEvent passes every event to the drag helper.
 */
package com.aldelia.eduol.widget.draglayout;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.view.MotionEventCompat;
import androidx.customview.widget.ViewDragHelper;

import com.blankj.utilcode.util.LogUtils;

import app.common.widget.drag.listener.DragListener;

public class DragLayout extends LinearLayout {

    /**
     * Each constructor creates this in initHelpers, so it is non-null in every callback.
     */
    public ViewDragHelper dragHelper;
    public GestureDetector gestureDetector;
    /**
     * The child's left and top after the last layout; settleToOrigin slides the child back here.
     */
    public Point childPosition = new Point();
    public View childView;
    public DragListener dragListener;
    public boolean draggable = true;
    public float downX, downY;
    /**
     * Set in onLayout to this layout's own height.
     */
    public int childHeight;

    public DragLayout(Context context) {
        super(context);
        initHelpers(context);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelpers(context);
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing while the slide started in settleToOrigin is still moving the child.
        if (dragHelper.continueSettling(true))
            invalidate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child's origin is tracked; this is null if the layout has no children.
        childView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        // End of a gesture: stop any drag in progress and do not intercept.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                // The drag helper must see the down event to know the pointer for later moves.
                dragHelper.processTouchEvent(ev);
            }

            // There is no break after down, so a down event also runs these checks with zero
            // deltas and then reaches the gesture detector.
            case MotionEvent.ACTION_MOVE: {
                // deltaY is positive for upward motion and deltaX for rightward motion, both in
                // pixels from the down point.
                float deltaY = downY - ev.getY();
                float deltaX = ev.getX() - downX;
                //上滑
                if (deltaY > 300f) {
                    if (dragListener != null) {
                        dragListener.onSwipeUp();
                    }
                    // Returning true takes the rest of the gesture, so onTouchEvent and the drag
                    // helper move the child.
                    return true;
                }
                //右划
                else if (deltaX > 300f) {
                    if (dragListener != null) {
                        dragListener.onSwipeRight();
                    }
                    // A right swipe is reported to the listener but left to the children.
                    return false;
                }
            }

            default: {
                try {
                    // Other moves are intercepted when onScroll sees a downward drag; an
                    // IllegalArgumentException from the detector counts as no interception.
                    return gestureDetector.onTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Records the child's laid-out position as the target for the slide back.
        if (childView != null) {
            childPosition.x = childView.getLeft();
            childPosition.y = childView.getTop();
            childHeight = getHeight();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims every event that reaches it, so the helper sees the whole gesture.
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private void settleToOrigin() {
        // settleCapturedViewAt only starts the slide; computeScroll carries it on.
        dragHelper.settleCapturedViewAt(childPosition.x, childPosition.y);
        invalidate();

    }

    public void initHelpers(final Context context) {
        // A sensitivity of 1f keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);

                LogUtils.e("devuser","left:"+left+"  top:"+top+"  dx:"+dx+"  dy:"+dy);
                if (dragListener != null){
                    //向下拖动超过400像素认为关闭了
                    if (top>400){
                        dragListener.onDragToClose();
                    }

                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // Every release slides the child back, whatever its velocity.
                settleToOrigin();
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child under the pointer can be captured.
                return true;
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // True when the raw finger position has moved down from the first event by more
                // than half the slop; integer division means a slop of 15 needs more than 7px.
                return e2.getRawY() - e1.getRawY() > ViewConfiguration.get(context).getScaledTouchSlop() / 2;
            }


        });
    }
}
