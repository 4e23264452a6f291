/*
 * Shows at most the first four hot topics as a ranked list, each with a numbered tag and a title.
 * The first row is drawn in the theme color and the rest in the unselected-tab color.
 */
package com.aldelia.eduol.feature.community.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.CommunityHotTopicRsBean;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * 热门话题适配器
 */
public class CommunityHotTopicAdapter extends BaseQuickAdapter<CommunityHotTopicRsBean.VBean, BaseViewHolder> {

    public CommunityHotTopicAdapter(List<CommunityHotTopicRsBean.VBean> data) {
        super(R.layout.item_community_hot_topic, data);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at four: with 7 topics it returns 4, and with 2 it returns 2.
        return getData().size() <= 4 ? getData().size() : 4;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityHotTopicRsBean.VBean item) {
        try {
            RTextView rTextView = holder.getView(R.id.rtv_item_community_hot_topic_tag);
            TextView content = holder.getView(R.id.tv_item_community_hot_topic_content);

            // Both branches set the tag and text colors, so a recycled row never keeps the colors
            // from its previous position.
            if (holder.getAdapterPosition() == 0) {
                rTextView.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                content.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            } else {
                rTextView.setBackgroundColorNormal(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
                content.setTextColor(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
            }
            // The rank is position plus one, so the rows read 1 to 4.
            rTextView.setText(String.valueOf(holder.getAdapterPosition() + 1));

            content.setText(item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
