/*
 * Builds an order's detail list from two row kinds. Type 1 rows show a title; type 2 rows show a
 * course card with a rounded cover, name, credit price and exchange count. The pay mode given at
 * construction decides whether each card's pay button shows, and taps on it reach the adapter's
 * item-child click listener. One RequestOptions, built once in the constructor, is reused for
 * every cover load.
 */
package app.ui.adapter2;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.data.model.user.OrderDetailsLocalBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailsAdapter extends BaseMultiItemQuickAdapter<OrderDetailsLocalBean, BaseViewHolder> {
    /**
     * Every cover load shares these options, so a change made after construction affects all later
     * binds.
     */
    public RequestOptions imageOptions;
    public int payMode;

    public OrderDetailsAdapter(@androidx.annotation.Nullable List<OrderDetailsLocalBean> data, int payMode) {
        super(data);
        addItemType(1, R.layout.item_order_details_title);
        addItemType(2, R.layout.item_order_details_chapter);
        imageOptions = new RequestOptions();
        // The same placeholder serves for loading and for failure. CenterCrop runs before
        // RoundedCorners, so the 6dp corners are cut on the cropped image that fills the view.
        imageOptions.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(6f))});
        this.payMode = payMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailsLocalBean item) {
        try {
            // Rows of any other type are left unbound.
            switch (holder.getItemViewType()) {
                case 1:
                    bindTitle(holder, item);
                    break;
                case 2:
                    bindCourseCard(holder, item);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindTitle(BaseViewHolder holder, OrderDetailsLocalBean item) {
        holder.setText(R.id.tv_course_name, item.getTitle());
    }

    private void bindCourseCard(BaseViewHolder holder, OrderDetailsLocalBean item) {
        // Type 2 rows need the item to carry a list bean; a null one throws, is printed, and
        // leaves the card unbound.
        MyCourseRsBean.VBean listBean = item.getListBean();
        ImageView ivCover = holder.getView(R.id.iv_cover);
        Glide.with(mContext)
                .asBitmap()
                .load("http://pictures.example/" + listBean.getPicUrl())
                .apply(imageOptions)
                .into(ivCover);
        holder.setText(R.id.tv_name, listBean.getItemsName())
                .setText(R.id.tv_credit,listBean.getCreditPrice() +"培训券")
                .setText(R.id.tv_convert_count, listBean.getNumber() + "人已兑");
        // The pay button is only shown in pay mode 0
        holder.setGone(R.id.rtv_pay, payMode == 0);
        holder.addOnClickListener(R.id.rtv_pay);
    }
}
