/*
 * Wraps Glide image loading for the employment screens. Each loader builds a RequestOptions with
 * an optional crop or transform, a placeholder and an error image, then loads a path, Uri or
 * resource id into an ImageView. Most loaders cache both source and transformed images on disk
 * with DiskCacheStrategy.ALL. The only link between methods is that loadRoundConnerImage converts
 * its corner radius with the local dip2px. dealMatching stands apart: it maps a matching
 * percentage to a progress image.
 */
package com.aldelia.eduol.feature.employment.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.aldelia.eduol.R;
import com.aldelia.eduol.utils.GlideRoundTransform;

public class GlideUtils {
    /**
     * Both constants point at the same general placeholder mipmap that the default loaders below
     * use.
     */
    public static final int placeholderSoWhite = R.mipmap.icon_normal_placeholder;
    public static final int errorSoWhite = R.mipmap.icon_normal_placeholder;
    public static void loadHead(Context context, String path, ImageView img) {
        // These options match the three-argument loadCircleImage: a circular crop, with the user
        // placeholder shown while loading and on failure.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_user_placeholder)
                .error(R.mipmap.icon_user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    public static void loadImage(Context context, String path, ImageView img) {
        // With no crop set, Glide falls back to a transformation chosen from the ImageView's
        // scaleType.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }
    public static void loadImageFitCenter(Context context, String path, ImageView img) {
        // fitCenter scales the whole image to fit inside the view, so no edge is cut off.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    /**
     * Center-crops like the Uri overload, but one caller-supplied resource serves as both
     * placeholder and error image.
     */
    public static void loadImage(Context context, String path, ImageView img, int defaultSource) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultSource)
                .error(defaultSource)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    /**
     * Uri overload for local content, with the same center crop and default placeholder as the
     * String overload that takes a default source.
     */
    public static void loadImage(Context context, Uri path, ImageView img) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    /**
     * No crop is set; the placeholder and error images are separate resources supplied by the
     * caller.
     */
    public static void loadImage(Context context, String path, ImageView img, int defaultSource,int errorSource) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultSource)
                .error(errorSource)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }
    /**
     * On failure the white color resource is shown instead of the placeholder icon, which leaves a
     * plain white area.
     */
    public static void loadFitImage(Context context, String path, ImageView img){
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.color.white)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }
    /**
     * override fixes the decoded size at outWidth by outHeight pixels, whatever size the view is
     * measured at, and the image is then center-cropped to that box.
     */
    public static void loadImageSize(Context context, String path, ImageView img,int outWidth,int outHeight) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.color.white)
                .override(outWidth,outHeight)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    /**
     * skipMemoryCache(false) keeps the memory cache in use, which is Glide's default, so this
     * behaves like loadImage apart from the white error image.
     */
    public static void loadImageSizekipMemoryCache(Context context, String path, ImageView img) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.color.white)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }


    public static void loadCircleImage(Context context, String path, ImageView img) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_user_placeholder)
                .error(R.mipmap.icon_user_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    /**
     * Applies a circle crop without centerCrop and uses the general placeholder instead of the
     * user one.
     */
    public static void loadCircleImageNoCenterCrop(Context context, String path, ImageView img) {
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    public static void loadCircleImage(Context context, String path, ImageView img, int defaultSource,int errorSource) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(defaultSource)
                .error(errorSource)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }
    /**
     * Its options are identical to those of the five-argument loadCircleImage.
     */
    public static void loadCircleImageError(Context context,String path, ImageView img,int defaultSource,int errorSource){
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(defaultSource)
                .error(errorSource)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }
    /**
     * Fetches the image into Glide's caches without a target view so that a later load of the same
     * path can be faster; it uses Glide's default options, not the ones set elsewhere in this
     * class.
     */
    public static void preloadImage(Context context, String path){
        Glide.with(context).load(path).preload();
    }

    public static void loadRoundCircleImage(Context context, String path, ImageView img){
        RequestOptions options=new RequestOptions();
        // bitmapTransform starts a fresh RequestOptions whose only transformation is
        // GlideRoundTransform(5).
        options=RequestOptions.bitmapTransform(new GlideRoundTransform(5))
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }

    /**
     * Resource-id overload with the same rounded transform, for images bundled with the app.
     */
    public static void loadRoundCircleImage(Context context, int resId, ImageView img){
        RequestOptions options=new RequestOptions();
        options=RequestOptions.bitmapTransform(new GlideRoundTransform(5))
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(img);
    }
    public static void loadRoundCircleImage(Context context, Uri path, ImageView img){
        RequestOptions options=new RequestOptions();
        // Unlike the String and int overloads, this one does not call skipMemoryCache; since false
        // is the default, the caching is the same.
        options=RequestOptions.bitmapTransform(new GlideRoundTransform(5))
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(img);
    }
    public static void loadGif(Context context, String url, ImageView gifView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder);
        // No disk cache strategy is set here, so Glide's default applies.
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })

                .into(gifView);
    }


    public static void loadRoundConnerImage(final Context context, String path, ImageView img) {

        // The radius is 10 dp in pixels from dip2px: at density 2.75 that is 27.5 + 0.5 = 28 px.
        RoundCornersTransform transform=new RoundCornersTransform(context, dip2px(context,10));
        //设置圆角的哪条边需要圆角 true为所有
        //true-topLeft为设置左上角圆角是否有效
        //true-topRight为设置右上角圆角是否有效
        //true-bottomLeft为设置左下角圆角是否有效
        //true-bottomRight为设置右下角圆角是否有效
        transform.setNeedCorner(true,true,false,false);

        RequestOptions options = new RequestOptions()
                .transforms(transform)
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // asBitmap makes Glide decode a Bitmap so that the bitmap transform can run on it; an
        // animated source shows only its first frame.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(img);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel in the same way as CommonUtils.dip2px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void dealMatching(int value, ImageView iv_matching) {
        // Values 0 and 10 share the 10% image, and only exact multiples of 10 up to 100 are
        // matched, so a value such as 15 or 110 leaves the current image unchanged.
        switch (value) {
            case 0:
            case 10:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_10);
                //进度
                break;
            case 20:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_20);
                //进度
                break;
            case 30:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_30);
                //进度
                break;
            case 40:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_40);
                //进度
                break;
            case 50:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_50);
                //进度
                break;

            case 60:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_60);
                //进度
                break;

            case 70:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_70);
                //进度
                break;

            case 80:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_80);
                //进度
                break;

            case 90:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_90);
                //进度
                break;
            case 100:
                iv_matching.setImageResource(R.mipmap.icon_job_progress_100);
                //进度
                break;
        }
    }
}
