/*
 * Binds each post to a row showing its title and a cover thumbnail. The thumbnail path is the
 * first attachment's first-image path appended to a fixed upload host, and it is loaded through
 * one Glide option set shared by every row.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PostsLocalBean;

import java.util.List;

/**
 * 咨询视频子项
 */
public class CounselVideoChildAdapter extends BaseQuickAdapter<PostsLocalBean, BaseViewHolder> {
    private final RequestOptions options = new RequestOptions();

    public CounselVideoChildAdapter(List<PostsLocalBean> data) {
        super(R.layout.item_counsel_video_child, data);

        // These options are built once and reused for every row. Center-crop runs first, then the
        // corners are rounded by 4dp converted to pixels.
        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(4)));
    }

    @Override
    protected void convert(BaseViewHolder helper, PostsLocalBean item) {
        // If getUrls() is null or empty, get(0) throws after the title is already set. The catch
        // only prints the trace, so no image load is started for that row.
        try {
            helper.setText(R.id.tv_title, item.getTitle());

            ImageView imageView = helper.getView(R.id.iv_pic);


            Glide.with(mContext)
                    .load("https://upload.example/" + item.getUrls().get(0).getFirstImgUrl())
                    .apply(options)
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
