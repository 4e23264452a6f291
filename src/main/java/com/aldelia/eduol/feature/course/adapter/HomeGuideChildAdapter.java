/*
 * Lists the titles of a guide entry's news items, one text per row and no more than three rows.
 */
package com.aldelia.eduol.feature.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean.NewsListBean;

import java.util.List;

public class HomeGuideChildAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public HomeGuideChildAdapter(List<NewsListBean> list) {
        super(R.layout.item_home_guide_child, list);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three, so a list of five shows only its first three titles, while
        // shorter lists show every item.
        return mData.size() <= 3 ? mData.size() : 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        try {
            helper.setText(R.id.tv_content, item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
