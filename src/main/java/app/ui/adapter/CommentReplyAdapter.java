package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import c.b.k0;

import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommentLocalBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;
import app.util.TagSpanUtils;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends c_2<CommentLocalBean, e_2> {
    public CommentLocalBean parentComment;

    public CommentReplyAdapter(@k0 List<CommentLocalBean> data,CommentLocalBean parentComment) {
        super(R.layout.item_comment_reply, data);
        this.parentComment = parentComment;
    }

    /**
     * Any exception while binding is printed and swallowed, which leaves the row partly bound.
     */
    @Override
    public void a(e_2 helper, CommentLocalBean item) {
        try {

            AppHelper.setUserAvatarWithPlaceholder(x, helper.c(R.id.rl_user_pic), item.getPhotoUrl(), item.getIsVip());

            // Level-3 replies show an @nickname prefix, the last two characters of createTime are
            // dropped before parsing, and rtv_tag appears when the reply's author wrote the parent
            // comment.
            helper.a(R.id.tv_user_name, item.getNickName())
                    .a(R.id.tv_content, item.getLevel() == 3 ?
                            buildReplyText(item) : item.getContent())
                    .a(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(item.getCreateTime().substring(0, item.getCreateTime().length() - 2))))
                    .a(R.id.tv_reply_count, (item.getCommentReplys() == null ? 0 : item.getCommentReplys().size()) + "回复")
                    .b(R.id.rtv_tag, item.getUserId() == parentComment.getUserId());

            TextView likeView = helper.c(R.id.tv_liked_count);
            // With zero likes the label reads 赞 instead of 0.
            likeView.setText(item.getLikeCount() == 0 ? "赞" : String.valueOf(item.getLikeCount()));
            Drawable drawble;
            if (item.getLikeState() == 1) {
                likeView.setTextColor(x.getResources().getColor(R.color.themeColor));
                drawble = AppHelper.getDrawableBounds(x, R.mipmap.icon_app_liked);
            } else {
                likeView.setTextColor(x.getResources().getColor(R.color.appBlack));
                drawble = AppHelper.getDrawableBounds(x, R.mipmap.icon_app_like);
            }
            likeView.setCompoundDrawables(drawble, null, null, null);
            // parseInt throws on a null or non-numeric stored user id, and the catch then skips
            // the rest of this method, including the delete visibility and click setup.
            if (item.getUserId() == Integer.parseInt(UserManager.getInstance().getUserId())) {
                helper.b(R.id.tv_delete, true).b(R.id.iv_delete, false);
            } else {
                helper.b(R.id.tv_delete, false).b(R.id.iv_delete, true);
            }
            helper.a(R.id.tv_delete)
                    .a(R.id.iv_delete)
                    .a(R.id.tv_liked_count);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the content with an "@" plus replied-to nickname span in appBlue.
     */
    private SpannableStringBuilder buildReplyText(CommentLocalBean bean) {
        List<TagSpanUtils.TagSpan> spans = new ArrayList<>();
        spans.add(new TagSpanUtils.TagSpan("@" + bean.getBeNickName(),
                -1, x.getResources().getColor(R.color.appBlue), false));
        return TagSpanUtils.buildSpannable(x, bean.getContent(), spans);
    }
}
