package app.ui.course.adapter;

import android.widget.ImageView;

import c.b.j0;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;

import app.client.main.image.RoundedCornersTransform;
import app.util.AppHelper;

import f.g.a.r.r.c.j_2;
import f.j0.a.b_2;

import java.util.List;

/**
 * 关于教材
 */
public class BookAboutAdapter extends BaseQuickAdapter<PackageBean.BookListBean, BaseViewHolder> {

    public final RequestOptions requestOptions;

    /**
     * The options are built once here and shared by every row's cover load.
     */
    public BookAboutAdapter(@j0 List<PackageBean.BookListBean> data) {
        super(R.layout.item_book_about, data);
        requestOptions = new RequestOptions();
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, ConvertUtils.dp2px(7));
        transform.setCorners(true, false, true, false);
        requestOptions.e(R.mipmap.icon_normal_placeholder).b(R.mipmap.icon_normal_placeholder)
                .a(new Transformation[]{new j_2(), transform});
    }

    @Override
    public void convert(BaseViewHolder helper, PackageBean.BookListBean item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_cover);
            // Only the first photo is used. With an empty photo list no load is started and the
            // ImageView is left as it was.
            if (!AppHelper.isEmptyList(item.getShopProductPhotoList())) {
                Glide.with(mContext).load("http://shop.media.example/" + item.getShopProductPhotoList().get(0).getUrl()).apply(requestOptions).into(ivCover);
            }
            helper.setText(R.id.tv_title, item.getName());
            helper.setText(R.id.tv_desc, "教材优势: " + b_2.a(item.getProductDescription(), 63).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
