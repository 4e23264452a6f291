/*
 * Wraps a text in a SpannableStringBuilder and finds each TagSpan's piece in it, in list order.
 * Each found TagSpan adds its own spans over that range. A piece with a background colour gets a
 * single RoundBackgroundSpan instead of separate spans. That span measures and draws the piece
 * with a copy of the line's paint. No state is kept between calls, so the same TagSpan list can be
 * applied to several texts.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * @类描述：文字标签. Styles given pieces of a text: size, colour, bold, a click, or a rounded
 * label background. Each TagSpan is looked up in the text after the previous one, so repeated
 * label names are styled in order.
 */
public class TagSpanUtils {

    public static SpannableStringBuilder buildSpannable(Context context, String text, List<? extends TagSpan> tagSpans) {
        // A null text becomes an empty builder, so every search below fails and an empty spannable
        // is returned.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // With no list the text comes back unstyled.
        if (tagSpans == null) return builder;
        // Spans never change the characters, so offsets found in this snapshot stay valid in the
        // builder.
        String content = builder.toString();
        int from = 0;
        for (TagSpan tagSpan : tagSpans) {
            // Null or empty pieces are skipped; an empty piece would match at every offset with
            // zero length.
            if (tagSpan == null || tagSpan.text == null || tagSpan.text.isEmpty()) continue;
            int start = content.indexOf(tagSpan.text, from);
            // If the piece does not occur after the previous match, the search falls back to its
            // first occurrence anywhere. For example, in "A B A" with pieces A, A, B: A is found
            // at 0, then A at 4, then B is not found from 5, so it falls back to 2.
            if (start < 0) start = content.indexOf(tagSpan.text);
            if (start < 0) continue;
            int end = start + tagSpan.text.length();
            tagSpan.apply(builder, start, end);
            // from follows the last match even after a fallback, so the search may move backwards.
            // In the example above, from becomes 3 after B.
            from = end;
        }
        return builder;
    }

    /**
     * One styled piece. A textSize of 0 or less and a textColor of 0 keep the text's own size and
     * colour. With a backgroundColor the piece is drawn as a label on a rounded background.
     */
    public static class TagSpan {
        /**
         * The literal piece to find; it is matched exactly, case and all.
         */
        public String text;
        public int textSize;
        public int textColor;
        public int backgroundColor;
        /**
         * Used as both the x and y corner radius of the background.
         */
        public int radius;
        public ClickableSpan clickableSpan;
        public boolean bold;
        /**
         * A click is attached only when this flag is true and clickableSpan is set.
         */
        public boolean clickable;

        public TagSpan(String text, int textSize, int textColor, boolean bold) {
            this.text = text;
            this.textSize = textSize;
            this.textColor = textColor;
            this.bold = bold;
        }

        public TagSpan(String text, int textSize, int textColor, int backgroundColor, int radius, boolean bold) {
            this(text, textSize, textColor, bold);
            this.backgroundColor = backgroundColor;
            this.radius = radius;
        }

        public TagSpan(String text, int textSize, int textColor, ClickableSpan clickableSpan, boolean bold, boolean clickable) {
            this(text, textSize, textColor, bold);
            this.clickableSpan = clickableSpan;
            this.clickable = clickable;
        }

        /**
         * EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the range unstyled.
         */
        public void apply(SpannableStringBuilder builder, int start, int end) {
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (backgroundColor != 0) {
                builder.setSpan(new RoundBackgroundSpan(textSize, textColor, backgroundColor, radius, bold), start, end, flags);
                // Returning here means a background piece gets no click, colour, size or bold
                // span; RoundBackgroundSpan applies its own size, colour and bold when drawing.
                return;
            }
            if (clickable && clickableSpan != null) builder.setSpan(clickableSpan, start, end, flags);
            if (textColor != 0) builder.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
            // The single-argument AbsoluteSizeSpan takes the size in pixels.
            if (textSize > 0) builder.setSpan(new AbsoluteSizeSpan(textSize), start, end, flags);
            if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        }
    }

    /**
     * A label in the text colour on a light rounded background of the same colour.
     */
    public static class RoundTagSpan extends TagSpan {
        public RoundTagSpan(String text, int textSize, int textColor, boolean bold) {
            // Keeps the text colour's RGB, swaps its alpha for 0x22, and uses a radius of 8. For
            // example, 0xFFFF5500 gives a background of 0x22FF5500. A textColor of 0 still gives a
            // non-zero background, 0x22000000, so the background path is always taken.
            super(text, textSize, textColor, (textColor & 0x00FFFFFF) | 0x22000000, 8, bold);
        }
    }

    /**
     * Draws the piece as text on a rounded rectangle, centred on the line.
     */
    public static class RoundBackgroundSpan extends ReplacementSpan {
        public final int textSize;
        public final int textColor;
        public final int backgroundColor;
        public final int radius;
        public final boolean bold;

        public RoundBackgroundSpan(int textSize, int textColor, int backgroundColor, int radius, boolean bold) {
            this.textSize = textSize;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.radius = radius;
            this.bold = bold;
        }

        /**
         * Works on a copy so the TextView's own paint is not changed. getSize and draw both use
         * this, so the measured width matches the drawn width.
         */
        private Paint textPaint(Paint paint) {
            Paint p = new Paint(paint);
            if (textSize > 0) p.setTextSize(textSize);
            if (bold) p.setFakeBoldText(true);
            return p;
        }

        private float padding(Paint p) {
            // Padding on each side is a third of the text size; 36px text gets 12px.
            return p.getTextSize() / 3;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = textPaint(paint);
            // fm is left untouched, so the line height comes from the surrounding text. For
            // example, 60px of text at size 36 reports a width of 60 + 2×12 = 84.
            return Math.round(p.measureText(text, start, end) + 2 * padding(p));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = textPaint(paint);
            Paint.FontMetrics fm = p.getFontMetrics();
            float pad = padding(p);
            float width = p.measureText(text, start, end) + 2 * pad;
            float middle = (top + bottom) / 2f;
            // Half the label font's height; the rectangle spans this far above and below the
            // line's middle.
            float half = (fm.descent - fm.ascent) / 2f;
            int oldColor = p.getColor();
            p.setColor(backgroundColor);
            canvas.drawRoundRect(new RectF(x, middle - half, x + width, middle + half), radius, radius, p);
            // Falls back to the paint's colour, then to black, because a colour of 0 is fully
            // transparent.
            p.setColor(textColor != 0 ? textColor : (oldColor != 0 ? oldColor : Color.BLACK));
            // Subtracting half of ascent plus descent centres the glyphs. For example, with ascent
            // -30 and descent 10 the baseline is middle + 10. That puts the glyph top at middle -
            // 20 and the bottom at middle + 20, which matches half = 20.
            canvas.drawText(text, start, end, x + pad, middle - (fm.ascent + fm.descent) / 2f, p);
        }
    }
}
