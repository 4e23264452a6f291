/*
 * Binds a post's comments: author name, avatar, content with keyword tags appended, like count and
 * state, reply count and a relative date. It shows either a report or a delete action, depending
 * on whether the comment's user id matches the cached signed-in user. Delete and like taps are
 * passed on as child clicks. When a comment has keywords, fontContent builds colored tag spans
 * through TextColorSizeHelper.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommentLocalBean;
import com.aldelia.eduol.data.local.KeywordLocalBean;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class PostsCommentAdapter extends BaseQuickAdapter<CommentLocalBean, BaseViewHolder> {


   public PostsCommentAdapter(List<CommentLocalBean> data) {
      super(R.layout.item_posts_comment, data);
   }

   @Override
   protected void convert(BaseViewHolder helper, CommentLocalBean item) {
      try {
         // The delete text, the delete icon and the like count reach the host's child click
         // listener; the report view is not registered here.
         helper.addOnClickListener(R.id.tv_delete)
             .addOnClickListener(R.id.iv_delete)
             .addOnClickListener(R.id.tv_liked_count);

         TextView contentTextView = helper.getView(R.id.tv_content);
         // Without LinkMovementMethod the ClickableSpans on the keyword tags would not receive
         // touches.
         contentTextView.setMovementMethod(LinkMovementMethod.getInstance());


         // Null or empty keywords show the raw content. A like count of zero or less shows only
         // "赞", so 0 gives "赞" and 12 gives "12". The last two characters of createTime are
         // dropped before parsing. A null reply list or create time throws, and the catch skips
         // the remaining steps.
         helper.setText(R.id.tv_user_name, item.getNickName())
             .setText(R.id.tv_content,
                 (item.getKeywords() != null && !item.getKeywords().isEmpty()) ? fontContent(item) : item
                     .getContent())
             .setText(R.id.tv_liked_count,
                 item.getLikeCount() <= 0 ? "赞" : String.valueOf(item.getLikeCount()))
             .setText(R.id.tv_reply, item.getCommentReplys().size() + "回复")
             .setText(R.id.tv_date, MyUtils.convertTimeToFormat(
                 TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))));
         TextView tvReport = helper.getView(R.id.tv_report);
         TextView tvDelete = helper.getView(R.id.tv_delete);
         TextView tvLiked = helper.getView(R.id.tv_liked_count);

         MyUtils.loadUserPic(mContext, helper.getView(R.id.rl_user_pic), item.getPhotoUrl(), item.getIsVip());

         // Cached user id equal to the comment's user id as a string means the comment is the
         // user's own, so delete is shown and report is hidden.
         if (ACacheUtils.getInstance()
             .getUserId()
             .equals(String.valueOf(item.getUserId()))) {
            tvReport.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
         } else {
            tvReport.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
         }

         Drawable drawableRight;
         // Only likeState 1 counts as liked, with the theme color and the filled icon; any other
         // value shows the unliked style.
         if (item.getLikeState() == 1) {
            tvLiked.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            drawableRight = MyUtils.getDrawableBounds(mContext, R.mipmap.icon_app_liked);
         } else {
            tvLiked.setTextColor(mContext.getResources().getColor(R.color.appBlack));
            drawableRight = MyUtils.getDrawableBounds(mContext, R.mipmap.icon_app_like);
         }
         // setCompoundDrawables uses each drawable's existing bounds, which is why the icon comes
         // from getDrawableBounds; it is placed on the left.
         tvLiked.setCompoundDrawables(drawableRight, null, null, null);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Appends each keyword to the content as "#keyword#" followed by two spaces, plus one final
    * space. For example, content "Hi" with keywords a and b gives "Hi#a#  #b#   ". Each tag gets a
    * SpanInfo that colors it with tagTextColor and attaches a ClickableSpan.
    */
   private SpannableStringBuilder fontContent(CommentLocalBean item) {
      List<TextColorSizeHelper.SpanInfo> spanInfos = new ArrayList<>();
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(item.getContent());
      for (KeywordLocalBean keyword : item.getKeywords()) {
         String key = "#" + keyword.getContent() + "#";
         stringBuilder.append(key);
         stringBuilder.append("  ");
         spanInfos.add(new TextColorSizeHelper.SpanInfo(key,
             -1,
             mContext.getResources().getColor(R.color.tagTextColor),
             new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
             },
             false,
             false));
      }
      stringBuilder.append(" ");
      return TextColorSizeHelper.getTextSpan(mContext, stringBuilder.toString(), spanInfos);
   }

}
