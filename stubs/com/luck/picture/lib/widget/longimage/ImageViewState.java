// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members this app calls, written from its callers.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/** Where a SubsamplingScaleImageView starts: its scale (0 for the minimum scale) and the image point at the view's centre. */
public class ImageViewState {

    private final float scale;
    private final float centerX;
    private final float centerY;

    /** Orientation is not applied: this stand-in shows bitmaps as they are. */
    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
    }

    float getScale() {
        return scale;
    }

    PointF getCenter() {
        return new PointF(centerX, centerY);
    }
}
