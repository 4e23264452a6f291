/*
 * Binds channel beans into rows of item_choice_channel_added on a BaseItemDraggableAdapter, so
 * this list can use that base class's drag handling. Each row shows the channel name and a delete
 * icon.
 */
package app.counsel.adapter;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc 已添加频道adapter
 */
public class ChannelAddedAdapter extends com.chad.library.adapter.base.BaseItemDraggableAdapter<ChannelRsBean.VBean, BaseViewHolder> {

    public ChannelAddedAdapter(@NonNull List<ChannelRsBean.VBean> data) {
        super(R.layout.item_choice_channel_added, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelRsBean.VBean item) {
        try {
            helper.setText(R.id.rtv_name, item.getName());
            // Registering iv_delete sends its taps to the adapter's item-child click callback with
            // the row position, not to the row click.
            helper.addOnClickListener(R.id.iv_delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
