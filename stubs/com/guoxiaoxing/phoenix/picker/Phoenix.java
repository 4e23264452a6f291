// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: only the members this app
// calls, written from its callers. with() starts a pick through the platform's picker; result() reads the answer
// into MediaEntity, each with a readable copy in the cache and, when asked, a compressed picture.
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Phoenix {

    private static final Phoenix INSTANCE = new Phoenix();
    private static int counter;

    private ImageLoader imageLoader;

    private Phoenix() {
    }

    /** The global settings. */
    public static Phoenix config() {
        return INSTANCE;
    }

    /** Kept for the picker's own screens, which this stand-in leaves to the platform. */
    public Phoenix imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** The media the picker or camera answered with, or an empty list. */
    public static List<MediaEntity> result(Intent data) {
        PhoenixOption option = PhoenixOption.getCurrent();
        Context context = option.getAppContext();
        List<MediaEntity> result = new ArrayList<>();
        if (data == null || context == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            // When the platform camera is started without an output URI, as start() does, it
            // returns only a small thumbnail Bitmap in the "data" extra, so a picture taken here
            // is that thumbnail saved as a JPEG, not a full-size photo.
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                File file = newFile(context, "camera_", ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                uris.add(Uri.fromFile(file));
            }
        } catch (Exception ignored) {
            // no camera picture in this answer
        }
        for (Uri uri : uris) {
            // The platform's multiple-choice picker has no upper limit, so any items past
            // maxPickNumber are dropped here in the order the picker returned them.
            if (result.size() >= option.getMaxPickNumber()) break;
            try {
                result.add(toEntity(context, option, uri));
            } catch (IOException ignored) {
                // an unreadable file is left out
            }
        }
        return result;
    }

    private static MediaEntity toEntity(Context context, PhoenixOption option, Uri uri) throws IOException {
        String mimeType = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        }
        if (mimeType == null) mimeType = "image/jpeg";
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File copy = newFile(context, "pick_", extension == null ? "" : "." + extension);
        InputStream in = "content".equals(uri.getScheme())
                ? context.getContentResolver().openInputStream(uri)
                : new java.io.FileInputStream(uri.getPath());
        if (in == null) throw new IOException("cannot read " + uri);
        try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        MediaEntity entity = new MediaEntity(copy.getAbsolutePath(), mimeType);
        if (option.isEnableCompress() && MimeType.getFileType(mimeType) == 1 && !"image/gif".equals(mimeType)
                && copy.length() > option.getCompressPictureFilterSize() * 1024L) {
            File compressed = compress(context, copy, option.getThumbnailWidth(), option.getThumbnailHeight());
            if (compressed != null) entity.setCompressPath(compressed.getAbsolutePath());
        }
        return entity;
    }

    /** The picture scaled down to fit width x height (when given) and saved as JPEG, or null if it cannot be read. */
    private static File compress(Context context, File source, int width, int height) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int maxWidth = width > 0 ? width : 1600;
        int maxHeight = height > 0 ? height : 1600;
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) return null;
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File file = newFile(context, "compress_", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    private static synchronized File newFile(Context context, String prefix, String extension) {
        File dir = new File(context.getCacheDir(), "phoenix");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + "_" + (counter++) + extension);
    }
}
