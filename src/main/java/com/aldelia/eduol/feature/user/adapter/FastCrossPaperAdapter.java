/*
 * Lists the exam papers in a package. Each row shows the paper name and a rounded cover loaded
 * from a fixed host prefix plus the paper's cover path.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

/**
 * Description: 套餐试卷列表适配器
 */

public class FastCrossPaperAdapter extends BaseQuickAdapter<PackageBean.PaperListBean, BaseViewHolder> {

    public FastCrossPaperAdapter(List<PackageBean.PaperListBean> listBeans) {
        super(R.layout.item_fast_cross_paper, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.PaperListBean bean) {
        try {
            ImageView mIvCover = holder.getView(R.id.iv_cover);
            // As in the book rows, the trailing 4 is passed unchanged to MyUtils.loadRoundImage.
            MyUtils.loadRoundImage(mContext, mIvCover, "https://upload.shop-cdn.example/" + bean.getCoverUrl(), 4);
            holder.setText(R.id.tv_name, bean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
