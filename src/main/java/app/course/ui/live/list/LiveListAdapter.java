/*
 * Multi-type list adapter for live sessions. Type 0 rows are filled by AppHelper.bindLiveInfo, and
 * type 1 rows show the empty layout with nothing bound.
 */
package app.course.ui.live.list;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import app.util.AppHelper;

import java.util.List;

public class LiveListAdapter extends BaseMultiItemQuickAdapter<LiveInfoLocalBean, BaseViewHolder> {

    public LiveListAdapter(@Nullable List<LiveInfoLocalBean> data) {
        super(data);
        // 1 is the empty placeholder, 0 is a live item
        addItemType(1, R.layout.layout_empty_view_for_scroll);
        addItemType(0, R.layout.item_live_list);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveInfoLocalBean item) {
        try {
            int itemViewType = helper.getItemViewType();

            switch (itemViewType) {
                case 0:
                    AppHelper.bindLiveInfo(mContext, helper.itemView, item);
                    break;
            }
        } catch (Exception e) {
            // A bean that fails to bind is printed and its row left as is, rather than stopping
            // the list.
            e.printStackTrace();
        }
    }
}
