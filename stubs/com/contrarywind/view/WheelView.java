// Stand-in for WheelView (com.contrarywind, the wheel of Android-PickerView), which no registry serves: a
// vertical wheel of text items that scrolls, flings and settles on one item, drawn in code. Only the members this
// app and the PickerView stand-in call, written from their callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private float textSize;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private String label;
    private boolean centerLabel = true;

    /** The item at the centre line, in items; fractional while moving. */
    private float position;
    private int selected = -1;
    private float lastY;
    private float downY;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** In sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** A unit drawn after the items: beside every item, or only the centre one with centerLabel. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.max(0, Math.min(Math.round(position), count() - 1)));
        requestLayout();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        position = currentItem;
        selected = currentItem;
        invalidate();
    }

    /** The index the wheel stands on. */
    public int getCurrentItem() {
        return normalize(Math.round(position));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int n = count();
        if (n == 0) return 0;
        return cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (textSize * 6), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Items are drawn flat, in rows of equal height, unlike the library's wheel, which draws its
     * rows scaled onto a curved drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (n == 0) return;
        paint.setTextSize(textSize);
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (!cyclic && (i < 0 || i >= n)) continue;
            float offset = i - position;
            boolean center = Math.abs(offset) < 0.5f;
            String text = String.valueOf(adapter.getItem(normalize(i)));
            if (label != null && (center || !centerLabel)) text += label;
            paint.setColor(center ? textColorCenter : textColorOut);
            float y = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getY() - lastY) / itemHeight();
                lastY = event.getY();
                if (!cyclic) position = Math.max(0, Math.min(count() - 1, position));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(event.getY() - downY) < itemHeight() / 4) {
                    // a tap: the item under the finger comes to the centre
                    settle(Math.round(position + (event.getY() - getHeight() / 2f) / itemHeight()));
                } else if (Math.abs(velocity) > 300) {
                    float h = itemHeight();
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * h);
                    scroller.fling(0, (int) (position * h), 0, (int) -velocity, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else {
                    settle(Math.round(position));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int target) {
        if (!cyclic) target = Math.max(0, Math.min(count() - 1, target));
        float h = itemHeight();
        scroller.startScroll(0, (int) (position * h), 0, (int) (target * h - position * h), 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / itemHeight();
            invalidate();
            if (scroller.isFinished()) settleOrSelect();
            else postInvalidateOnAnimation();
        }
    }

    private void settleOrSelect() {
        int target = Math.round(position);
        if (Math.abs(target - position) > 0.01f) {
            settle(target);
            return;
        }
        position = target;
        int index = normalize(target);
        if (index != selected) {
            selected = index;
            // The listener is called at once in this stub, while the library posts the call to run
            // after a short delay.
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
        }
    }
}
