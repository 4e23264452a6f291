/*
 * Binds each community post into one list row: the author's avatar, name, relative post time,
 * title with its labels drawn as tags, a labels-only line, the like count, and up to three avatars
 * from the post's user list. BaseQuickAdapter calls convert once per visible row with a recycled
 * holder, and buildLabelText turns the label list into styled tag spans through TagSpanUtils. Any
 * exception while binding is printed, and the row keeps whatever was set before the failure.
 */
package app.counsel.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import app.util.TagSpanUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    public CommunityPostAdapter(@androidx.annotation.Nullable List<PostsLocalBean> data) {
        super(R.layout.item_counsel_community_child, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PostsLocalBean postsLocal) {
        // The whole binding sits in one try block, so a null createTime, a time string shorter
        // than two characters or a failed lookup stops the rest of this row from being filled
        // without ending the list.
        try {
            ImageView iv_user_pic = baseViewHolder.getView(R.id.iv_user_pic);
            AppHelper.loadCircleImage(mContext, iv_user_pic, postsLocal.getPhotoUrl());

            // createTime loses its last two characters before TimeUtils.string2Millis parses it.
            // With labels ["A","B"] and title "T", tv_title shows "A  B   T" with A and B drawn as
            // tags, and tv_label gets the same tags over "A  B   ". With a null or empty label
            // list, tv_title is the plain title and tv_label is empty.
            baseViewHolder
                    .setText(R.id.tv_user_name, postsLocal.getUserNickName())
                    .setText(R.id.tv_date, AppHelper.formatRelativeTime(TimeUtils.string2Millis(postsLocal.getCreateTime().substring(0, postsLocal.getCreateTime().length() - 2))))
                    .setText(R.id.tv_title, (postsLocal.getLabelList() == null || postsLocal.getLabelList().isEmpty()) ? postsLocal.getTitle() : buildLabelText(postsLocal.getLabelList(), postsLocal.getTitle()))
                    .setText(R.id.tv_label, (postsLocal.getLabelList() == null || postsLocal.getLabelList().isEmpty()) ? "" : buildLabelText(postsLocal.getLabelList(), ""))
                    .setText(R.id.tv_liked_count, postsLocal.getLikeCount() + "人赞过 >");

            // Every avatar slot is set shown or gone on each bind, so a row recycled from a post
            // with more users does not keep its old avatars. setGone(id, true) shows the view.
            // Example: two users show slots one and two and hide slot three.
            if (postsLocal.getUserList() != null && !postsLocal.getUserList().isEmpty()) {
                if (postsLocal.getUserList().size() >= 1) {
                    baseViewHolder.setGone(R.id.iv_user_pic_one, true);
                    ImageView iv_user_pic_one = baseViewHolder.getView(R.id.iv_user_pic_one);
                    AppHelper.loadCircleImage(mContext, iv_user_pic_one, postsLocal.getUserList().get(0).getPhotoUrl());
                }
                if (postsLocal.getUserList().size() >= 2) {
                    baseViewHolder.setGone(R.id.iv_user_pic_two, true);
                    ImageView iv_user_pic_two = baseViewHolder.getView(R.id.iv_user_pic_two);
                    AppHelper.loadCircleImage(mContext, iv_user_pic_two, postsLocal.getUserList().get(1).getPhotoUrl());
                } else {
                    baseViewHolder.setGone(R.id.iv_user_pic_two, false);
                }
                if (postsLocal.getUserList().size() >= 3) {
                    baseViewHolder.setGone(R.id.iv_user_pic_three, true);
                    ImageView iv_user_pic_three = baseViewHolder.getView(R.id.iv_user_pic_three);
                    AppHelper.loadCircleImage(mContext, iv_user_pic_three, postsLocal.getUserList().get(2).getPhotoUrl());
                } else {
                    baseViewHolder.setGone(R.id.iv_user_pic_three, false);
                }
            } else {
                // A null or empty user list hides all three slots.
                baseViewHolder.setGone(R.id.iv_user_pic_one, false);
                baseViewHolder.setGone(R.id.iv_user_pic_two, false);
                baseViewHolder.setGone(R.id.iv_user_pic_three, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each label name followed by two spaces, then one space and the title. It adds one
     * tag span per label name with 13sp text, the tag text and background colors and a 2dp size
     * value. TagSpanUtils.buildSpannable then applies those spans to the built text.
     */
    private SpannableStringBuilder buildLabelText(List<LabelLocalBean> list, String title) {
        List<TagSpanUtils.TagSpan> tagSpans = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (LabelLocalBean labelLocalBean : list) {
            builder.append(labelLocalBean.getName());
            builder.append("  ");
            tagSpans.add(new TagSpanUtils.TagSpan(labelLocalBean.getName(),
                    ConvertUtils.sp2px(13),
                    mContext.getResources().getColor(R.color.tagTextColor),
                    mContext.getResources().getColor(R.color.tagBackgroundColor),
                    ConvertUtils.dp2px(2), false));
        }
        builder.append(" ").append(title);
        return TagSpanUtils.buildSpannable(mContext, builder.toString(), tagSpans);
    }
}
