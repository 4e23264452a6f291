package app.ui.adapter2;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;

import java.util.List;

public class HeadOrderDetailsAdapter extends c_2<PackageBean.BookListBean, e_2> {
    public HeadOrderDetailsAdapter(@c.b.j0 List<PackageBean.BookListBean> data) {
        super(R.layout.item_head_order_details, data);
    }

    @Override
    public void a(e_2 holder, PackageBean.BookListBean item) {
        try {
            // As with the book rows, only the first photo is used, and nothing loads when the list
            // is empty. This row uses the default loader rather than a radius one.
            if (!AppHelper.isEmptyList(item.getShopProductPhotoList())) {
                AppHelper.loadImageDefault(x, "http://files.example/" + item.getShopProductPhotoList().get(0).getUrl(),
                        holder.c(R.id.iv_cover));
            }
            holder.a(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
