/*
 * An axis-aligned rectangle. decode reads four corner values after the fields handled by CShape,
 * setBounds keeps them ordered, draw scales them by scale, and encode writes them back divided by
 * ratio and shifted by the WhiteboardConfig offsets.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;

import app.stats.PortalCallback;

import com.zalrerex.sdk.presenter.CShape;
import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;

/**
 * 矩形
 */
public final class RectShape extends CShape {
    // 矩形坐标,左上角
    public float left;
    public float top;

    // 矩形坐标,右下角
    public float right;
    public float bottom;

    public RectShape() {
        setDrawType(2);
    }

    /**
     * 绘制
     */
    @Override
    public final void draw(Canvas canvas) {
        canvas.drawRect(left * scale, top * scale, right * scale, bottom * scale, paint);
    }

    /**
     * 解码
     */
    @Override
    public final void decode(String[] segs) throws IllegalArgumentException {
        // The shared fields are filled first, and the corners are then read from indexes 2 to 5.
        super.decode(segs);                                             // 基础形状

        float left = Float.parseFloat(segs[2]);
        float top = Float.parseFloat(segs[3]);
        float right = Float.parseFloat(segs[4]);
        float bottom = Float.parseFloat(segs[5]);

        setBounds(left, top, right, bottom);
    }

    /**
     * 设置矩形边界坐标
     */
    public final void setBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        // The values are swapped so that top <= bottom and left <= right: setBounds(50, 80, 10,
        // 20) stores left 10, top 20, right 50 and bottom 80.
        if (top > bottom) {
            this.top = bottom;
            this.bottom = top;
        }

        if (left > right) {
            this.left = right;
            this.right = left;
        }
    }

    /**
     * 编码
     */
    @Override
    public final String encode() {
        int color = PortalCallback.stripAlpha(paint.getColor());
        // Corners are cut toward zero by the int cast (15.9 gives 15), while stroke width is
        // written unrounded. The fields run id, shown 1 or 0, four corners, width, colour, alpha.
        return new StringBuilder()
                .append("r")
                .append(id).append("|")
                .append(isShow ? 1 : 0).append("|")
                .append((int) (left / ratio  + WhiteboardConfig.offsetX)).append("|")
                .append((int) (top / ratio + WhiteboardConfig.offsetY)).append("|")
                .append((int) (right / ratio + WhiteboardConfig.offsetX)).append("|")
                .append((int) (bottom / ratio + WhiteboardConfig.offsetY)).append("|")
                .append(paint.getStrokeWidth() / ratio).append("|")
                .append(color).append("|")
                .append(paint.getAlpha())
                .toString();
    }
}
