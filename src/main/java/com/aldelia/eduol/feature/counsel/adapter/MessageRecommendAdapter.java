/*
 * Binds recommendation entries to rows, putting each entry's name in the title view and its
 * explanation in the description view.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.RecommendCounselRsBean;

import java.util.List;

public class MessageRecommendAdapter extends BaseQuickAdapter<RecommendCounselRsBean.VBean, BaseViewHolder> {

    public MessageRecommendAdapter(List<RecommendCounselRsBean.VBean> data) {
        super(R.layout.item_message_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           RecommendCounselRsBean.VBean item) {

        // A binding exception is printed and swallowed, so a bad entry leaves its row partly
        // filled instead of stopping the list.
        try {
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, item.getExplains());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
