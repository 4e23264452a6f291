package app.counsel.adapter;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;

import app.util.AppHelper;
import f.h.a.b.a.b_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * 首页推荐直播，最多显示两项
 */
public class HomeLiveAdapter extends b_2<LiveInfoLocalBean, e_2> {

    public HomeLiveAdapter(@c.b.k0 List<LiveInfoLocalBean> data) {
        super(data);
        b(1, R.layout.layout_empty_view_for_scroll);
        b(0, R.layout.item_home_recommend_live);
    }

    @Override
    public int getItemCount() {
        // Never reports more than two rows. With five items, only the first two are bound.
        return A.size() <= 2 ? A.size() : 2;
    }

    @Override
    public void a(e_2 helper, LiveInfoLocalBean item) {
        try {
            // Only type 0 gets data; type 1 shows its empty layout as inflated.
            switch (helper.getItemViewType()) {
                case 0:
                    AppHelper.bindLiveInfo(x, helper.itemView, item);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
