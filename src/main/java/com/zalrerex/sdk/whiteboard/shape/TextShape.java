/*
 * Plain text drawn line by line from an origin. decode reads a pipe-separated record that carries
 * a transform matrix, and draw scales size and origin by scale and stacks the lines by font line
 * height. encode writes the record back with size and origin converted by ratio, textScale and the
 * WhiteboardConfig offsets.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import app.stats.PortalCallback;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;

import java.lang.ref.WeakReference;

/**
 * 纯文本
 */
public final class TextShape extends BaseShape {
    public String text;
    public int textSize = 15;
    // 原始位置
    public int originX = 0;
    public int originY = 0;
    /**
     * Held weakly and read only by encode, to get scaledDensity; it refers to null for shapes
     * built without a context.
     */
    public WeakReference<Context> contextRef;

    public TextShape() {
        this("", 0, 0);
    }

    public TextShape(Context context, String text, int x, int y, Paint paint) {
        this.contextRef = new WeakReference<Context>(context);
        setDrawType(5);
        this.text = text;
        this.originY = y;
        this.originX = x;
        // The given paint is copied into a new TextPaint, so later changes to the caller's paint
        // do not reach this shape.
        if (paint == null) {
            this.paint = new TextPaint();
        } else {
            this.paint = new TextPaint(paint);
        }
        this.paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public TextShape(String text, int x, int y) {
        this(null, text, x, y, null);
    }

    /**
     * 设置文字大小
     */
    public final void setTextSize(int size) {
        this.textSize = size;
        // The paint size is set here, but draw overwrites it with textSize * scale on every call.
        paint.setTextSize(size);
    }

    @Override
    public final void decode(String string) throws IllegalArgumentException {
        // Fields 0 to 4 are id, text, colour, size and shown flag, 6 is the matrix and 7 the
        // platform. Fewer than eight fields throws.
        String[] segs = string.split("\\|");
        if (segs != null && segs.length >= 8) {
            String id = segs[0];                                        // 文字ID
            String text = segs[1];                                      // 文字内容
            int color = Integer.parseInt(segs[2]);                      // 颜色值
            int isShow = Integer.parseInt(segs[4]);                     // 是否显示
            int angle = Integer.parseInt(segs[5]);

            final String[] matrix = segs[6].split(",");
            final int platform = Integer.parseInt(segs[7]);

            if (platform == 0) {
                // 平台标记为0时需要进行转码解析
                text = PortalCallback.unescape(text);
            }

            if (!TextUtils.isEmpty(text)) {
                // Line breaks are normalised to \n because draw splits only on that.
                text = text.replace("\r\n", "\n").replace("\r", "\n");
            }

            int size = Integer.parseInt(segs[3]);                       // 字号

            // The matrix is read as six numbers: matrix[0] multiplies the font size (20 * 1.5 gives
            // 30), matrix[4] becomes originX and matrix[5] originY.
            if (matrix.length >= 6) {
                float fontScale = Float.parseFloat(matrix[0]);
                float translateX = Float.parseFloat(matrix[4]);
                float translateY = Float.parseFloat(matrix[5]);
                // The cast truncates, so 15 * 1.5 gives 22. With fewer than six matrix values, the
                // size stays unscaled and the origin keeps its previous value.
                size = (int) (size * fontScale);
                this.originY = (int) translateY;
                this.originX = (int) translateX;
            }

            this.text = text;
            setColor(PortalCallback.toColor(color));
            setIsShow(isShow == 1);
            setId(id);
            setTextSize(size);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Size is rescaled on every draw: textSize 20 at scale 1.5 gives 30.
        paint.setTextSize(this.textSize * scale);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is bottom - top + leading. Because fm.top is negative, subtracting it places
        // the first line's top at originY * scale.
        float height = fm.bottom - fm.top + fm.leading;
        String text = this.text;

        float x = originX * scale;
        float y = originY * scale - fm.top;
        Paint paint = this.paint;

        // Each line is drawn one line height below the one before it.
        String[] strings = text.split("\n");
        for (int i = 0; i < strings.length; i++) {
            canvas.drawText(strings[i], x, y + (height * i), paint);
        }
    }

    @Override
    public final String encode() {
        int color = PortalCallback.stripAlpha(paint.getColor());
        Context context = this.contextRef.get();
        int rawTextSize;
        if (context != null) {
            // This rounds textSize times scaledDensity to the nearest int: 15 at 2.75 gives 41.25
            // + 0.5, cut to 41.
            rawTextSize = (int) (textSize * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        } else {
            // Without a context, including after the referent is collected, the size is used
            // unconverted.
            rawTextSize = textSize;
        }
        // The size is divided by textScale, which is written again as matrix[0] below.
        float encodedTextSize = (rawTextSize / textScale) / ratio;
        // The matrix is written as "textScale,0,0,textScale,x,y", and the trailing 0 is the
        // platform flag, so the text is escaped here and decode will unescape it.
        return new StringBuilder()
                .append("t")
                .append(id).append("|")
                .append(PortalCallback.escape(text)).append("|")
                .append(color).append("|")
                .append(encodedTextSize).append("|")
                .append(getIsShow()).append("|")
                .append("1").append("|")
                .append(textScale).append(",0,0,").append(textScale).append(",")
                .append(originX / ratio + WhiteboardConfig.offsetX).append(",")
                .append(originY / ratio + WhiteboardConfig.offsetY)
                .append("|0")
                .toString();

    }
}
