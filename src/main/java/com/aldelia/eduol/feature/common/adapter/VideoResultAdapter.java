/*
 * Binds a video post into a small or large card, picked by item type 0 or 1. Both layouts use the
 * same binding: plain-text title, like count, author name and avatar, and a rounded cover image.
 * Binding errors are caught and printed, so a bad item leaves its card partly filled.
 */
package com.aldelia.eduol.feature.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.VideoResultLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.utils.MyUtils;
import com.zzhoujay.html.Html;

import java.util.List;

/**
 * 视频结果适配器
 */
public class VideoResultAdapter extends BaseMultiItemQuickAdapter<VideoResultLocalBean, BaseViewHolder> {
    private Context mContext;

    public VideoResultAdapter(Context mContext, List<VideoResultLocalBean> data) {
        super(data);
        this.mContext = mContext;
        // Types 0 and 1 are the only registered layouts. They must match the item types returned
        // by VideoResultLocalBean.
        addItemType(0, R.layout.item_community_video_small);
        addItemType(1, R.layout.item_community_video_big);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoResultLocalBean item) {
        try {
            final int itemViewType = helper.getItemViewType();
            // Types other than 0 and 1 bind nothing.
            switch (itemViewType) {
                case 0:
                case 1:
                    initContent(helper, item.getItem());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initContent(BaseViewHolder helper, PostsLocalBean item) {
        // The title is parsed as HTML and turned into plain text, which removes any markup tags.
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString())
                .setText(R.id.tv_liked_count, item.getLikeCount() + "赞")
                .setText(R.id.tv_user_name, MyUtils.setCounselNoNullText(item.getUserNickName()));
        MyUtils.loadUserPic(mContext, (ImageView) helper.getView(R.id.iv_user_pic), item.getPhotoUrl());
        // The cover loads only when the post has URLs. It uses the first entry's first image path
        // appended to a fixed prefix, with 8 passed as the rounding value.
        if (item.getUrls() != null && !item.getUrls().isEmpty()) {
            ImageView coverView = helper.getView(R.id.iv_cover);
            MyUtils.loadRoundImage(mContext, coverView, "https://upload.example/" + item.getUrls().get(0).getFirstImgUrl(), 8);
        }
    }
}
