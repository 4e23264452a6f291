/*
 * Renders the package choices as cards whose cover, check icon and name chip follow each
 * PackageBean's selected flag. The adapter only reads isSelected. Changing the flag and refreshing
 * the list is done by whoever owns the data, and convert then redraws the card to match.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.utils.MyUtils;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * Description: 套餐列表适配器
 */

public class FastCrossComboAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {

    public FastCrossComboAdapter(List<PackageBean> courseListBeans) {
        super(R.layout.item_fast_cross_combo, courseListBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean bean) {
        try {
            ImageView mIvCover = holder.getView(R.id.iv_cover);
            ImageView mIvCheck = holder.getView(R.id.iv_check);
            // The cover URL is a fixed host prefix plus the package's relative cover path.
            MyUtils.loadImage(mContext, "https://upload.shop-cdn.example/" + bean.getCoverUrl(), mIvCover);
            if (bean.isSelected()) {
                mIvCheck.setImageResource(R.mipmap.icon_fast_cross_checked);
            } else {
                mIvCheck.setImageResource(R.mipmap.icon_fast_cross_un_check);
            }
            holder.setText(R.id.rtv_name, bean.getName());
            RTextView mRtv = holder.getView(R.id.rtv_name);
            // Both branches set text, background and border colour, so a reused holder never keeps
            // the look of the previous card. Selected and unselected cards each get a fixed set of
            // colours, and the unselected background comes from the white colour resource.
            if (bean.isSelected()) {
                mRtv.setTextColorNormal(Color.parseColor("#955F1C"));
                mRtv.setBackgroundColorNormal(Color.parseColor("#FEF6EB"));
                mRtv.setBorderColorNormal(Color.parseColor("#F4D3A4"));
            } else {
                mRtv.setTextColorNormal(Color.parseColor("#666666"));
                mRtv.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
                mRtv.setBorderColorNormal(Color.parseColor("#DEDEDE"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
