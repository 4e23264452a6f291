/*
 * Binds the books of a package: each row shows the book's name and its first product photo. The
 * photo is loaded with Glide through one shared set of request options built in the constructor.
 * For rows without photos, any pending or previous image is cleared.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.util.AppHelper;
import com.aldelia.eduol.widget.RoundedCornersTransform;

import java.util.List;

public class BookComboAdapter extends BaseQuickAdapter<PackageBean.BookListBean, BaseViewHolder> {

    /**
     * Built once and reused for every row: it uses the same placeholder while loading and on
     * error, and it applies CenterCrop before the rounded-corner transform.
     */
    public final RequestOptions requestOptions = new RequestOptions();

    public BookComboAdapter(@androidx.annotation.NonNull List<PackageBean.BookListBean> data) {
        super(R.layout.item_book_details_combo, data);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 2.0F);
        transform.setNeedCorner(false, false, true, true);
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{new CenterCrop(), transform});
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean.BookListBean item) {
        try {
            ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
            List<PackageBean.BookListBean.ShopProductPhotoBean> shopProductPhotoList = item.getShopProductPhotoList();
            // Only the first photo is used, and its relative URL is appended to a fixed host
            // prefix.
            if (!AppHelper.isEmptyList(shopProductPhotoList)) {
                Glide.with(mContext).load("http://s1.s.coursesite.example/" + shopProductPhotoList.get(0).getUrl()).apply(requestOptions).into(iv_cover);
            } else {
                // Clearing stops a recycled view from keeping another book's cover.
                Glide.with(mContext).clear(iv_cover);
            }
            holder.setText(R.id.tv_name, item.getName())
            ;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
