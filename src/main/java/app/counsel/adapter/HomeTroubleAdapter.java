/*
 * Binds each trouble entry from the home response into an item_trouble row by setting only its
 * title text; an exception while binding is printed and the row keeps its previous content.
 */
package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeTroubleAdapter extends BaseQuickAdapter<HomeRsBean.VBean.TroubleBean, BaseViewHolder> {

    public HomeTroubleAdapter(@androidx.annotation.NonNull List<HomeRsBean.VBean.TroubleBean> data) {
        super(R.layout.item_trouble, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRsBean.VBean.TroubleBean item) {
        try {
            helper.setText(R.id.tv_title, item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
