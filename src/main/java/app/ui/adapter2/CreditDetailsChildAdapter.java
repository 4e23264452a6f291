package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * Row for a single entry within one date group. The title and credit values are shown as given.
 */
public class CreditDetailsChildAdapter extends c_2<CreditDetailsLocalBean.CreditDetailsChildLocalBean, e_2> {
    public CreditDetailsChildAdapter(@c.b.j0 List<CreditDetailsLocalBean.CreditDetailsChildLocalBean> data) {
        super(R.layout.item_rv_credit_details_child, data);
    }

    @Override
    public void a(e_2 holder, CreditDetailsLocalBean.CreditDetailsChildLocalBean item) {
        // A binding error is only printed, so the row keeps whatever was bound before it.
        try {
            holder.a(R.id.tv_item_credit_details_child_title, item.getTitle())
                    .a(R.id.tv_item_credit_details_child_credit, item.getCredit());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
