/*
 * Draws a row of stars, each filled in one of two colours, and when touch is enabled it turns the
 * finger's x position into a score. setSelectedNumber clamps the score to 0..starCount and
 * redraws. onDraw splits the inner width into starCount equal slots and builds each star in the
 * shared Path before filling it. onMeasure asks for 16 dp stars with a gap a quarter of that size,
 * but drawing always follows the actual width, so a wider view spreads the stars out.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星: five stars, the first getSelectedNumber() of them lit. With setNeedTouch(true) a tap or
 * slide sets the score.
 */
public class RatingBar extends View {
    public int starCount = 5;
    public int selectedNumber = 0;
    public boolean needTouch = false;
    public int selectedColor = Color.parseColor("#FFB400");
    public int normalColor = Color.parseColor("#DDDDDD");
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedNumber(int selectedNumber) {
        // With five stars, -2 becomes 0 and 8 becomes 5.
        this.selectedNumber = Math.max(0, Math.min(selectedNumber, starCount));
        invalidate();
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setNeedTouch(boolean needTouch) {
        this.needTouch = needTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 the size is 48 px and the gap 12 px, so the wanted width is 5*48 + 4*12 =
        // 288 px plus padding.
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        int gap = size / 4;
        int width = getPaddingLeft() + getPaddingRight() + starCount * size + (starCount - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + size;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float slotWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) starCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slotWidth();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Taking 0.8 of the slot leaves room between stars, and the smaller of that and the inner
        // height keeps each star inside the view.
        float radius = Math.min(slot * 0.8f, innerHeight) / 2f;
        float cy = getPaddingTop() + innerHeight / 2f;
        for (int i = 0; i < starCount; i++) {
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            buildStar(cx, cy, radius);
            paint.setColor(i < selectedNumber ? selectedColor : normalColor);
            canvas.drawPath(star, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        star.reset();
        // Ten points 36 degrees apart, starting straight up, alternate between the outer and inner
        // radius to trace a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needTouch) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // With a 300 px inner width each slot is 60 px, so x = 130 gives 2 after
                // truncation and a score of 3. A touch slightly left of the padding still gives 1,
                // because the cast truncates toward zero. setSelectedNumber clamps the rest.
                int number = (int) ((event.getX() - getPaddingLeft()) / slotWidth()) + 1;
                setSelectedNumber(number);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
