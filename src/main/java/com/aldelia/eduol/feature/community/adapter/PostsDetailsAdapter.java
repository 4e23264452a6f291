/*
 * Shows a post's images one per row, each sized to the available width with its height set by the
 * image's aspect ratio. Each row first fetches the bitmap to learn its dimensions, then resizes
 * the ImageView, then loads the same url into it. A url tag on the view makes a callback for a
 * recycled row do nothing.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;

import java.util.List;

public class PostsDetailsAdapter extends BaseQuickAdapter<UrlsLocalBean, BaseViewHolder> {

   /**
    * Pixel width for every image: screen width minus 30dp, computed once in the constructor.
    */
   private int picWidth;

   public PostsDetailsAdapter(List<UrlsLocalBean> data) {
      super(R.layout.item_rv_posts_details, data);
      picWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30);
   }

   @Override
   protected void convert(BaseViewHolder helper, UrlsLocalBean item) {
      try {


         ImageView ivPic = helper.getView(R.id.iv_item_posts_details);
         final String url = "https://files.example/" + item.getUrl();
         // The tag records which url this view is currently bound to, and the async callback
         // checks it.
         ivPic.setTag(R.id.iv_item_posts_details, url);

         Glide.with(mContext)
             .asBitmap()
             .load("https://files.example/" + item.getUrl())
             .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                   // The view was rebound to another url before this bitmap arrived, so applying
                   // it would resize the wrong row.
                   if (!url.equals(ivPic.getTag(R.id.iv_item_posts_details))) {
                      return;
                   }
                   final int bitmapWidth = resource.getWidth();
                   final int bitmapHeight = resource.getHeight();

                   // Scale the view to the available width, keeping the image's aspect ratio
                   ivPic.getLayoutParams().width = picWidth;
                   // For example, picWidth 1050 and an 800x600 bitmap give 1050 * 0.75 = 787.5,
                   // truncated to 787.
                   ivPic.getLayoutParams().height = (int) (picWidth * (bitmapHeight * 1.0 / bitmapWidth));
                   ivPic.requestLayout();
                   // The second load puts the image into the view only after its size has been
                   // set.
                   Glide.with(mContext).load("https://files.example/" + item.getUrl()).into(ivPic);

                }
             });
      } catch (Exception e) {
         e.printStackTrace();
      }
   }


}
