/*
 * Shows the channels already added as a draggable list of names, with each row's delete icon
 * registered as a child click.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;

import java.util.List;

// 频道选择已添加列表适配器
public class ChoiceChannelAddedAdapter extends BaseItemDraggableAdapter<ChannelRsBean.VBean, BaseViewHolder> {

    public ChoiceChannelAddedAdapter(List<ChannelRsBean.VBean> data) {
        super(R.layout.item_choice_channel_added, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelRsBean.VBean item) {
        try {
            holder.setText(R.id.rtv_name, item.getName());
            // Registering on each bind is how BaseQuickAdapter routes the icon's taps to its
            // OnItemChildClickListener.
            holder.addOnClickListener(R.id.iv_delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
