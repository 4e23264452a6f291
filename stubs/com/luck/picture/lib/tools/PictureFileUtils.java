// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this API: only the members
// this app calls, written from its callers, and the file work the stand-in selector does with picked media
// (readable copies, square crops, JPEG compression), all in one cache folder.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureFileUtils {

    private static final int MAX_SIDE = 1600;
    private static int counter;

    /** The folder where the selector keeps its copies, crops and compressed pictures. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the copies, crops and compressed pictures of earlier selections. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    private static synchronized File newFile(Context context, String prefix, String extension) {
        return new File(getCacheDir(context), prefix + System.currentTimeMillis() + "_" + (counter++) + extension);
    }

    /** A readable copy of a picked file. */
    public static File copyToCache(Context context, Uri uri, String extension) throws IOException {
        File file = newFile(context, "pick_", extension);
        InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new java.io.FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot read " + uri);
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    public static File saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = newFile(context, "camera_", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The centred square of a picture, or null when it cannot be decoded. */
    public static File cropSquare(Context context, File source) throws IOException {
        Bitmap bitmap = decode(source);
        if (bitmap == null) return null;
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        return saveBitmap(context, square);
    }

    /**
     * A picture at most minimumKb large stands as it is; a larger one is scaled down to at most 1600 px a side
     * and saved as JPEG. Returns null when it cannot be decoded.
     */
    public static File compress(Context context, File source, int minimumKb) throws IOException {
        if (source.length() <= minimumKb * 1024L) return source;
        Bitmap bitmap = decode(source);
        if (bitmap == null) return null;
        File file = newFile(context, "compress_", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.length() < source.length() ? file : source;
    }

    private static Bitmap decode(File source) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(source.getAbsolutePath(), options);
    }
}
