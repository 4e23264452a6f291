package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

public class FastCrossBookAdapter extends c_2<PackageBean.BookListBean, e_2> {
    public FastCrossBookAdapter(@c.b.j0 List<PackageBean.BookListBean> data) {
        super(R.layout.item_fast_cross_book, data);
    }

    @Override
    public void a(e_2 holder, PackageBean.BookListBean item) {
        try {
            ImageView cover = holder.c(R.id.iv_cover);
            // The cover is loaded only when the photo list has entries, and then only from the
            // first photo, with radius 4. On an empty list the cover view is not touched.
            if (!AppHelper.isEmptyList(item.getShopProductPhotoList())) {
                AppHelper.loadImageRadius(x, cover, "http://portal.example/" +
                        item.getShopProductPhotoList().get(0).getUrl(), 4);
            }
            holder.a(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
