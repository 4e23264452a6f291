// Stand-in for the live-class SDK (com.zalrerex), the product maker's own SDK, which is not available:
// the base of the whiteboard shapes in src/main/java (PathShape, TextShape, RectShape): the shape's id,
// visibility, points and paint, with the scale it is drawn at and the ratio it is encoded at.
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public abstract class BaseShape {
    public String id = "";
    public boolean isShow = true;
    public int drawType;
    public List<String> drawList;
    public Paint paint;
    /** Multiplies the coordinates when drawing. */
    public float scale = 1f;
    /** View pixels per whiteboard unit: encode divides by it, a decoded stroke width is multiplied by it. */
    public float ratio = 1f;
    public float textScale = 1f;

    public BaseShape() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public abstract void draw(Canvas canvas);

    public abstract void decode(String string) throws IllegalArgumentException;

    public abstract String encode();

    /**
     * An alpha segment is either 0-255 or, with a decimal point, a fraction of 1 ("0.5" gives 128).
     */
    public static int convertAlpha(String alpha) {
        float value = Float.parseFloat(alpha.trim());
        int result = alpha.indexOf('.') >= 0 ? Math.round(value * 255) : Math.round(value);
        return Math.max(0, Math.min(255, result));
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width * ratio);
    }

    public void setDrawList(List<String> drawList) {
        this.drawList = drawList;
    }
}
