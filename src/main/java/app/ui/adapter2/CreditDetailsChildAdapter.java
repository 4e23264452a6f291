/*
 * Fills the inner rows of the credit details list with one title and one credit value per entry.
 * CreditDetailsAdapter creates one of these for each date group.
 */
package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CreditDetailsChildAdapter extends BaseQuickAdapter<CreditDetailsLocalBean.CreditDetailsChildLocalBean, BaseViewHolder> {
    public CreditDetailsChildAdapter(@androidx.annotation.NonNull List<CreditDetailsLocalBean.CreditDetailsChildLocalBean> data) {
        super(R.layout.item_rv_credit_details_child, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CreditDetailsLocalBean.CreditDetailsChildLocalBean item) {
        try {
            // Both texts are set in one chained call; if either throws, the exception is printed
            // and the rest of the row is left unset.
            holder.setText(R.id.tv_item_credit_details_child_title, item.getTitle())
                    .setText(R.id.tv_item_credit_details_child_credit, item.getCredit());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
