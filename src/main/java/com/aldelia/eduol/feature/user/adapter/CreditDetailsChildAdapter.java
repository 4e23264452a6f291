/*
 * Binds one credit entry's title and credit value into item_rv_credit_details_child for the nested
 * list of a dated row.
 */
package com.aldelia.eduol.feature.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;

import java.util.List;

public class CreditDetailsChildAdapter extends BaseQuickAdapter<CreditDetailsLocalBean.CreditDetailsChildLocalBean, BaseViewHolder> {
    
    public CreditDetailsChildAdapter(List<CreditDetailsLocalBean.CreditDetailsChildLocalBean> data) {
        super(R.layout.item_rv_credit_details_child, data);
    }
    
    @Override protected void convert(BaseViewHolder helper, CreditDetailsLocalBean.CreditDetailsChildLocalBean item) {
        // A failure while binding is printed and the row is left as it was, so one bad entry does
        // not stop the list.
        try {
            helper.setText(R.id.tv_item_credit_details_child_title, item.getTitle())
                  .setText(R.id.tv_item_credit_details_child_credit, item.getCredit());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
