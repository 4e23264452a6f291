/*
 * Binds community video entries into a list with a small or a big row layout, chosen by each
 * entry's item type (0 or 1). Both types run the same binding on the post wrapped in the entry:
 * title, like count, author name, avatar and cover. The cover is shown only when the post has at
 * least one url.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommunityVideoLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.zzhoujay.html.Html;

import java.util.List;

public class CommunityVideoAdapter extends BaseMultiItemQuickAdapter<CommunityVideoLocalBean, BaseViewHolder> {

   /**
    * Context supplied by the caller and used by both Glide and the MyUtils image loaders.
    */
   private Context mContext;

   public CommunityVideoAdapter(Context context, List<CommunityVideoLocalBean> data) {
      super(data);
      mContext = context;
      // Type 0 uses the small layout and type 1 the big one, so the rows differ in layout only.
      addItemType(0, R.layout.item_community_video_small);
      addItemType(1, R.layout.item_community_video_big);
   }

   @Override
   protected void convert(BaseViewHolder helper, CommunityVideoLocalBean item) {
      try {
         int itemViewType = helper.getItemViewType();
         // Both registered types share one binding, so a change to initContent affects small and
         // big rows alike.
         if (itemViewType == 0 || itemViewType == 1) {
            initContent(helper, item.getItem());
         }
      } catch (Exception e) {
         // Any exception, such as a missing post or title, is printed and the remaining binding
         // steps are skipped.
         e.printStackTrace();
      }
   }

   private void initContent(BaseViewHolder helper, PostsLocalBean item) {
      // The title may carry HTML markup, which is converted and flattened to plain text, so the
      // markup itself is never shown.
      helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
          .setText(R.id.tv_liked_count, item.getLikeCount() + "赞")
          .setText(R.id.tv_user_name, MyUtils.setHintText(item.getUserNickName()));
      MyUtils.loadUserPic(mContext, helper.getView(R.id.rl_user_pic), item.getPhotoUrl(), item.getIsVip());

      // Without any urls the cover is not loaded at all. It is cleared instead.
      if (item.getUrls() != null && !item.getUrls().isEmpty()) {
         ImageView ivCover = helper.getView(R.id.iv_cover);
         // Only the first image of the first url becomes the cover, with a fixed host prefix added
         // to the stored path.
         String imgUrl = "https://files.example/" + item.getUrls().get(0).getFirstImgUrl();
         MyUtils.loadRoundImage(mContext, ivCover, imgUrl, 8);
      } else {
         // Rows are recycled, so clearing stops a post without urls from showing the cover of the
         // row's previous post.
         Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_cover));
      }

   }

}
