package com.aldelia.eduol.feature.employment.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aldelia.eduol.widget.SideIndexBar;

/**
 * 城市字母条: "热" (hot cities) then A-Z. The listener hears each letter touched, and the last one
 * again with isTouch false when the finger lifts.
 */
public class SlideBar extends SideIndexBar {
    public OnTouchLetterListener onTouchLetterListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        indexItems = new String[]{"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.onTouchLetterListener = listener;
    }

    @Override
    protected void onLetterTouched(String letter, int index, boolean touching) {
        if (onTouchLetterListener != null) onTouchLetterListener.onTouchLetter(letter, touching);
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String letter, boolean isTouch);
    }
}
