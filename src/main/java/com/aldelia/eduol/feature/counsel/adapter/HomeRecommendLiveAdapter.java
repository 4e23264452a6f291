/*
 * Lists recommended live courses, at most two rows. Each item's type picks either a static empty
 * placeholder layout or the course layout, which MyUtils.setLiveData fills from the item.
 */
package com.aldelia.eduol.feature.counsel.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.utils.MyUtils;

import java.util.List;

/**
 * @Description 首页直播课程推荐
 */
public class HomeRecommendLiveAdapter extends BaseMultiItemQuickAdapter<LiveInfoLocalBean, BaseViewHolder> {

    public HomeRecommendLiveAdapter(List<LiveInfoLocalBean> mRecommendLiveList) {
        super(mRecommendLiveList);

        // Keys come from each LiveInfoLocalBean's item type: 1 is the empty placeholder and 0 is a
        // course row.
        addItemType(1, R.layout.layout_empty_view_for_scroll);//无数据占位
        addItemType(0, R.layout.item_home_recommend_live);//数据正常

    }

    @Override
    public int getItemCount() {
        // Caps the rows at the smaller of the list size and 2, so a list of three shows only its
        // first two entries.
        return getData().size() <= 2 ? getData().size() : 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoLocalBean item) {
        try {

            switch (helper.getItemViewType()) {

                case 1://无数据占位
                    // The placeholder layout is static and needs no data bound.
                    break;
                case 0://数据正常
                    MyUtils.setLiveData(mContext, helper.itemView, item);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
