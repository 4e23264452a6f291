/*
 * Lists the news titles under one teaching-guide child category on the home screen, showing at
 * most three of them.
 */
package app.ui.course.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.HomeRecommendRsBean;

import java.util.List;

/**
 * 首页 教学指导子分类适配器
 */
public class HomeGuideChildAdapter extends BaseQuickAdapter<HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean.NewsListBean, BaseViewHolder> {

    public HomeGuideChildAdapter(@Nullable List<HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean.NewsListBean> data) {
        super(R.layout.item_home_guide_child, data);
    }

    // 最多显示3条
    @Override
    public int getItemCount() {
        // Caps the count the list sees, e.g. five news items show 3 rows and two items show 2.
        // Items past the third stay in mData but are never bound.
        return mData.size() <= 3 ? mData.size() : 3;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean.NewsListBean item) {
        try {
            helper.setText(R.id.tv_content, item.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
