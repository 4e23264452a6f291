/*
 * Shows a course-package order as title rows (type 1) and chapter rows (type 2). A chapter row has
 * a cover, a name, a voucher price and a redemption count. The state given to the constructor
 * decides whether each chapter row shows its pay button, and taps on that button reach the host
 * through the item-child click listener.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.data.model.user.OrderDetailsLocalBean;

import java.util.List;

/**
 * Description: 课程包订单适配器
 */
public class OrderDetailsAdapter extends BaseMultiItemQuickAdapter<OrderDetailsLocalBean, BaseViewHolder> {

    /**
     * Glide options are built once in the constructor and reused for every chapter cover.
     */
    private RequestOptions options;
    /**
     * The order state is fixed when the adapter is built, and the pay button is visible only when
     * it is 0.
     */
    private int state;

    public OrderDetailsAdapter(List<OrderDetailsLocalBean> listBeans, int state) {
        super(listBeans);
        addItemType(1, R.layout.item_order_details_title);
        addItemType(2, R.layout.item_order_details_chapter);
        options = new RequestOptions();
        // The same placeholder is used while loading and on failure. The image is centre-cropped
        // first, then its corners are rounded with a 6 dp radius converted to pixels.
        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(6)));
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsLocalBean bean) {
        try {
            switch (holder.getItemViewType()) {
                case 1:
                    initTitle(holder, bean);
                    break;

                case 2:
                    initChapter(holder, bean);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle(BaseViewHolder holder, OrderDetailsLocalBean bean) {
        holder.setText(R.id.tv_course_name, bean.getTitle());
    }

    private void initChapter(BaseViewHolder holder, OrderDetailsLocalBean bean) {
        MyCourseRsBean.VBean mCourseListBean = bean.getListBean();
        ImageView mIv = holder.getView(R.id.iv_cover);
        // Covers load as bitmaps from a fixed host prefix plus the course's picture path.
        Glide.with(mContext)
                .asBitmap()
                .load("http://img.media-cdn.example/" + mCourseListBean.getPicUrl())
                .apply(options)
                .into(mIv);
        holder.setText(R.id.tv_name, mCourseListBean.getItemsName())
                .setText(R.id.tv_credit, mCourseListBean.getCreditPrice() + "培训券")
                .setText(R.id.tv_convert_count, mCourseListBean.getNumber() + "人已兑");
        // setGone shows the view when its flag is true and removes it from the layout otherwise.
        holder.setGone(R.id.rtv_pay, state == 0);
        holder.addOnClickListener(R.id.rtv_pay);
    }
}
