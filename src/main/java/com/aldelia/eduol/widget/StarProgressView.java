/*
 * Draws a flat horizontal progress bar: a light grey line across the full width, then a second
 * line from the left edge whose length is progressValue / maxValue of that width. setProgress
 * stores both values and calls postInvalidate, which may be called from a non-UI thread; onDraw
 * recomputes the filled length on each pass, and onMeasure fixes the measured height to
 * viewHeight.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;

import java.text.DecimalFormat;

public class StarProgressView extends View {
    public int maxValue = 10;//最大数
    public int progressValue = 0;//进度

    public int viewHeight = 50;//控件高度
    public Paint linePaint;//画线画笔
    public Rect bounds;

    public StarProgressView(Context context) {
        this(context, null);
    }

    public StarProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint = new Paint(); // 直线画笔
        bounds = new Rect();
        // Replaces the field's initial 50 with 8dp in pixels; onMeasure and the line height both
        // use it.
        viewHeight = ConvertUtils.dp2px(8);
    }

    public void setProgress(int progress, int max) {
        this.maxValue = max;
        this.progressValue = progress;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //灰底色的进度线
        linePaint.setColor(this.getResources().getColor(R.color.light_gray));
        linePaint.setStrokeWidth(10);
        // Both lines share this y and a 10px stroke, so the progress line exactly covers the grey
        // one.
        canvas.drawLine(0, viewHeight / 2 + 2, getWidth(), viewHeight / 2 + 2, linePaint);     //灰色

        //当前进度线
        linePaint.setColor(this.getResources().getColor(R.color.location_gray));
        linePaint.setStrokeWidth(10);
        int realProgress = 0;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0");
            // DecimalFormat("0") rounds half-even to a whole number: progress 3 of 10 on a 305px
            // width gives 91.5, formatted "92".
            realProgress = Integer.parseInt(decimalFormat.format(1.0 * progressValue / maxValue * getWidth()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        canvas.drawLine(0, viewHeight / 2 + 2, realProgress, viewHeight / 2 + 2, linePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured height is always viewHeight, whatever heightMeasureSpec asks for.
        setMeasuredDimension(widthMeasureSpec, viewHeight);
    }
}
