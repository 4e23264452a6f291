/*
 * Lists delivery tracking entries, binding each entry's status text and time to one row of the
 * item layout. A failure while binding is printed and swallowed, and the row keeps whatever it
 * showed before.
 */
package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.ExpressInfoRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExpressInfoAdapter extends BaseQuickAdapter<ExpressInfoRsBean.VBean.ResultBean.ListBean, BaseViewHolder> {
    public ExpressInfoAdapter(@androidx.annotation.NonNull List<ExpressInfoRsBean.VBean.ResultBean.ListBean> data) {
        super(R.layout.item_express_info, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressInfoRsBean.VBean.ResultBean.ListBean item) {
        try {
            holder.setText(R.id.tv_info, item.getStatus())
                    .setText(R.id.tv_date, item.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
