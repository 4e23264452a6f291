/*
 * Static helpers that show remote or local images in ImageViews through Glide, plus two small
 * display utilities. Most methods build a RequestOptions (crop or transformation, placeholder,
 * error image, disk cache policy) and then run
 * Glide.with(context).load(model).apply(options).into(view). The load is asynchronous and Glide
 * ties it to the lifecycle of the given context. No mutable state is shared; dpToPx feeds the
 * corner radius of loadRounded, preload warms the cache without a view, and setJobProgressIcon
 * sets a bundled icon synchronously.
 */
package app.employment.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.RoundedCornersTransform;

import app.util.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * Both fields hold the same mipmap id, so either gives the general placeholder image.
     */
    public static final int normalPlaceholder = R.mipmap.icon_normal_placeholder;
    public static final int fallbackPlaceholder = R.mipmap.icon_normal_placeholder;

    public static void loadWithPlaceholder(Context context, String url, ImageView targetView, int placeholderRes) {
        // The same resource fills both the loading and the failure slot, so a broken url looks
        // like an image still loading; DiskCacheStrategy.ALL keeps both the fetched data and the
        // cropped result on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * circleCrop gives a round image; the general placeholder covers both loading and failure.
     */
    public static void loadCircleCrop(Context context, String url, ImageView targetView) {
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    /**
     * placeholderRes is the placeholder and errorRes the error image, so unlike loadWithPlaceholder the two
     * images can differ.
     */
    public static void loadWithPlaceholderAndError(Context context, String url, ImageView targetView, int placeholderRes, int errorRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(errorRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }

    public static  void loadResized(Context context, String url, ImageView targetView, int width, int height) {
        // override fixes the decoded size in pixels rather than the view's measured size, and on
        // failure the view shows the white color resource, not the placeholder image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.color.white)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(targetView);
    }


    /**
     * Used for user avatars: the user placeholder shows both while loading and on failure, and the
     * final image is circle-cropped.
     */
    public static void loadUserAvatar(Context context, String value, ImageView imgAvatar) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_user_placeholder)
                .error(R.mipmap.icon_user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(value)
                .apply(options)
                .into(imgAvatar);
    }

    public static void loadWithDefaults(Context context, String url, ImageView imageView) {
        // No crop option is set, so the image is fitted by the ImageView's own scaleType.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadNoAnimation(Context context, String url, ImageView imageView) {
        // dontAnimate switches off Glide's transition, so the image replaces the placeholder at
        // once instead of fading in.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
    public static void loadNoTransition(Context context,String value, ImageView imageView) {
        // On failure the view shows the white color resource; skipMemoryCache(false) keeps the
        // in-memory cache enabled for this request.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.color.white)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(value)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundedCorners(Context context, String imgUrl, ImageView imageView) {
        // bitmapTransform starts a new options object whose sole transformation is the given
        // RoundedCornersTransformation; the placeholder, error and cache settings are chained onto
        // that object.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(5))
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadRounded(Context context, String value, ImageView imageView) {
        // The radius is 10 dp turned into pixels by dpToPx, so corners keep the same physical size
        // on every screen density.
        RoundedCornersTransform transform =  new RoundedCornersTransform(context, dpToPx(context, 10));
        // Only two of the four corner flags are true; the transform is told which corners to
        // round.
        transform.setNeedCorner(true, true, false, false);

        RequestOptions options = new RequestOptions()
                .transforms(transform)
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);



        // asBitmap makes the request decode to a Bitmap rather than a Drawable before the
        // transform runs and the result is set on the view.
        Glide.with(context)
                .asBitmap()
                .load(value)
                .apply(options)
                .into(imageView);
    }

    public static void loadCenterInside(Context context, String value, ImageView imageView) {
        // Like loadNoAnimation except that a failed load shows the white color resource instead of
        // the placeholder.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(value)
                .apply(options)
                .into(imageView);
    }

    /**
     * Takes a Uri instead of a String, so local content or file images go through the same
     * centre-crop path.
     */
    public static void loadUri(Context context, Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void loadCroppedWithPlaceholders(Context mContext, String value, ImageView imgAvatar, int resDrawableLoading, int resDrawableLoadError) {
        // Circle crop with caller-supplied loading and failure images, the same options as
        // loadCircleWithPlaceholders.
        RequestOptions options = new RequestOptions()
                .centerCrop()

                .circleCrop()
                .placeholder(resDrawableLoading)
                .error(resDrawableLoadError)
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        Glide.with(mContext)
                .load(value)
                .apply(options)
                .into(imgAvatar);
    }

    public static void loadWithListener(Context context, String url, ImageView imageView) {
        // No disk cache strategy is set here, so Glide's default caching applies.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder);

        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide go on and set the loaded drawable into the
                        // ImageView.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }
                })
                .into(imageView);
    }



    public static void loadAvatarDefault(Context context, String path, ImageView imgAvatar) {
        // Same options as loadUserAvatar: circle crop and the user placeholder for both loading
        // and failure.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_user_placeholder)
                .error(R.mipmap.icon_user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imgAvatar);

    }

    public static void loadRoundedCornersUri(Context context, Uri uri, ImageView imageView) {
        // The rounded-corner options of loadRoundedCorners applied to a Uri model.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(5))
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void loadCircleWithPlaceholders(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        // Caller-supplied loading and failure images on a circle-cropped result, for cases where
        // the two must differ.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(placeholderRes)
                .error(errorRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * No ImageView is involved. The request is built for url alone and ends with preload rather than
     * into.
     */
    public static void preload(Context context, String url) {
        // Glide fetches and decodes the image into its caches, so a later load of the same url can
        // be served without fetching it again.
        Glide.with(context)
                .load(url)
                .preload();
    }

    public static int dpToPx(Context context, float dp) {
        // Multiplying by the screen density converts dp to pixels, and the added 0.5 rounds the
        // value to the nearest pixel before the int cast. For example, 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.0, so 28 px; at density 3.0 it gives 30.5, which truncates to
        // 30.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * resId is passed to Glide as an Integer model, which Glide treats as an Android resource id.
     */
    public static void loadResId(Context context, int resId, ImageView ivImage) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(5))
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Uses the same rounded-corner options as loadRoundedCorners, but the model is the
        // resource id.
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(ivImage);
    }

    /**
     * 设置求职流程进度图标
     *
     * @param progress 状态
     */
    public static void setJobProgressIcon(int progress, ImageView imageView) {
        // Only the exact multiples of ten from 0 to 100 match a case. Any other value, such as 15,
        // 110 or -10, falls through the switch and leaves the view's current image unchanged.
        switch (progress) {
            case 0:
            // Progress 0 has no icon of its own and shares the 10 icon through this empty case.
            case 10:
                imageView.setImageResource(R.mipmap.icon_job_progress_10);
                break;
            case 20:
                imageView.setImageResource(R.mipmap.icon_job_progress_20);
                break;
            case 30:
                imageView.setImageResource(R.mipmap.icon_job_progress_30);
                break;
            case 40:
                imageView.setImageResource(R.mipmap.icon_job_progress_40);
                break;
            case 50:
                imageView.setImageResource(R.mipmap.icon_job_progress_50);
                break;
            case 60:
                imageView.setImageResource(R.mipmap.icon_job_progress_60);
                break;
            case 70:
                imageView.setImageResource(R.mipmap.icon_job_progress_70);
                break;
            case 80:
                imageView.setImageResource(R.mipmap.icon_job_progress_80);
                break;
            case 90:
                imageView.setImageResource(R.mipmap.icon_job_progress_90);
                break;
            case 100:
                imageView.setImageResource(R.mipmap.icon_job_progress_100);
                break;
        }
    }
}
