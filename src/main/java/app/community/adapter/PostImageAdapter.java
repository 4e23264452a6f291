/*
 * Shows each post image at a fixed width, with a height that keeps the image's aspect ratio. Each
 * row first loads the image as a bitmap only to read its size, resizes the ImageView, and then
 * loads the same URL again straight into the view.
 */
package app.community.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostImageAdapter extends BaseQuickAdapter<UrlsLocalBean, BaseViewHolder> {

    /**
     * Screen width less 30dp, computed once; on a 1080px screen at density 3 this is 1080 - 90 =
     * 990.
     */
    public int itemWidth;

    public PostImageAdapter(@Nullable List<UrlsLocalBean> data) {
        super(R.layout.item_rv_posts_details, data);
        itemWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
    }

    @Override
    public void convert(BaseViewHolder helper, UrlsLocalBean item) {
        try {

            ImageView imageView = helper.getView(R.id.iv_item_posts_details);
            final String url = "http://images.example/" + item.getUrl();
            // Tagging the view with its URL lets a late bitmap callback notice that the row was
            // recycled for another image and drop the result.
            imageView.setTag(R.id.iv_item_posts_details, url);
            Glide.with(mContext).asBitmap().load("http://images.example/" + item.getUrl()).into(
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (!url.equals(imageView.getTag(R.id.iv_item_posts_details))) {
                                return;
                            }
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            double imageRatio = (double) imageHeight / (double) imageWidth;
                            //根据屏幕宽度和图片比例设置图片实际宽高
                            imageView.getLayoutParams().width = itemWidth;
                            // Height is width times height/width; an 800x600 image at width 990
                            // gives 990 * 0.75 = 742.5, truncated to 742.
                            imageView.getLayoutParams().height = (int) (itemWidth * imageRatio);
                            imageView.requestLayout();
                            Glide.with(PostImageAdapter.this.mContext).load("http://images.example/" + item.getUrl())
                                    .into(imageView);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
