// Stand-in for apng-view (com.github.sahasbhop.apngview), which no registry serves: only the members this app
// calls, written from its callers. It shows an APNG as a still picture: its default frame, which the platform's
// PNG decoder reads, from an "assets://" URI, a "file://" URI or a file path.
package com.github.sahasbhop.apngview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApngImageLoader {

    private static final String ASSETS = "assets://";
    private static final String FILE = "file://";
    private static ApngImageLoader instance;

    private Context context;
    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized ApngImageLoader getInstance() {
        if (instance == null) instance = new ApngImageLoader();
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Forgets the decoded pictures. */
    public void clearMemoryCache() {
        memoryCache.evictAll();
    }

    /** Kept for the call: this stand-in keeps no pictures on disk. */
    public void clearDiskCache() {
    }

    /** Shows the picture at uri in the view; an unreadable one leaves the view as it was. */
    public void displayApng(String uri, ImageView imageView, ApngConfig config) {
        Bitmap bitmap = memoryCache.get(uri);
        if (bitmap == null) {
            Context c = context != null ? context : imageView.getContext().getApplicationContext();
            try (InputStream in = uri.startsWith(ASSETS) ? c.getAssets().open(uri.substring(ASSETS.length()))
                    : new FileInputStream(uri.startsWith(FILE) ? uri.substring(FILE.length()) : uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return;
            }
            if (bitmap == null) return;
            memoryCache.put(uri, bitmap);
        }
        imageView.setImageBitmap(bitmap);
    }

    /** How an animation would play; a still picture shows its default frame whatever these say. */
    public static class ApngConfig {
        public final int numPlays;
        public final boolean showLastFrameOnStop;

        public ApngConfig(int numPlays, boolean showLastFrameOnStop) {
            this.numPlays = numPlays;
            this.showLastFrameOnStop = showLastFrameOnStop;
        }
    }
}
