/*
 * Binds one post's image URLs into grid cells, prefixing each stored path with the upload host.
 * When the list belongs to the user's own posts, the last cell gets a type badge.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class CommunityPictureChildAdapter extends BaseQuickAdapter<UrlsLocalBean, BaseViewHolder> {

    /**
     * Post type: 1 picks the consult badge, and any other value picks the posts badge.
     */
    private int type;

    private boolean isFromUserOperate;

    public CommunityPictureChildAdapter(List<UrlsLocalBean> data, int type, boolean isFromUserOperate) {
        super(R.layout.item_community_picture_child, data);
        this.type = type;
        this.isFromUserOperate = isFromUserOperate;
    }

    @Override
    protected void convert(BaseViewHolder holder, UrlsLocalBean item) {
        try {
            ImageView ivPic = holder.getView(R.id.iv_item_community_picture);
            MyUtils.loadImage(mContext, "https://upload.media-host.example/" + item.getUrl(), ivPic);

            ImageView tag = holder.getView(R.id.iv_tag);
            // Only the last cell can show the badge. The else branch hides it, so a recycled cell
            // drops a badge left from an earlier position.
            if (holder.getAdapterPosition() == getData().size() - 1 && isFromUserOperate) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(type == 1 ? R.mipmap.icon_tag_counsel : R.mipmap.icon_tag_posts);
            } else {
                tag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
