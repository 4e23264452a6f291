package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import f.g.a.d_2;
import f.g.a.r.n_2;
import f.g.a.r.r.c.j_2;
import f.g.a.v.g_2;
import f.h.a.b.a.c_2;
import f.h.a.b.a.e_2;
import app.util.AppHelper;
import app.widget.RoundedCornersTransform;

import java.util.List;

public class BookComboAdapter extends c_2<PackageBean.BookListBean, e_2> {

    /**
     * Built once in the constructor and shared by every row, so all covers get the same
     * placeholder and corner rounding.
     */
    public final g_2 requestOptions = new g_2();

    public BookComboAdapter(@c.b.j0 List<PackageBean.BookListBean> data) {
        super(R.layout.item_book_details_combo, data);
        // The corner radius is 2 and only two of the four corners are rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(x, 2.0F);
        transform.setCornersEnabled(false, false, true, true);
        requestOptions.e(R.mipmap.icon_normal_placeholder)
                .b(R.mipmap.icon_normal_placeholder)
                .a(new n_2[]{new j_2(), transform});
    }

    @Override
    public void a(e_2 holder, PackageBean.BookListBean item) {
        try {
            ImageView iv_cover = (ImageView) holder.c(R.id.iv_cover);
            List<PackageBean.BookListBean.ShopProductPhotoBean> shopProductPhotoList = item.getShopProductPhotoList();
            // Only the first photo is used. Its URL is the fixed host prefix joined with the
            // stored relative path.
            if (!AppHelper.isEmptyList(shopProductPhotoList)) {
                d_2.f(x).a("http://s1.s.coursesite.example/" + shopProductPhotoList.get(0).getUrl()).a(requestOptions).a(iv_cover);
            }
            holder.a(R.id.tv_name, item.getName())
            ;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
