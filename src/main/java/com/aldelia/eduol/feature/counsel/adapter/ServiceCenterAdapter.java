/*
 * Fills service center cells with each item's name and an icon loaded from a fixed host prefix
 * followed by the item's icon path.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ServiceCenterRsBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class ServiceCenterAdapter extends BaseQuickAdapter<ServiceCenterRsBean.VBean, BaseViewHolder> {

    public ServiceCenterAdapter(List<ServiceCenterRsBean.VBean> data) {
        super(R.layout.item_service_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           ServiceCenterRsBean.VBean item) {

        try {
            helper.setText(R.id.tv, item.getName());
            String imgUrl = "https://cdn.example/" + item.getIcon();
            // mContext comes from the base adapter. Errors while binding, such as a null item, are
            // printed and that cell is left partly bound.
            MyUtils.loadImage(mContext, imgUrl, (ImageView) helper.getView(R.id.iv), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
