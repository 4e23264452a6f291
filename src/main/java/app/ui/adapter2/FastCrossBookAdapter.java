package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;

import java.util.List;

public class FastCrossBookAdapter extends BaseQuickAdapter<PackageBean.BookListBean, BaseViewHolder> {
    public FastCrossBookAdapter(@androidx.annotation.NonNull List<PackageBean.BookListBean> data) {
        super(R.layout.item_fast_cross_book, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.BookListBean item) {
        try {
            ImageView cover = holder.getView(R.id.iv_cover);
            // The cover is loaded only when the photo list has entries, and then only from the
            // first photo, with radius 4. On an empty list the cover is cleared.
            if (!AppHelper.isEmptyList(item.getShopProductPhotoList())) {
                AppHelper.loadImageRadius(mContext, cover, "http://portal.example/" +
                        item.getShopProductPhotoList().get(0).getUrl(), 4);
            } else {
                Glide.with(mContext).clear(cover);
            }
            holder.setText(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
