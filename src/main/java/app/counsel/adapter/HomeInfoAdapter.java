package app.counsel.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.message.HomeRsBean;

import f.g.a.d_2;
import f.g.a.v.g_2;
import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.client.core.widget.RoundedCornersTransform;

import java.util.List;

/**
 * Binds one alert row. An exception anywhere in binding is printed and dropped, so fields after
 * the failing call keep whatever the recycled row showed before.
 */
public class HomeInfoAdapter extends c_2<HomeRsBean.VBean.AlertsBean, e_2> {

    public HomeInfoAdapter(@c.b.j0 List<HomeRsBean.VBean.AlertsBean> data) {
        super(R.layout.item_home_info_child, data);
    }

    @Override
    public void a(e_2 helper, HomeRsBean.VBean.AlertsBean item) {
        try {
            helper.a(R.id.tv_title, item.getTitle())
                    .a(R.id.rtv_tag, item.getColumns())
                    .a(R.id.tv_date, item.getCreateTime());
            // The iv_player flag is false only when state equals 1, and true for every other
            // state.
            helper.b(R.id.iv_player, item.getState() != 1);
            g_2 options = new g_2();
            RoundedCornersTransform transform = new RoundedCornersTransform(x, ConvertUtils.dp2px(5));
            transform.setCorners(true, true, false, false);
            options.e(R.mipmap.icon_normal_placeholder)
                    .b(R.mipmap.icon_normal_placeholder)
                    .a(new f.g.a.r.n_2[]{transform});
            d_2.f(x)
                    .a("http://static.example/" + item.getImgurl())
                    .a(options)
                    .a((ImageView) helper.c(R.id.iv_cover));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
