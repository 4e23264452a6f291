/*
 * Shows at most four hot topics as ranked rows. Each row gets a numbered tag and the topic title;
 * the first position is drawn in the theme color and the rest in the unselected tab color.
 */
package app.community.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.CommunityHotTopicRsBean;
import com.ruffian.library.RTextView;

import java.util.List;

/**
 * 热点话题
 */
public class HotTopicAdapter extends BaseQuickAdapter<CommunityHotTopicRsBean.VBean, BaseViewHolder> {


    public HotTopicAdapter(@Nullable List<CommunityHotTopicRsBean.VBean> data) {
        super(R.layout.item_community_hot_topic, data);
    }

    @Override
    public int getItemCount() {
        // Caps the row count: 2 items give 2 rows and 7 items give 4, so only the first four list
        // entries are ever bound.
        return getData().size()<=4? getData().size() : 4;
    }

    @Override
    public void convert(BaseViewHolder helper, CommunityHotTopicRsBean.VBean item) {
        try {
            RTextView tvTag = helper.getView(R.id.rtv_item_community_hot_topic_tag);
            TextView tvContent = helper.getView(R.id.tv_item_community_hot_topic_content);
            if (helper.getAdapterPosition() == 0) {
                // Both branches set the tag background and the title color, so a recycled row
                // never keeps the highlight from position 0.
                tvTag.setBackgroundColorNormal(mContext.getResources().getColor(R.color.themeColor));
                tvContent.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            } else {
                tvTag.setBackgroundColorNormal(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
                tvContent.setTextColor(mContext.getResources().getColor(R.color.mainTabUnSelectedColor));
            }
            // Rank is position plus one, so position 0 shows "1" and position 3 shows "4".
            tvTag.setText(String.valueOf(helper.getAdapterPosition() + 1));
            tvContent.setText(item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
