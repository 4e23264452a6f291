/*
 * Shows a grid of post images through Glide, center-cropped with 4dp rounded corners. The
 * one-argument constructor gives type 0 and isFromUserOperate false, which is the form
 * ChannelAdapter uses. The three-argument form can take imgUrl instead of url as the image path
 * and show a tag icon on the last cell.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.UrlsLocalBean;

import java.util.List;

// 图片子适配器
public class CounselPictureChildAdapter extends BaseQuickAdapter<UrlsLocalBean, BaseViewHolder> {

    private RequestOptions options;
    /**
     * type picks the tag image, where 1 shows the counsel tag and any other value shows the posts
     * tag. It matters only when isFromUserOperate is true.
     */
    private int type;
    private boolean isFromUserOperate;

    public CounselPictureChildAdapter(List<UrlsLocalBean> data) {
        this(data, 0, false);
    }

    public CounselPictureChildAdapter(List<UrlsLocalBean> data, int type, boolean isFromUserOperate) {
        super(R.layout.item_counsel_picture_child, data);
        this.type = type;
        this.isFromUserOperate = isFromUserOperate;
        options = new RequestOptions()
                .placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder holder, UrlsLocalBean item) {
        try {
            ImageView imageView = holder.getView(R.id.iv_pic);
            Glide.with(mContext)
                    .load("https://upload.media.example/" + (isFromUserOperate ? item.getImgUrl() : item.getUrl()))
                    .apply(options)
                    .into(imageView);
            ImageView tagImageView = holder.getView(R.id.iv_tag);
            // The tag appears only on the final cell: with three images, positions 0 and 1 hide it
            // and position 2 shows it. The else branch resets recycled cells.
            if (holder.getAdapterPosition() == getData().size() - 1 && isFromUserOperate) {
                tagImageView.setVisibility(View.VISIBLE);
                tagImageView.setImageResource(type == 1 ? R.mipmap.icon_tag_counsel : R.mipmap.icon_tag_posts);
            } else {
                tagImageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
