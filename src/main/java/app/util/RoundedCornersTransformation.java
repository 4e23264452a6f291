package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import c.b.j0;

import f.g.a.r.p.z.e_2;
import f.g.a.r.r.c.g_2;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends g_2 {
    public static float radius = 0f;

    public RoundedCornersTransformation() {
        this(0);
    }

    public RoundedCornersTransformation(int dp) {
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public void a(@j0 MessageDigest messageDigest) {

    }

    @Override
    public Bitmap a(e_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    public static Bitmap roundCorners(e_2 pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
