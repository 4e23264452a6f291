/*
 * Binds each comment record to one list row: author name, text, like count, reply count, relative
 * post time, avatar, and a like icon coloured by the record's like state. When the comment has
 * keywords, buildContentSpan rebuilds the text with each keyword appended as a #tag# and styled
 * through TagSpanUtils. Rows for the signed-in user's own comments show a delete control, and all
 * other rows show a report control.
 */
package app.community.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommentLocalBean;
import com.aldelia.eduol.data.local.KeywordLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import app.util.TagSpanUtils;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentLocalBean, BaseViewHolder> {

    public CommentAdapter(@Nullable List<CommentLocalBean> data) {
        super(R.layout.item_posts_comment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentLocalBean item) {
        try {

            // Only these three views are registered as child clicks, so the host's item-child
            // listener receives delete and like taps; the report view gets no listener here.
            helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.tv_liked_count);

            TextView tvContent = helper.getView(R.id.tv_content);
            // Needed so ClickableSpans in the tag text receive touches; without a movement method
            // the spans are drawn but cannot be tapped.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            // A like count of zero or less shows the word 赞 instead of a number. The date drops
            // the last two characters of createTime before parsing, so a 21-character value is
            // parsed from its first 19. A shorter value or a null reply list throws, and the catch
            // then leaves the rest of the row unbound.
            helper.setText(R.id.tv_user_name, item.getNickName())
                    .setText(R.id.tv_content, (item.getKeywords() != null && !item.getKeywords()
                            .isEmpty()) ? buildContentSpan(item) : item.getContent())
                    .setText(R.id.tv_liked_count,
                            item.getLikeCount() <= 0 ? "赞" : String.valueOf(item.getLikeCount()))
                    .setText(R.id.tv_reply, item.getCommentReplys()
                            .size() + "回复")
                    .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(
                            item.getCreateTime()
                                    .substring(0, item.getCreateTime()
                                            .length() - 2))));

            TextView tvReport = helper.getView(R.id.tv_report);
            TextView tvResult = helper.getView(R.id.tv_delete);
            TextView tvLikedCount = helper.getView(R.id.tv_liked_count);

            AppHelper.setUserAvatarWithPlaceholder(mContext, helper.getView(R.id.rl_user_pic), item.getPhotoUrl(),
                    item.getIsVip());
            // The record's user id gets + "" so it can be compared with the stored string id.
            if (UserManager.getInstance()
                    .getUserId()
                    .equals(item.getUserId() + "")) {
                tvReport.setVisibility(View.GONE);
                tvResult.setVisibility(View.VISIBLE);
            } else {
                tvReport.setVisibility(View.VISIBLE);
                tvResult.setVisibility(View.GONE);
            }

            Drawable likeDrawable;
            // Only like state 1 counts as liked; every other value gets the plain colour and icon.
            if (item.getLikeState() == 1) {
                tvLikedCount.setTextColor(mContext.getResources()
                        .getColor(R.color.themeColor));
                likeDrawable = AppHelper.getDrawableBounds(mContext, R.mipmap.icon_app_liked);
            } else {
                tvLikedCount.setTextColor(mContext.getResources()
                        .getColor(R.color.appBlack));
                likeDrawable = AppHelper.getDrawableBounds(mContext, R.mipmap.icon_app_like);
            }
            // setCompoundDrawables draws with the drawable's current bounds, so the drawable must
            // already have bounds set.
            tvLikedCount.setCompoundDrawables(likeDrawable, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For content Hi and keywords a and b, the text becomes Hi#a#  #b#   (two spaces after each
     * tag, then one more), with one TagSpan per keyword.
     */
    private SpannableStringBuilder buildContentSpan(CommentLocalBean bean) {

        List<TagSpanUtils.TagSpan> spanList = new ArrayList<>();
        StringBuilder s = new StringBuilder();
        s.append(bean.getContent());
        for (KeywordLocalBean keywordBean : bean.getKeywords()) {
            String keyWds = "#" + keywordBean.getContent() + "#";
            TagSpanUtils.TagSpan tagSpan = new TagSpanUtils.TagSpan(keyWds, -1,
                    mContext.getResources()
                            .getColor(R.color.tagTextColor), new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }
            }, false, false);
            s.append(keyWds);
            s.append("  ");
            spanList.add(tagSpan);
        }
        s.append(" ");
        return TagSpanUtils.buildSpannable(mContext, s.toString(), spanList);
    }
}
