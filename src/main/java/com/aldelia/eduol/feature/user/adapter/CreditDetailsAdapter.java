/*
 * Binds one row per date, each holding a nested vertical list of that date's credit entries drawn
 * by CreditDetailsChildAdapter.
 */
package com.aldelia.eduol.feature.user.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;

import java.util.List;

public class CreditDetailsAdapter
        extends BaseQuickAdapter<CreditDetailsLocalBean, BaseViewHolder> {
    
    public CreditDetailsAdapter(List<CreditDetailsLocalBean> data) {
        super(R.layout.item_rv_credit_details, data);
    }
    
    @Override protected void convert(BaseViewHolder helper, CreditDetailsLocalBean item) {
        try {
            helper.setText(R.id.rtv_item_credit_details_date, item.getDate());
            RecyclerView rvDetails = helper.getView(R.id.rv_item_credit_details);
            // A new layout manager and child adapter are created on every bind, so a recycled row
            // always shows its own date's entries.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView
                    .VERTICAL, false);
            rvDetails.setLayoutManager(layoutManager);
            rvDetails.setHasFixedSize(true);
            // Nested scrolling is off so the inner list does not scroll on its own and the outer
            // list handles the gesture.
            rvDetails.setNestedScrollingEnabled(false);
            CreditDetailsChildAdapter creditDetailsChildAdapter =
                    new CreditDetailsChildAdapter(item.getChildBean());
            creditDetailsChildAdapter.bindToRecyclerView(rvDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
