// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members this app calls, written from its callers.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

/** The picture a SubsamplingScaleImageView shows. */
public final class ImageSource {

    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) throw new NullPointerException("Bitmap must not be null");
        return new ImageSource(bitmap);
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
