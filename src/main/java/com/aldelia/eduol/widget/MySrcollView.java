/*
 * A ScrollView that stops intercepting a touch gesture once the pointer's total horizontal travel
 * exceeds its total vertical travel, leaving horizontal swipes to child views.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MySrcollView extends ScrollView {
    public float lastX;
    public float lastY;
    public float totalDx;//x轴总的偏移量
    public float totalDy;//y轴总的偏移量


    public MySrcollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float x;
        float y;
        float dx;
        float dy;
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Totals reset on each press, so only the current gesture counts.
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                x = ev.getX();
                y = ev.getY();
                dx = x - lastX;
                dy = y - lastY;

                // Absolute values are summed, so back-and-forth motion adds up: moves of (+5,+2)
                // then (-4,+1) give totalDx 9 and totalDy 3, and the gesture is not intercepted.
                totalDx += Math.abs(dx);
                totalDy += Math.abs(dy);

                lastX = x;
                lastY = y;
                if(totalDx>totalDy)
                {
                    return false;//x轴移动大于y轴移动时不拦截，交给子控件处理
                }
                break;

        }

        // Otherwise ScrollView's own interception decides.
        return super.onInterceptTouchEvent(ev);

    }

}
