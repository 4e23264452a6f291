/*
 * Glide transformation that redraws a bitmap with rounded corners. The constructor turns a dp
 * radius into pixels using the system density. transform paints the source through a clamped
 * BitmapShader into a rounded rectangle on a same-sized ARGB_8888 bitmap.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Static copy of the radius of the most recently constructed instance, used by the
     * two-argument roundCorners.
     */
    public static float radius = 0f;
    private final float cornerRadius;

    public RoundedCornersTransformation() {
        this(0);
    }

    public RoundedCornersTransformation(int dp) {
        // At density 2.75, 8 dp gives 22 pixels. The no-argument constructor gives 0, which draws
        // square corners.
        cornerRadius = Resources.getSystem().getDisplayMetrics().density * dp;
        radius = cornerRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform, cornerRadius);
    }

    public static Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        return roundCorners(pool, source, radius);
    }

    private static Bitmap roundCorners(BitmapPool pool, Bitmap source, float r) {
        if (source == null) return null;

        // The output keeps the source size regardless of outWidth and outHeight. Only the rounded
        // rectangle is painted, so the corners outside it are not drawn.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, r, r, paint);
        return result;
    }
}
