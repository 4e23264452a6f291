package app.ui.adapter2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * One row per date group. Each row holds its own nested vertical list of that group's child
 * entries.
 */
public class CreditDetailsAdapter extends c_2<CreditDetailsLocalBean, e_2> {
    public CreditDetailsAdapter(@c.b.j0 List<CreditDetailsLocalBean> data) {
        super(R.layout.item_rv_credit_details, data);
    }

    @Override
    public void a(e_2 holder, CreditDetailsLocalBean item) {
        try {
            holder.a(R.id.rtv_item_credit_details_date, item.getDate());
            RecyclerView rv = holder.c(R.id.rv_item_credit_details);
            rv.setLayoutManager(new LinearLayoutManager(x, RecyclerView.VERTICAL, false));
            rv.setHasFixedSize(true);
            // Nested scrolling is off so the inner list does not scroll separately inside the
            // outer list.
            rv.setNestedScrollingEnabled(false);
            // A new child adapter is built on every bind, so a recycled row gets the current
            // group's entries.
            CreditDetailsChildAdapter adapter = new CreditDetailsChildAdapter(item.getChildBean());
            adapter.a(rv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
