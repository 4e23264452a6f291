/*
 * Keeps the older class name working on top of TagSpanUtils: getTextSpan passes its arguments to
 * buildSpannable unchanged, and each SpanInfo constructor passes straight through to the matching
 * TagSpan one.
 */
package com.aldelia.eduol.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

import app.util.TagSpanUtils;

import java.util.List;

/**
 * The older name of app.util.TagSpanUtils: SpanInfo is a TagSpan, getTextSpan its buildSpannable.
 */
public class TextColorSizeHelper extends TagSpanUtils {

    /**
     * Accepts a list of any TagSpan subtype, so lists of SpanInfo and lists of plain TagSpan both
     * work.
     */
    public static SpannableStringBuilder getTextSpan(Context context, String text, List<? extends TagSpan> spanInfos) {
        return buildSpannable(context, text, spanInfos);
    }

    /**
     * The three constructors cover plain styled text, text on a rounded background, and clickable
     * text.
     */
    public static class SpanInfo extends TagSpan {
        public SpanInfo(String text, int textSize, int textColor, boolean bold) {
            super(text, textSize, textColor, bold);
        }

        public SpanInfo(String text, int textSize, int textColor, int backgroundColor, int radius, boolean bold) {
            super(text, textSize, textColor, backgroundColor, radius, bold);
        }

        public SpanInfo(String text, int textSize, int textColor, ClickableSpan clickableSpan, boolean bold, boolean clickable) {
            super(text, textSize, textColor, clickableSpan, bold, clickable);
        }
    }
}
