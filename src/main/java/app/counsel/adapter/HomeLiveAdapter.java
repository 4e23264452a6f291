/*
 * Shows recommended live items on the home page in two view types. Type 0 rows are filled by
 * AppHelper.bindLiveInfo, while type 1 rows inflate an empty scroll layout and get no binding.
 */
package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import app.util.AppHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页推荐直播，最多显示两项
 */
public class HomeLiveAdapter extends BaseMultiItemQuickAdapter<LiveInfoLocalBean, BaseViewHolder> {

    public HomeLiveAdapter(@androidx.annotation.Nullable List<LiveInfoLocalBean> data) {
        super(data);
        addItemType(1, R.layout.layout_empty_view_for_scroll);
        addItemType(0, R.layout.item_home_recommend_live);
    }

    @Override
    public int getItemCount() {
        // Replaces the base count outright and caps it at two: five items give 2, one item gives
        // 1, and an empty list gives 0.
        return mData.size() <= 2 ? mData.size() : 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoLocalBean item) {
        try {
            switch (helper.getItemViewType()) {
                case 0:
                    AppHelper.bindLiveInfo(mContext, helper.itemView, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
