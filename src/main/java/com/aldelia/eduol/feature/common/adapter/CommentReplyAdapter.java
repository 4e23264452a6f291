/*
 * Binds one reply comment per row: avatar, name, content, formatted time, reply count, like state
 * and delete controls. The parent comment is kept so replies by the same author get a tag. Replies
 * at level 3 show the "@" addressee in blue. Taps on the delete views and the like count are
 * registered as child clicks for the owner of the adapter to handle.
 */
package com.aldelia.eduol.feature.common.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommentLocalBean;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentLocalBean, BaseViewHolder> {
    /**
     * Used only to compare author ids; a null value throws inside convert and is caught there.
     */
    private CommentLocalBean parentComment;

    public CommentReplyAdapter(List<CommentLocalBean> commentLocalBeans, CommentLocalBean parentComment) {
        super(R.layout.item_comment_reply, commentLocalBeans);
        this.parentComment = parentComment;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentLocalBean item) {
        // Any exception while binding, such as a null create time or a non-numeric cached user id,
        // is printed and leaves the row partly filled.
        try {
            MyUtils.loadUserPic(mContext, helper.getView(R.id.rl_user_pic), item.getPhotoUrl(), item.getIsVip());
            int replyCount = item.getCommentReplys() == null ? 0 : item.getCommentReplys().size();
            // The create time has its last two characters removed before TimeUtils.string2Millis
            // parses it. The result is then turned into display text by
            // MyUtils.convertTimeToFormat.
            helper.setText(R.id.tv_user_name, item.getNickName())
                    .setText(R.id.tv_content, item.getLevel() == 3 ? fontContent(item) : item.getContent())
                    .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                    .setText(R.id.tv_reply_count, replyCount + "回复")
                    .setGone(R.id.rtv_tag, item.getUserId() == parentComment.getUserId())
            ;
            TextView likedCountView = helper.getView(R.id.tv_liked_count);
            // A count of zero shows the word "赞" instead of "0".
            likedCountView.setText(item.getLikeCount() == 0 ? "赞" : String.valueOf(item.getLikeCount()));
            // Like state 1 means liked and uses the theme color with the filled icon. Any other
            // value uses black with the outline icon.
            if (item.getLikeState() == 1) {
                likedCountView.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                Drawable drawable = MyUtils.getDrawableBounds(mContext, R.mipmap.icon_app_liked);
                likedCountView.setCompoundDrawables(drawable, null, null, null);
            } else {
                likedCountView.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                Drawable drawable = MyUtils.getDrawableBounds(mContext, R.mipmap.icon_app_like);
                likedCountView.setCompoundDrawables(drawable, null, null, null);
            }
            // For the current user's own reply, tv_delete is shown and iv_delete hidden; for
            // anyone else's reply, the reverse.
            if (item.getUserId() == Integer.parseInt(ACacheUtils.getInstance().getUserId())) {
                helper.setGone(R.id.tv_delete, true).setGone(R.id.iv_delete, false);
            } else {
                helper.setGone(R.id.tv_delete, false).setGone(R.id.iv_delete, true);
            }
            helper.addOnClickListener(R.id.tv_delete)
                    .addOnClickListener(R.id.iv_delete)
                    .addOnClickListener(R.id.tv_liked_count)
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // @userName 全部文本
    private SpannableStringBuilder fontContent(CommentLocalBean commentReplysBean) {
        // A single span targets the "@" + addressee nickname inside the content and colors it app
        // blue.
        List<TextColorSizeHelper.SpanInfo> list = new ArrayList<>();
        list.add(new TextColorSizeHelper
                .SpanInfo("@" + commentReplysBean.getBeNickName(),
                -1, mContext.getResources().getColor(R.color.appBlue), false));
        return TextColorSizeHelper.getTextSpan(mContext,
                commentReplysBean.getContent(), list);
    }
}
