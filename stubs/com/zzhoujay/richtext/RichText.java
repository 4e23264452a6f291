// Stand-in for zzhoujay RichText (com.zzhoujay.richtext), which no registry serves: only the members this app
// calls, written from its callers. HTML is rendered into the TextView by android.text.Html; <img> pictures are
// loaded through Glide and fitted to the TextView's width.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static Context appContext;
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private final RichTextConfig config;
    private final TextView textView;
    private final List<CustomTarget<Bitmap>> targets = new ArrayList<>();

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Remembers the application, whose Glide (and its cache) loads the pictures. */
    public static void initCacheDir(Context context) {
        // Only remembers the application context in this stub; the real RichText.initCacheDir sets
        // up the library's own disk cache for pictures.
        appContext = context.getApplicationContext();
    }

    /** Stops the picture loads of everything bound to this tag. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list == null) return;
        for (RichText richText : list) {
            for (CustomTarget<Bitmap> target : richText.targets) {
                Glide.with(richText.context()).clear(target);
            }
            richText.targets.clear();
        }
    }

    private Context context() {
        return appContext != null ? appContext : textView.getContext().getApplicationContext();
    }

    void render() {
        if (config.tag != null) {
            synchronized (BOUND) {
                List<RichText> list = BOUND.get(config.tag);
                if (list == null) BOUND.put(config.tag, list = new ArrayList<>());
                list.add(this);
            }
        }
        String source = config.source == null ? "" : config.source;
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT, this::image, null));
    }

    private Drawable image(String src) {
        ImageHolder holder = new ImageHolder();
        if (src == null || src.isEmpty()) return holder;
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (available <= 0) available = textView.getResources().getDisplayMetrics().widthPixels;
                float scale = bitmap.getWidth() > available ? (float) available / bitmap.getWidth() : 1f;
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                holder.show(drawable, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                holder.show(null, 0, 0);
            }
        };
        targets.add(target);
        // Pictures load through Glide in this stub, whereas the real RichText loads them with its
        // own image getter and cache.
        Glide.with(context()).asBitmap().load(src).into(target);
        return holder;
    }

    /** Stands in the text for a picture until it is loaded. */
    private static final class ImageHolder extends Drawable {
        private Drawable inner;

        void show(Drawable drawable, int width, int height) {
            inner = drawable;
            if (drawable != null) drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) inner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
