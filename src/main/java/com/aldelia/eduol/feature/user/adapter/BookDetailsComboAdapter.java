/*
 * Shows the books of a package as rows with a cover and a name, loading each cover with Glide
 * using one shared set of request options.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.RoundedCornersTransform;

import java.util.List;

public class BookDetailsComboAdapter
        extends BaseQuickAdapter<PackageBean.BookListBean, BaseViewHolder> {
    /**
     * Built once in the constructor and reused for every row: a placeholder and error image, then
     * a center crop followed by a rounded-corner transform.
     */
    private final RequestOptions optionsRound = new RequestOptions();
    
    public BookDetailsComboAdapter(List<PackageBean.BookListBean> data) {
        super(R.layout.item_book_details_combo, data);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 2);
        // Radius 2, with only the last two of the four corner flags enabled.
        transform.setNeedCorner(false, false, true, true);
        optionsRound.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), transform);
    }
    
    @Override protected void convert(BaseViewHolder helper, PackageBean.BookListBean item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_cover);

            // Only the first photo is used, with its URL appended to a fixed host prefix.
            if (!MyUtils.isListEmpty(item.getShopProductPhotoList())) {
                Glide.with(mContext)
                        .load("http://s1.s.edu-site.example/" + item.getShopProductPhotoList()
                                .get(0)
                                .getUrl())
                        .apply(optionsRound)
                        .into(ivCover);
            } else {
                // Clearing Glide first cancels any load still pending for this recycled view, so
                // an earlier row's cover cannot land after the placeholder is set.
                Glide.with(mContext).clear(ivCover);
                ivCover.setImageResource(R.mipmap.icon_normal_placeholder);
            }
            helper.setText(R.id.tv_name, item.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
