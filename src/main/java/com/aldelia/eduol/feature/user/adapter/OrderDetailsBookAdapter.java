/*
 * Lists the books of an order's package in the order-details header. Each book shows its name and
 * a cover taken from its first product photo.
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
 * Description: 订单详情头布局适配器
 */

public class OrderDetailsBookAdapter extends BaseQuickAdapter<PackageBean.BookListBean, BaseViewHolder> {

    public OrderDetailsBookAdapter(List<PackageBean.BookListBean> bookListBeans) {
        super(R.layout.item_head_order_details, bookListBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.BookListBean bean) {
        try {
            // The cover is loaded only when the book has at least one photo. Its URL is a fixed
            // host prefix, different from the other adapters' prefixes, plus the first photo's
            // relative path.
            if (!MyUtils.isListEmpty(bean.getShopProductPhotoList())) {
                MyUtils.loadImage(mContext, "http://s1.s.media-cdn.example/" + bean.getShopProductPhotoList().get(0).getUrl(), (ImageView) holder.getView(R.id.iv_cover));
            }
            holder.setText(R.id.tv_name, bean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
