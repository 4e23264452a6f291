package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * Shows only each item's title. A binding exception is printed, and the row keeps its previous
 * text.
 */
public class HomeTroubleAdapter extends c_2<HomeRsBean.VBean.TroubleBean, e_2> {

    public HomeTroubleAdapter(@c.b.j0 List<HomeRsBean.VBean.TroubleBean> data) {
        super(R.layout.item_trouble, data);
    }

    @Override
    public void a(e_2 helper, HomeRsBean.VBean.TroubleBean item) {
        try {
            helper.a(R.id.tv_title, item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
