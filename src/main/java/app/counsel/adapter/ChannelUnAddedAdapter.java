/*
 * Binds channel beans into plain rows of item_choice_channel_un_add that show only the name.
 * Unlike the added-channel list, there is no delete icon and no drag base class.
 */
package app.counsel.adapter;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChannelUnAddedAdapter extends BaseQuickAdapter<ChannelRsBean.VBean, BaseViewHolder> {

    public ChannelUnAddedAdapter(@NonNull List<ChannelRsBean.VBean> data) {
        super(R.layout.item_choice_channel_un_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelRsBean.VBean item) {
        // An exception here, for example from a null item, is printed, and only this row is left
        // unbound.
        try {
            helper.setText(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
