/*
 * Binds book entries to a card with a cover image, a name and a plain-text description. The
 * constructor builds one Glide RequestOptions, shared by every row, with a placeholder, an error
 * image, center crop and a 7dp rounded-corner transform. convert catches any exception during
 * binding and prints it, so a bad item leaves its row partly bound instead of stopping the list.
 */
package com.aldelia.eduol.feature.course.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.RoundedCornersTransform;
import com.zzhoujay.html.Html;

import java.util.List;

public class BookAboutAdapter extends BaseQuickAdapter<PackageBean.BookListBean,
        BaseViewHolder> {

    /**
     * Built once in the constructor; setNeedCorner enables only the corners chosen by its four
     * flags for the 7dp rounding.
     */
    private final RequestOptions optionsRound;

    public BookAboutAdapter(List<PackageBean.BookListBean> data) {
        super(R.layout.item_book_about, data);
        optionsRound = new RequestOptions();
        RoundedCornersTransform transformTop = new RoundedCornersTransform(mContext,
                ConvertUtils.dp2px(7));
        transformTop.setNeedCorner(true, false, true, false);
        optionsRound.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder).transforms(new CenterCrop(),
                transformTop);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageBean.BookListBean item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_cover);
            // Only the first photo is used. With no photos, the cover is cleared to the placeholder.
            if (!MyUtils.isListEmpty(item.getShopProductPhotoList())) {
                // The first photo's URL is relative and is appended to a fixed host prefix.
                Glide.with(mContext).load("http://s1.s.edu-media.example/" + item.getShopProductPhotoList()
                        .get(0).getUrl()).apply(optionsRound).into(ivCover);
            } else {
                // Clearing cancels any load still aimed at this recycled view, so an earlier row's
                // cover cannot land on a row without photos.
                Glide.with(mContext).clear(ivCover);
                ivCover.setImageResource(R.mipmap.icon_normal_placeholder);
            }

            // The description is HTML. It is turned into plain text through Html.fromHtml and
            // toString, then prefixed with a label meaning textbook advantages.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_desc, "教材优势: " + Html.fromHtml(item.getProductDescription(),
                            63)
                            .toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
