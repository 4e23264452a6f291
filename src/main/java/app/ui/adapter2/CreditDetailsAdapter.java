/*
 * Shows credit details grouped by date. Each outer row prints the date and hosts an inner vertical
 * list whose rows come from CreditDetailsChildAdapter, fed with that date's child entries.
 */
package app.ui.adapter2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CreditDetailsAdapter extends BaseQuickAdapter<CreditDetailsLocalBean, BaseViewHolder> {
    public CreditDetailsAdapter(@androidx.annotation.NonNull List<CreditDetailsLocalBean> data) {
        super(R.layout.item_rv_credit_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CreditDetailsLocalBean item) {
        try {
            holder.setText(R.id.rtv_item_credit_details_date, item.getDate());
            RecyclerView rv = holder.getView(R.id.rv_item_credit_details);
            rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            rv.setHasFixedSize(true);
            // With nested scrolling off, scroll gestures are left to the outer list.
            rv.setNestedScrollingEnabled(false);
            // A new child adapter is built and bound on every bind, so a recycled row shows the
            // current date's entries rather than the previous ones.
            CreditDetailsChildAdapter adapter = new CreditDetailsChildAdapter(item.getChildBean());
            adapter.bindToRecyclerView(rv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
