/*
 * Binds video-backed rows by loading a frame of each video as its rounded cover image. It also
 * offers a static helper that loads a single frame at a chosen time into any ImageView.
 */
package com.aldelia.eduol.feature.common.live.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import java.security.MessageDigest;
import java.util.List;

public class LiveDetailsAdapter extends BaseQuickAdapter<LiveInfoLocalBean, BaseViewHolder> {

    public LiveDetailsAdapter(List<LiveInfoLocalBean> data) {
        super(R.layout.item_live_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoLocalBean item) {
        try {
            ImageView ivImg = helper.getView(R.id.iv_cover);
            helper.setText(R.id.tv_name, item.getTitle());

            // frame(1000) picks the frame at 1000 microseconds into the video. The placeholder
            // image is used while loading and on failure. Cropping is applied before the 4dp
            // rounded corners.
            RequestOptions requestOptions = new RequestOptions().frame(1000).error(R.mipmap.icon_normal_placeholder).placeholder(R.mipmap.icon_normal_placeholder).transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
            // setDefaultRequestOptions applies these options to the RequestManager for mContext,
            // not only to this one load.
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(item.getVideoUrl()).into(ivImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST asks for the frame nearest frameTimeMicros rather than the nearest sync
        // frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // Returns the decoded frame unchanged. The only effect of this transformation is
                // its cache key below.
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key bytes come from the package name plus a fixed suffix, so they are
                    // the same for every uri and frame time.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }

}
