/*
 * Binds live-session beans to item_live_details rows. Each row shows a title and a thumbnail that
 * Glide takes from a frame of the video URL, then centre-crops and rounds. A static helper also
 * loads a frame into any ImageView, with a disk cache key tied to the app's package name.
 */
package app.course.ui.live.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;
import java.util.List;

public class LiveDetailsAdapter extends BaseQuickAdapter<LiveInfoLocalBean, BaseViewHolder> {

    public LiveDetailsAdapter(@Nullable List<LiveInfoLocalBean> data) {
        super(R.layout.item_live_details, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveInfoLocalBean item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_cover);

            helper.setText(R.id.tv_name, item.getTitle());

            // frame(1000L) is a Glide frame time in microseconds, so the thumbnail comes from 1 ms
            // into the video. The placeholder shows while loading and on error, and corners are
            // rounded to 4 dp after cropping.
            RequestOptions options = new RequestOptions()
                    .frame(1000L)
                    .error(R.mipmap.icon_normal_placeholder)
                    .placeholder(R.mipmap.icon_normal_placeholder)
                    .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4.0F))});
            // These options become the request manager's defaults before the load starts.
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .load(item.getVideoUrl())
                    .into(ivCover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRotatedImage(final Context context, String imagePath, ImageView imageView, long delayMillis) {
        // delayMillis is passed to frameOf, which reads it as a frame time in microseconds.
        final RequestOptions options = RequestOptions.frameOf(delayMillis);
        options.set(VideoDecoder.FRAME_OPTION, 3);
        // Pass-through transformation; only the cache key is customised
        options.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key combines the package name with a fixed suffix, so results of this
                    // transformation are cached apart from loads without it.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        Glide.with(context)
                .load(imagePath)
                .apply(options)
                .into(imageView);
    }
}
