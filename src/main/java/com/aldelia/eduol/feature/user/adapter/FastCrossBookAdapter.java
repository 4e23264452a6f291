/*
 * Shows the books of a package as rows with a rounded cover and a name, taking the cover from the
 * first product photo of each book.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.utils.MyUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Description: 套餐书籍列表适配器
 */

public class FastCrossBookAdapter extends BaseQuickAdapter<PackageBean.BookListBean,
        BaseViewHolder> {

    public FastCrossBookAdapter(List<PackageBean.BookListBean> courseListBeans) {
        super(R.layout.item_fast_cross_book, courseListBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.BookListBean bean) {
        try {
            ImageView mIvCover = holder.getView(R.id.iv_cover);
            // Only the first photo is used. If there are no photos, no image is loaded and the
            // cover is cleared.
            if (!MyUtils.isListEmpty(bean.getShopProductPhotoList())) {
                // The address is a fixed host prefix followed by the photo's relative URL, and the
                // trailing 4 is passed unchanged to MyUtils.loadRoundImage.
                MyUtils.loadRoundImage(mContext, mIvCover, "https://upload.shop-cdn.example/" + bean.getShopProductPhotoList().get(0).getUrl(), 4);
            } else {
                // Clearing matters because holders are reused: without it, a row for a book with
                // no photos could keep showing the cover of the book it last displayed.
                Glide.with(mContext).clear(mIvCover);
            }
            holder.setText(R.id.tv_name, bean.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
