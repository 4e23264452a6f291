package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;

import java.util.List;

/**
 * Course row of a package. Only the name taken from getKcname is bound.
 */
public class FastCrossCourseAdapter extends c_2<PackageBean.ItemsListBean, e_2> {

    public FastCrossCourseAdapter(@c.b.j0 List<PackageBean.ItemsListBean> data) {
        super(R.layout.item_fast_cross_course, data);
    }

    @Override
    public void a(e_2 holder, PackageBean.ItemsListBean item) {
        try {
            ImageView cover = holder.c(R.id.iv_cover);
            holder.a(R.id.tv_name, item.getKcname());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
