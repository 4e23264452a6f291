/*
 * Image engine for the picture picker library, backed by Glide. The picker calls one method per
 * display context (full preview, album folder cover, grid cell or GIF), and each builds its own
 * Glide request for the URL and view. getInstance hands out one shared loader. Only the preview
 * method chooses between a plain ImageView and a subsampling view, by the decoded bitmap's shape.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldelia.eduol.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;

public class GlideImageLoader implements com.luck.picture.lib.engine.ImageEngine {

    public static GlideImageLoader instance;

    /**
     * The outer check skips locking once the loader exists. The inner check stops two first
     * callers from both creating one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull final Context context, @NonNull String url, @NonNull final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // The image is loaded as a Bitmap so its width and height can be measured before choosing
        // which view shows it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(@Nullable Bitmap resource) {
                        // A null resource, as when the request is cleared, leaves both views
                        // untouched.
                        if (resource != null) {
                            boolean eqLongImage = com.luck.picture.lib.tools.MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            // Exactly one view is made visible: a long image goes to the zoomable
                            // subsampling view, any other image to the plain ImageView.
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull String url, @NonNull ImageView imageView) {
        DrawableCrossFadeFactory thumbnailFilterStrategy = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder).centerCrop().sizeMultiplier(0.5f).override(180, 180))
                .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade(thumbnailFilterStrategy))
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        androidx.core.graphics.drawable.RoundedBitmapDrawable circleDrawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The corner radius is in pixels, not dp, so the rounding looks smaller on
                        // denser screens.
                        circleDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circleDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // With cross-fade enabled, the new image fades in as the view's previous drawable fades
        // out.
        DrawableCrossFadeFactory filterStrategy = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(filterStrategy))
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        DrawableCrossFadeFactory filterStrategy = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder)
                        .override(200, 200)
                        .centerCrop())
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(filterStrategy))
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif expects GIF data, so a load of any other format fails.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }
}
