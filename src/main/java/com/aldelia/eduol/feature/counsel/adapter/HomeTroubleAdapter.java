/*
 * Shows each trouble entry as a row bound from its title only.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import java.util.List;

public class HomeTroubleAdapter extends BaseQuickAdapter<HomeRsBean.VBean.TroubleBean, BaseViewHolder> {

    public HomeTroubleAdapter(List<HomeRsBean.VBean.TroubleBean> data) {
        // Every entry uses the item_trouble layout; there is a single view type.
        super(R.layout.item_trouble, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRsBean.VBean.TroubleBean item) {

        try {

            // Only the title text view is set; no other view in the row is touched during binding.
            helper.setText(R.id.tv_title, item.getTitle());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
