/*
 * Shows the pictures picked for a new post in a grid, where type 1 is a chosen picture and type 2
 * is the add-picture cell. For a picture row it chooses the file to display by whether the picture
 * was cropped, compressed or both. On Android Q it loads untouched originals through a Uri. Taps
 * on the delete icon go to the adapter's child click listener.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.MyLocalMediaBean;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class PostTopicAdapter extends BaseMultiItemQuickAdapter<MyLocalMediaBean, BaseViewHolder> {

   /**
    * Set once in the constructor, so the version check is not repeated for each row.
    */
   private boolean isAndroidQ;
   /**
    * One set of Glide options for every row: center crop, a black placeholder and caching of all
    * variants.
    */
   private RequestOptions requestOptions;

   public PostTopicAdapter(List<MyLocalMediaBean> data) {
      super(data);
      addItemType(1, R.layout.item_rv_post_topic);
      // The type 2 cell has no binding in convert and only shows its layout.
      addItemType(2, R.layout.item_rv_post_topic_add_pic);
      isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
      requestOptions = new RequestOptions().centerCrop().placeholder(R.color.black).diskCacheStrategy(DiskCacheStrategy.ALL);
   }

   @Override
   protected void convert(BaseViewHolder helper, MyLocalMediaBean item) {
      try {
         int itemViewType = helper.getItemViewType();
         if (itemViewType == 1) {
            ImageView ivPic = helper.getView(R.id.iv_item_post_topic_pic);
            Object path;
            // Path choice: cropped but not compressed uses the cut path; any compressed picture
            // uses the compress path; otherwise the original path. For example, cut=true with
            // compressed=true fails the first test and takes the compress path.
            if (item.getLocalMedia().isCut() && !item.getLocalMedia().isCompressed()) {
               // 裁剪过
               path = item.getLocalMedia().getCutPath();
            } else if (item.getLocalMedia().isCompressed() || (item.getLocalMedia().isCut()
                                                                   && item.getLocalMedia().isCompressed())) {
               // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
               path = item.getLocalMedia().getCompressPath();
            } else {
               // 原图
               path = item.getLocalMedia().getPath();
            }

            // Only an untouched picture on Android Q has its path string parsed into a Uri; cut or
            // compressed files, and any picture below Q, load from the plain path.
            Glide.with(mContext)
                .load(isAndroidQ && !item.getLocalMedia().isCut()
                      && !item.getLocalMedia().isCompressed() ? Uri.parse((String) path) : path)
                .apply(requestOptions)
                .into(ivPic);
            // The delete icon is registered as a child click, so the host receives the tap with
            // this row's position.
            helper.addOnClickListener(R.id.iv_item_post_topic_delete);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
