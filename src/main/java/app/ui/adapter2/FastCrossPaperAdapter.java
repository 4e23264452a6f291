package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

public class FastCrossPaperAdapter extends c_2<PackageBean.PaperListBean, e_2> {
    public FastCrossPaperAdapter(@c.b.j0 List<PackageBean.PaperListBean> data) {
        super(R.layout.item_fast_cross_paper, data);
    }

    @Override
    public void a(e_2 holder, PackageBean.PaperListBean item) {
        try {
            ImageView cover = holder.c(R.id.iv_cover);
            // Unlike the book row, the cover here is loaded on every bind, with the relative path
            // appended to the fixed base and radius 4.
            AppHelper.loadImageRadius(x, cover, "http://portal.example/" + item.getCoverUrl(), 4);
            holder.a(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
