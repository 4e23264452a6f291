/*
 * Binds the live-session list with two view types: 0 for a session row and 1 for the empty-view
 * placeholder.
 */
package com.aldelia.eduol.feature.common.live.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

public class LiveListAdapter extends BaseMultiItemQuickAdapter<LiveInfoLocalBean, BaseViewHolder> {

    public LiveListAdapter(List<LiveInfoLocalBean> data) {
        super(data);
        addItemType(1, R.layout.layout_empty_view_for_scroll);
        addItemType(0, R.layout.item_live_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoLocalBean item) {
        try {
            switch (helper.getItemViewType()) {
                case 0: {
                    // Only type 0 is bound. The placeholder layout has nothing to fill, and any
                    // exception from MyUtils.setLiveData is logged and swallowed.
                    MyUtils.setLiveData(mContext, helper.itemView, item);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
