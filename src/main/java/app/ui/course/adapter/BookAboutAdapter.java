/*
 * Binds each book entry of a package to a row with a cover, a name and a plain-text description.
 * One Glide option set is built in the constructor and reused for every cover. It crops the image
 * to fill the view, then rounds the corners. Each bind either loads the first photo or clears the
 * view back to the placeholder. Any exception while binding is printed and swallowed, so a bad
 * item leaves its row partly filled instead of crashing the list.
 */
package app.ui.course.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import com.aldelia.eduol.widget.RoundedCornersTransform;
import app.util.AppHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zzhoujay.html.Html;

import java.util.List;

/**
 * 关于教材
 */
public class BookAboutAdapter extends BaseQuickAdapter<PackageBean.BookListBean, BaseViewHolder> {

    /**
     * Built once and shared by every row, so all covers get the same placeholder, error image and
     * transformation order.
     */
    public final RequestOptions requestOptions;

    public BookAboutAdapter(@NonNull List<PackageBean.BookListBean> data) {
        super(R.layout.item_book_about, data);
        requestOptions = new RequestOptions();
        // Converts the corner radius from dp to pixels at the device density, e.g. 7 dp becomes 21
        // px at a density of 3.0.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(7));
        // Only two of the four corner flags are true, so just two corners of the cover are
        // rounded.
        transform.setNeedCorner(true, false, true, false);
        // CenterCrop is listed before the corner transform, so the corners are cut from the
        // already cropped image and stay visible at the view's edges.
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{new CenterCrop(), transform});
    }

    @Override
    public void convert(BaseViewHolder helper, PackageBean.BookListBean item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_cover);
            // Only the first photo is used. With an empty photo list no load is started and the
            // ImageView is cleared to the placeholder.
            if (!AppHelper.isEmptyList(item.getShopProductPhotoList())) {
                Glide.with(mContext).load("http://shop.media.example/" + item.getShopProductPhotoList().get(0).getUrl()).apply(requestOptions).into(ivCover);
            } else {
                Glide.with(mContext).clear(ivCover);
                ivCover.setImageResource(R.mipmap.icon_normal_placeholder);
            }
            helper.setText(R.id.tv_title, item.getName());
            // The description holds HTML; it is parsed and then turned back into a string, which
            // drops the markup and leaves plain text after the label.
            helper.setText(R.id.tv_desc, "教材优势: " + Html.fromHtml(item.getProductDescription(), Html.FROM_HTML_MODE_COMPACT).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
