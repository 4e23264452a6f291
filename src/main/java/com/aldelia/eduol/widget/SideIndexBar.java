/*
 * Draws a column of index letters and turns vertical touch positions into letter selections. The
 * usable height, after padding and navigationBarHeight are taken off, is split evenly among the
 * letters. onDraw and onTouchEvent share itemHeight, so the letter drawn under a finger is the one
 * it selects. While the finger is down, each change of letter updates currentIndex, the hint view
 * and onLetterTouched, and redraws with that letter highlighted. Lifting or cancelling hides the
 * hint, reports the last letter as released and clears the highlight.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条: the letters A-Z in a column. Touching or sliding over a letter reports it, and the
 * hint view shows it large while the finger is down.
 */
public class SideIndexBar extends View {
    public String[] indexItems = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means no letter is held; the value lies in 0..25 only while a finger is on the bar.
     */
    public int currentIndex = -1;
    public int navigationBarHeight = 0;
    public TextView hintView;
    public OnIndexChangeListener onIndexChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor = Color.parseColor("#666666");
    public int selectedTextColor = Color.parseColor("#1F7BEE");

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Converted as sp, so the letters follow the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setHintView(TextView hintView) {
        this.hintView = hintView;
    }

    /**
     * The letters keep clear of a bar of this height at the bottom of the view.
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
        invalidate();
    }

    public void setOnIndexChangeListener(OnIndexChangeListener listener) {
        this.onIndexChangeListener = listener;
    }

    private float itemHeight() {
        int usable = getHeight() - getPaddingTop() - getPaddingBottom() - navigationBarHeight;
        // max(1, ...) keeps the row height positive when padding and the navigation bar use up the
        // view; with 780 px usable, each letter gets 30 px.
        return Math.max(1, usable) / (float) indexItems.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexItems.length; i++) {
            paint.setColor(i == currentIndex ? selectedTextColor : textColor);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            // Shifting the baseline by half of ascent plus descent centres each glyph vertically
            // on centerY.
            canvas.drawText(indexItems[i], x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 30 px rows and no top padding, y = 95 gives 95/30 = 3, which is D; touches
                // above or below the bar clamp to A or Z.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(index, indexItems.length - 1));
                // Only a change of letter notifies, so sliding within one row does not repeat the
                // callback.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (hintView != null) {
                        hintView.setText(indexItems[index]);
                        hintView.setVisibility(VISIBLE);
                    }
                    onLetterTouched(indexItems[index], index, true);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hintView != null) hintView.setVisibility(GONE);
                // Skipped when no letter was taken during this touch.
                if (currentIndex >= 0) onLetterTouched(indexItems[currentIndex], currentIndex, false);
                currentIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A letter was touched (touching) or the finger left the bar on it (not touching).
     */
    protected void onLetterTouched(String letter, int index, boolean touching) {
        // The listener hears only touches; a subclass can override this method to act on the
        // release as well.
        if (touching && onIndexChangeListener != null) onIndexChangeListener.onIndexChanged(letter, index);
    }

    public interface OnIndexChangeListener {
        void onIndexChanged(String text, int position);
    }
}
