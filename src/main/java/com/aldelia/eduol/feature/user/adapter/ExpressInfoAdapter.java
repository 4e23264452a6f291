/*
 * Binds each logistics tracking entry to one row of item_express_info, putting the entry's status
 * text and its time into two text views; the base adapter calls convert once for each row it
 * shows.
 */
package com.aldelia.eduol.feature.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ExpressInfoRsBean;

import java.util.List;

/**
 * Description: 物流信息适配器
 */
public class ExpressInfoAdapter extends BaseQuickAdapter<ExpressInfoRsBean.VBean.ResultBean.ListBean, BaseViewHolder> {

    public ExpressInfoAdapter(List<ExpressInfoRsBean.VBean.ResultBean.ListBean> listBeans) {
        super(R.layout.item_express_info, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressInfoRsBean.VBean.ResultBean.ListBean bean) {
        try {
            // An exception while binding is caught and printed, so a failing row stays partly
            // bound instead of crashing the list.
            holder.setText(R.id.tv_info, bean.getStatus())
                    .setText(R.id.tv_date, bean.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
