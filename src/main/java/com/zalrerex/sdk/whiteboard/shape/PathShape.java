/*
 * A freehand stroke kept as a list of strings. decode fills the list from a pipe-separated record,
 * draw replays it into the Path scaled by scale, and encode writes it back with coordinates
 * divided by ratio and shifted by the WhiteboardConfig offsets.
 */
package com.zalrerex.sdk.whiteboard.shape;

import android.graphics.Canvas;
import android.graphics.Path;

import app.stats.PortalCallback;

import com.zalrerex.sdk.whiteboard.config.WhiteboardConfig;

import java.util.Arrays;

/**
 * 线条
 */
public final class PathShape extends BaseShape {
    public Path path = new Path();

    public PathShape() {
        setDrawType(0);
    }

    /**
     * 绘制
     */
    @Override
    public final void draw(Canvas canvas) {
        // Here drawList is a flat token stream: a command letter followed by its numbers, each
        // multiplied by scale. The path is reset and rebuilt only when the list has entries.
        if (drawList != null && drawList.size() > 0) {
            path.reset();
            for (int i = 0, len = this.drawList.size(); i < len; i++) {
                // Tokens that are not M, L or C, and commands too near the end to have all their
                // numbers, are skipped one token at a time.
                if (this.drawList.get(i).equals("M")) {
                    // 避免end游标在开头的不完整标记上
                    if (i <= len - 3) {
                        moveTo(Float.parseFloat(this.drawList.get(i + 1)) * scale,
                                Float.parseFloat(this.drawList.get(i + 2)) * scale);
                        i += 2;
                    }
                } else if (this.drawList.get(i).equals("L")) {
                    // 避免end游标在开头的不完整标记上
                    if (i <= len - 3) {
                        lineTo(Float.parseFloat(this.drawList.get(i + 1)) * scale,
                                Float.parseFloat(this.drawList.get(i + 2)) * scale);
                        i += 2;
                    }
                } else if (this.drawList.get(i).equals("C")) {
                    // 避免end游标在开头的不完整标记上
                    if (i <= len - 5) {
                        // C takes four numbers and is drawn as a quadratic curve, with the first
                        // pair as the control point and the second pair as the end point.
                        quadTo(Float.parseFloat(this.drawList.get(i + 1)) * scale,
                                Float.parseFloat(this.drawList.get(i + 2)) * scale,
                                Float.parseFloat(this.drawList.get(i + 3)) * scale,
                                Float.parseFloat(this.drawList.get(i + 4)) * scale);
                        i += 4;
                    }
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * 解码
     */
    @Override
    public final void decode(String string) throws IllegalArgumentException {
        // The fields are id, colour, width, shown flag and the comma-joined tokens, and alpha is
        // taken from the last field whatever the field count.
        String[] segs = string.split("\\|");
        // Fewer than five fields throws. A malformed number also throws, since
        // NumberFormatException is an IllegalArgumentException.
        if (segs != null && segs.length >= 5) {
            float lineWidth = Float.parseFloat(segs[2]);                    // 线条宽度
            int color = Integer.parseInt(segs[1]);                          // 颜色值
            String id = segs[0];                                            // 形状ID
            int isShow = Integer.parseInt(segs[3]);                         // 是否显示
            int alpha = BaseShape.convertAlpha(segs[segs.length - 1]);  // 透明度

            String[] drawList = segs[4].split(",");
            setColor(PortalCallback.toColor(color));
            setAlpha(alpha);
            setIsShow(isShow == 1);
            setId(id);
            setStrokeWidth(lineWidth);
            if (drawList != null && drawList.length > 0) {
                setDrawList(Arrays.asList(drawList));
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 编码
     */
    @Override
    public final String encode() {
        // The colour goes through stripAlpha, and alpha is written separately as the record's last
        // field.
        int color = PortalCallback.stripAlpha(paint.getColor());
        StringBuilder sb = new StringBuilder();

        // The header is "l", then id, stroke width over ratio rounded (3 / 2 gives 2) placed after
        // colour, and 1 or 0 for shown, in the order decode reads them.
        sb.append(
                new StringBuilder()
                        .append("l")
                        .append(id).append("|")
                        .append(color).append("|")
                        .append(Math.round(paint.getStrokeWidth() / ratio)).append("|")
                        .append(isShow ? 1 : 0).append("|")
                        .toString()
        );

        for (int i = 0; i < this.drawList.size(); i++) {
            // Here each entry is a comma-joined group: x and y, or four numbers for a middle curve
            // entry.
            String[] point = this.drawList.get(i).split(",");

            String pointText = null;
            if (i == 0) {
                // Each number becomes value / ratio + offset, so with ratio 2 and offsetX 10, x =
                // 30 gives 25.0.
                pointText = "M," +
                        (Float.parseFloat(point[0]) / ratio + WhiteboardConfig.offsetX) + "," +
                        (Float.parseFloat(point[1]) / ratio + WhiteboardConfig.offsetY) +
                        ",M," +
                        (Float.parseFloat(point[0]) / ratio + WhiteboardConfig.offsetX) + "," +
                        (Float.parseFloat(point[1]) / ratio + WhiteboardConfig.offsetY);
            } else if (i == 1 || i == this.drawList.size() - 1) {
                // The second and last entries become straight L segments, and with only two
                // entries the second is both.
                pointText = ",L," +
                        (Float.parseFloat(point[0]) / ratio + WhiteboardConfig.offsetX) + "," +
                        (Float.parseFloat(point[1]) / ratio + WhiteboardConfig.offsetY);
            } else {
                pointText = ",C," +
                        (Float.parseFloat(point[0]) / ratio + WhiteboardConfig.offsetX) + "," +
                        (Float.parseFloat(point[1]) / ratio + WhiteboardConfig.offsetY) + "," +
                        (Float.parseFloat(point[2]) / ratio + WhiteboardConfig.offsetX) + "," +
                        (Float.parseFloat(point[3]) / ratio + WhiteboardConfig.offsetY);
            }
            sb.append(pointText);
        }
        // An empty drawList yields the header, an empty point field, then alpha.
        sb.append("|" + paint.getAlpha());
        return sb.toString();
    }

    public final void lineTo(final float x, final float y) {
        path.lineTo(x, y);
    }

    public final void quadTo(final float ex1, final float ey1, final float ex2, final float ey2) {
        path.quadTo(ex1, ey1, ex2, ey2);
    }

    public final void moveTo(final float left, final float top) {
        path.moveTo(left, top);
    }
}
