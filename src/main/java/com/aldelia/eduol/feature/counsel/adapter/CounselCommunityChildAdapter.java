/*
 * Binds one post card in the nested horizontal community strip: author photo, name, relative date,
 * title with label tags, a separate label-only line, the like count and up to three photos of
 * users from the post's user list. The whole bind runs inside one try, so a bad field prints its
 * stack trace and skips every step after it for that bind.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.LabelLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.utils.TextColorSizeHelper;

import java.util.ArrayList;
import java.util.List;

// 社区帖子子适配器
public class CounselCommunityChildAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {

    public CounselCommunityChildAdapter(List<PostsLocalBean> data) {
        super(R.layout.item_counsel_community_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostsLocalBean item) {
        try {
            ImageView ivUserPic = holder.getView(R.id.iv_user_pic);
            MyUtils.loadUserPic(mContext, ivUserPic, item.getPhotoUrl());
            holder.setText(R.id.tv_user_name, item.getUserNickName())
                    .setText(R.id.tv_date, MyUtils.convertTimeToFormat(TimeUtils.string2Millis(item.getCreateTime()
                            .substring(0, item.getCreateTime().length() - 2))))
                    .setText(R.id.tv_title, (item.getLabelList() != null && !item.getLabelList().isEmpty()) ?
                            fontContent(item.getLabelList(), item.getTitle()) : item.getTitle())
                    .setText(R.id.tv_label, (item.getLabelList() != null && !item.getLabelList().isEmpty()) ?
                            fontContent(item.getLabelList(), "") : "")
                    .setText(R.id.tv_liked_count, item.getLikeCount() + "人赞过 >");
            // In this BaseViewHolder, setGone with true shows a view and with false hides it. With
            // two users, slots one and two are shown and filled and slot three is hidden; a null
            // or empty list hides all three.
            if (item.getUserList() != null && !item.getUserList().isEmpty()) {
                // This is always true inside the non-empty branch, so slot one is shown whenever
                // there is at least one user.
                if (item.getUserList().size() >= 1) {
                    holder.setGone(R.id.iv_user_pic_one, true);
                    MyUtils.loadUserPic(mContext, holder.getView(R.id.iv_user_pic_one), item.getUserList().get(0).getPhotoUrl());
                }
                if (item.getUserList().size() >= 2) {
                    holder.setGone(R.id.iv_user_pic_two, true);
                    MyUtils.loadUserPic(mContext, holder.getView(R.id.iv_user_pic_two), item.getUserList().get(1).getPhotoUrl());
                } else {
                    holder.setGone(R.id.iv_user_pic_two, false);
                }
                if (item.getUserList().size() >= 3) {
                    holder.setGone(R.id.iv_user_pic_three, true);
                    MyUtils.loadUserPic(mContext, holder.getView(R.id.iv_user_pic_three), item.getUserList().get(2).getPhotoUrl());
                } else {
                    holder.setGone(R.id.iv_user_pic_three, false);
                }
            } else {
                holder.setGone(R.id.iv_user_pic_one, false);
                holder.setGone(R.id.iv_user_pic_two, false);
                holder.setGone(R.id.iv_user_pic_three, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置标签字体
    private SpannableStringBuilder fontContent(List<LabelLocalBean> labelList, String title) {
        // Uses the same layout as ChannelAdapter's fontContent, but takes the labels and title
        // directly with no HTML parsing: labels A and B with an empty title give "A  B   ".
        List<TextColorSizeHelper.SpanInfo> spanInfoList = new ArrayList<>();
        StringBuilder fontStr = new StringBuilder();
        for (LabelLocalBean label : labelList) {
            fontStr.append(label.getName()).append("  ");
            spanInfoList.add(new TextColorSizeHelper.SpanInfo(label.getName(), ConvertUtils.sp2px(13),
                    mContext.getResources().getColor(R.color.tagTextColor),
                    mContext.getResources().getColor(R.color.tagBackgroundColor),
                    ConvertUtils.dp2px(2), false));
        }
        return TextColorSizeHelper.getTextSpan(mContext, fontStr.append(" ").append(title).toString(), spanInfoList);
    }
}
