/*
 * Binds home news items to rows with title, column tag, creation time and a cover loaded from a
 * fixed upload host plus the item's image path. The play icon is hidden when the item's state is
 * 1. Load options and the rounded-corner transform are rebuilt on every bind rather than shared.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.widget.RoundedCornersTransform;

import java.util.List;

/**
 * @Description 首页资讯
 */
public class HomeInfoChildAdapter extends BaseQuickAdapter<HomeRsBean.VBean.AlertsBean, BaseViewHolder> {

    public HomeInfoChildAdapter(List<HomeRsBean.VBean.AlertsBean> data) {
        super(R.layout.item_home_info_child, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRsBean.VBean.AlertsBean item) {
        try {
            // createTime is shown exactly as received, with no parsing or formatting.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.rtv_tag, item.getColumns())
                    .setText(R.id.tv_date, item.getCreateTime());
            helper.setGone(R.id.iv_player, item.getState() != 1);//播放图标仅在状态不为1时显示

            // A new RequestOptions and a RoundedCornersTransform with a 5dp radius are created for
            // each row. The transform is configured with the four corner flags as passed.
            RequestOptions options = new RequestOptions();
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(5));
            transform.setNeedCorner(true, true, false, false);
            options.placeholder(R.mipmap.icon_normal_placeholder)
                    .error(R.mipmap.icon_normal_placeholder)
                    .transforms(transform);


            Glide.with(mContext)
                    .load("https://upload.example/" + item.getImgurl())
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.iv_cover));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
