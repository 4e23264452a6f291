/*
 * Shows comment rows with a nickname and content, capped at two rows however many comments the
 * list holds.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import java.util.List;

public class HomeCommentAdapter extends BaseQuickAdapter<HomeRsBean.VBean.AlertsBean.CommentsBean, BaseViewHolder> {

    public HomeCommentAdapter(List<HomeRsBean.VBean.AlertsBean.CommentsBean> data) {
        super(R.layout.item_home_comment, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRsBean.VBean.AlertsBean.CommentsBean item) {

        try {

            helper.setText(R.id.tv_name, item.getNickNames())
                    .setText(R.id.tv_content, item.getContents());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Replaces the base count with the smaller of the list size and 2: five comments show two
        // rows, one shows one, an empty list shows none.
        return getData().size() <= 2 ? getData().size() : 2;
    }
}
