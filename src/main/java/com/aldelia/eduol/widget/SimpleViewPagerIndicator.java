/*
 * Horizontal strip of equally weighted text tabs with a sliding line beneath them. setTitles
 * stores the titles, sets the line width to one tab's share of the current width and rebuilds one
 * TextView per title, while onSizeChanged recomputes that width when the view is resized. A pager
 * scroll callback feeds page position and fraction to setScrollOffset, which moves the line's x
 * offset, and dispatchDraw paints the line after the children so it lies over them near the bottom
 * edge.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SimpleViewPagerIndicator extends LinearLayout {
    public static final int COLOR_BLACK = 0xFF000000;
    public static final int COLOR_GREEN = 0xFF00FF00;
    //指示器颜色
    public int indicatorColor = COLOR_GREEN;
    //颜色 画笔
    public Paint indicatorPaint;
    //宽度
    public int indicatorWidth;

    public List<String> titles;
    public int titleCount;

    /**
     * Left end of the indicator line in pixels, set only by setScrollOffset.
     */
    public float offsetX;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStrokeWidth(9.0F);
    }

    /**
     * 设置指示线滑动距离
     */
    public void setScrollOffset(int position, float positionOffset) {
        if (titleCount != 0) {
            // Width is divided by the count before multiplying, so any remainder is dropped; width
            // 1080 with 3 titles gives 360, and position 1 with offset 0.5 gives 540. The zero
            // check prevents division by zero before titles are set.
            offsetX = getWidth() / titleCount * (position + positionOffset);
            invalidate();
        }
    }

    /**
     * 绘制底部指示线
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Save and restore keep the translation from affecting anything drawn later on this
        // canvas.
        canvas.save();
        // Line is centred 2px above the bottom edge, starting at offsetX.
        canvas.translate(offsetX, getHeight() - 2);
        canvas.drawLine(0, 0, indicatorWidth, 0, indicatorPaint);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 构造动态的tab
     */
    private void buildTabs() {
        // Clears earlier tabs so that calling setTitles again replaces them rather than appending.
        if (this.getChildCount() > 0) {
            this.removeAllViews();
        }
        int count = titles.size();
        // Weight sum equal to the count, with width 0 and weight 1 per tab, gives every tab the
        // same width.
        this.setWeightSum(count);    //权重总和
        for (int i = 0; i < count; i++) {
            TextView textView = new TextView(getContext());
            LayoutParams layoutParams = new LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.0f;
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(COLOR_BLACK);
            textView.setText(titles.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            this.addView(textView);
        }
    }

    /**
     * 根据宽度计算指示线长度
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (titleCount != 0) {
            // indicatorWidth is also set in setTitles, using the current width.
            indicatorWidth = w / titleCount;
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    /**
     * 设置titles
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
        titleCount = titles.size();
        if (titleCount != 0) {
            // Before the first layout getWidth() is 0, so the width stays 0 until onSizeChanged
            // supplies the real size.
            indicatorWidth = getWidth() / titleCount;
        }
        buildTabs();
    }
}
