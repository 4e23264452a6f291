/*
 * Binds each reply under a parent comment: avatar, name, reply text, relative time, nested-reply
 * count, like state and delete controls. Level-3 replies get an "@" mention of the replied-to
 * nickname, built by buildReplyText. Clicks on the delete and like views reach the adapter's
 * item-child click listener, and the parent comment is kept so reply authors can be compared with
 * its author.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommentLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import app.util.TagSpanUtils;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentLocalBean, BaseViewHolder> {
    public CommentLocalBean parentComment;

    public CommentReplyAdapter(@Nullable List<CommentLocalBean> data,CommentLocalBean parentComment) {
        super(R.layout.item_comment_reply, data);
        this.parentComment = parentComment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentLocalBean item) {
        // Any exception, such as a null createTime or a user id that is not a number, is printed
        // and stops binding partway. The views not yet set on a recycled row keep their earlier
        // values.
        try {

            AppHelper.setUserAvatarWithPlaceholder(mContext, helper.getView(R.id.rl_user_pic), item.getPhotoUrl(), item.getIsVip());

            // The last two characters of createTime are cut off before TimeUtils parses it with
            // its default pattern. A null reply list counts as 0 replies. The tag's visibility
            // depends on whether this reply's author is the parent comment's author.
            helper.setText(R.id.tv_user_name, item.getNickName())
                    .setText(R.id.tv_content, item.getLevel() == 3 ?
                            buildReplyText(item) : item.getContent())
                    .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                    .setText(R.id.tv_reply_count, (item.getCommentReplys() == null ? 0 : item.getCommentReplys().size()) + "回复")
                    .setGone(R.id.rtv_tag, item.getUserId() == parentComment.getUserId());

            TextView likeView = helper.getView(R.id.tv_liked_count);
            // A count of 0 shows the word 赞 instead of a number. A likeState of 1 means liked and
            // switches to the theme colour and the liked icon.
            likeView.setText(item.getLikeCount() == 0 ? "赞" : String.valueOf(item.getLikeCount()));
            Drawable drawable;
            if (item.getLikeState() == 1) {
                likeView.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                drawable = AppHelper.getDrawableBounds(mContext, R.mipmap.icon_app_liked);
            } else {
                likeView.setTextColor(mContext.getResources().getColor(R.color.appBlack));
                drawable = AppHelper.getDrawableBounds(mContext, R.mipmap.icon_app_like);
            }
            // setCompoundDrawables draws with the bounds the drawable already has and does not
            // apply its intrinsic size.
            likeView.setCompoundDrawables(drawable, null, null, null);
            // The text and icon delete controls switch visibility in opposite directions,
            // depending on whether the current user wrote this reply.
            if (item.getUserId() == Integer.parseInt(UserManager.getInstance().getUserId())) {
                helper.setGone(R.id.tv_delete, true).setGone(R.id.iv_delete, false);
            } else {
                helper.setGone(R.id.tv_delete, false).setGone(R.id.iv_delete, true);
            }
            helper.addOnClickListener(R.id.tv_delete)
                    .addOnClickListener(R.id.iv_delete)
                    .addOnClickListener(R.id.tv_liked_count);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one TagSpan holding "@" plus beNickName, coloured appBlue. Where the span sits in the
     * content is decided by TagSpanUtils.buildSpannable.
     */
    private SpannableStringBuilder buildReplyText(CommentLocalBean bean) {
        List<TagSpanUtils.TagSpan> spans = new ArrayList<>();
        spans.add(new TagSpanUtils.TagSpan("@" + bean.getBeNickName(),
                -1, mContext.getResources().getColor(R.color.appBlue), false));
        return TagSpanUtils.buildSpannable(mContext, bean.getContent(), spans);
    }
}
