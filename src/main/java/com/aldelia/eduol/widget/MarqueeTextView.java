/*
 * A TextView that always reports itself as focused and selected, so marquee scrolling keeps
 * running without real focus, and pads most text with trailing spaces so the scrolling text has a
 * gap before it repeats.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯效果的TextView
 */
public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {

    public MarqueeTextView(Context ctx) {
        this(ctx, null);
    }

    public MarqueeTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
    }

    public MarqueeTextView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    public String padding = "                                                     ";

    /**
     * 让TextView始终处于获焦状态
     */

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    //除“暂无公告”外，在文字末尾补空格，使滚动时首尾留出间隔
    @Override
    public void setText(CharSequence text, BufferType type) {
        StringBuilder temp = new StringBuilder(text);
        // Only text exactly equal to "暂无公告" is left unpadded; every other value gets the padding.
        if (!"暂无公告".equals(text.toString())) {
            temp.append(padding);
        }
        super.setText(temp.toString(), type);
    }
}
