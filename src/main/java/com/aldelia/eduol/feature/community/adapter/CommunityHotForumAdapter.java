/*
 * Binds hot-forum entries into a list, showing each entry's name and a rounded image loaded from
 * the upload host.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

/**
 * 热门论坛适配器
 */
public class CommunityHotForumAdapter extends BaseQuickAdapter<CommunityHotForumRsBean.VBean, BaseViewHolder> {

    public CommunityHotForumAdapter(List<CommunityHotForumRsBean.VBean> data) {
        super(R.layout.item_community_hot_forum, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityHotForumRsBean.VBean item) {
        try {
            ImageView ivPic = holder.getView(R.id.iv_item_community_hot_forum_pic);

            // The row at adapter position 0 gets neither image nor name from here. From position 1
            // on, the image path is prefixed with the upload host and drawn with a corner value of
            // 4.
            if (holder.getAdapterPosition() > 0) {
                MyUtils.loadRoundImage(mContext, ivPic, "https://upload.media-host.example/" + item.getImgUrl(), 4);
                holder.setText(R.id.tv_item_community_hot_forum_content, item.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
