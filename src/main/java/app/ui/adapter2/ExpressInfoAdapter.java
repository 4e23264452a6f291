package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ExpressInfoRsBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * One row per tracking step, showing its status text and time unchanged.
 */
public class ExpressInfoAdapter extends c_2<ExpressInfoRsBean.VBean.ResultBean.ListBean, e_2> {
    public ExpressInfoAdapter(@c.b.j0 List<ExpressInfoRsBean.VBean.ResultBean.ListBean> data) {
        super(R.layout.item_express_info, data);
    }

    @Override
    public void a(e_2 holder, ExpressInfoRsBean.VBean.ResultBean.ListBean item) {
        // Errors are printed and swallowed, so one bad entry does not stop the rest of the list
        // from binding.
        try {
            holder.a(R.id.tv_info, item.getStatus())
                    .a(R.id.tv_date, item.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
