/*
 * Produces a centre-cropped, rounded-corner copy of each image Glide loads. transform draws the
 * source through a BitmapShader onto a pooled bitmap of the target size, first as one rounded
 * rectangle and then with square patches over the corners that are turned off. key folds the
 * radius and the four corner flags into one string, and equals, hashCode and updateDiskCacheKey
 * are all derived from it. Glide therefore treats transforms with the same settings as equal and
 * keeps results with different rounding apart in its caches.
 */
package com.aldelia.eduol.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to the target size and rounds the chosen corners with
 * the given radius in pixels. All four corners are rounded until setNeedCorner says otherwise.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /**
     * The context is not kept, and the radius is applied in pixels exactly as given.
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置需要圆角的角: 左上, 右上, 左下, 右下.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // A target size of zero or less, such as Glide's original-size marker, falls back to the
        // source's own dimension.
        int width = outWidth > 0 ? outWidth : source.getWidth();
        int height = outHeight > 0 ? outHeight : source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        // Centre crop: scale to cover the target, then centre.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // For a 200x100 source and a 100x100 target, the scale is max(0.5, 1) = 1 and the x shift
        // is (100 - 200)/2 = -50, which keeps the middle 100 px.
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        // CLAMP only affects the edges, because the scaled image already covers the whole target.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Corners that stay square are painted over with plain rectangles.
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (!rightTop) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (!leftBottom) canvas.drawRect(0, height - radius, radius, height, paint);
        if (!rightBottom) canvas.drawRect(width - radius, height - radius, width, height, paint);
        // Detaches the canvas from the bitmap before that bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    private String key() {
        // The booleans are joined with no separator: radius 12 with only the top corners rounded
        // gives a key ending in :12.0:truetruefalsefalse.
        return getClass().getName() + ":" + radius + ":" + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
