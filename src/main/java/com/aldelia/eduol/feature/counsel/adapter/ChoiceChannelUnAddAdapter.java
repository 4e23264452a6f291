/*
 * Lists the channels not yet added, binding only each channel's name into tv_name. No drag support
 * or child clicks are registered, so taps arrive as whole-row item clicks.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;

import java.util.List;

// 频道选择未添加列表适配器
public class ChoiceChannelUnAddAdapter extends BaseQuickAdapter<ChannelRsBean.VBean, BaseViewHolder> {

    public ChoiceChannelUnAddAdapter(List<ChannelRsBean.VBean> data) {
        super(R.layout.item_choice_channel_un_add, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelRsBean.VBean item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
