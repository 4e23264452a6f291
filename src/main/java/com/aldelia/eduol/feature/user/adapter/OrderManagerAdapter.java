/*
 * Renders the user's order list. Each row shows the order number, a state label, the creation
 * time, the amount paid, and the package's cover, name and content as plain text. Two action
 * buttons change meaning with the order state. Some actions call MyUtils.updateOrderState to move
 * the order to a new state and post a REFRESH_ORDER_LIST event when it completes. Others open the
 * comment, order confirmation, customer service or VIP screens.
 */
package com.aldelia.eduol.feature.user.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.feature.user.ComboCommentActivity;
import com.aldelia.eduol.feature.user.ConfirmOrderActivity;
import app.util.EventBusUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.ruffian.library.RTextView;
import com.zzhoujay.html.Html;

import java.util.List;

/**
 * Description: 订单列表适配器
 */

public class OrderManagerAdapter extends BaseQuickAdapter<OrderRsBean.VBean.RowsBean, BaseViewHolder> {

    public OrderManagerAdapter(List<OrderRsBean.VBean.RowsBean> rowsBeans) {
        super(R.layout.item_order_manager, rowsBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRsBean.VBean.RowsBean bean) {
        try {
            holder.setText(R.id.tv_number, "订单号: " + bean.getOrderId())
                    .setText(R.id.tv_state, getStateText(bean.getState()))
                    .setText(R.id.tv_date, "下单时间: " + bean.getCreateTime())
                    .setText(R.id.tv_pay_price, "¥" + bean.getPayMoneyYuan());
            initButton(holder, bean);
            ImageView mIv = holder.getView(R.id.iv_cover);
            MyUtils.loadImage(mContext, "https://upload.shop-cdn.example/" + bean.getJsbPackage().getCoverUrl(), mIv);
            // The package content is HTML, and Html.fromHtml with flag 63 turns it into plain text
            // for the course line.
            holder.setText(R.id.tv_course, Html.fromHtml(bean.getJsbPackage().getContent(), 63).toString())
                    .setText(R.id.tv_name, bean.getJsbPackage().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initButton(BaseViewHolder holder, OrderRsBean.VBean.RowsBean bean) {
        // Button labels by state: 0 gives cancel and pay, 1 gives contact service and confirm
        // receipt, 2 gives review and buy again, 3 gives delete and contact service. Any other
        // state sets no labels.
        RTextView mRtvOne = holder.getView(R.id.rtv_one);
        RTextView mRtvTwo = holder.getView(R.id.rtv_two);
        switch (bean.getState()) {
            case 0:
                mRtvOne.setText("取消订单");
                mRtvTwo.setText("去支付");
                break;

            case 1:
                mRtvOne.setText("联系客服");
                mRtvTwo.setText("确认收货");
                break;

            case 2:
                mRtvOne.setText("评价");
                mRtvTwo.setText("再次购买");
                break;

            case 3:
                mRtvOne.setText("删除订单");
                mRtvTwo.setText("联系客服");
                break;
        }
        // Each listener reads bean.getState() when tapped, so it acts on the state of the bean
        // bound to the row. For states outside 0 to 3 a tap does nothing.
        mRtvOne.setOnClickListener(v -> {
            switch (bean.getState()) {
                case 0:
                    // Cancelling moves the order to state 6, which getStateText labels as
                    // cancelled.
                    MyUtils.updateOrderState(bean.getId(), 6, () -> EventBusUtils
                            .postEvent(new EventMessage<>("REFRESH_ORDER_LIST")));
                    break;

                case 1:
                    MyUtils.toServiceWeb(mContext);
                    break;

                case 2:
                    // The whole order row goes to the comment screen under the DATA extra, so its
                    // type must match a Serializable or Parcelable overload of putExtra.
                    mContext.startActivity(new Intent(mContext, ComboCommentActivity.class)
                            .putExtra("DATA", bean));
                    break;

                case 3:
                    // Deleting moves the order to state 7, which getStateText labels as deleted.
                    MyUtils.updateOrderState(bean.getId(), 7, () -> EventBusUtils
                            .postEvent(new EventMessage<>("REFRESH_ORDER_LIST")));
                    break;
            }
        });
        mRtvTwo.setOnClickListener(v -> {
            switch (bean.getState()) {
                case 0:
                    // Paying opens order confirmation with the package, not the order, under DATA.
                    mContext.startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                            .putExtra("DATA", bean.getJsbPackage()));
                    break;

                case 1:
                    // Confirming receipt moves the order to state 2, where the row then offers
                    // review and buy again.
                    MyUtils.updateOrderState(bean.getId(), 2, () -> EventBusUtils
                            .postEvent(new EventMessage<>("REFRESH_ORDER_LIST")));
                    break;

                case 2:
                    MyUtils.toVip(mContext);
                    break;

                case 3:
                    MyUtils.toServiceWeb(mContext);
                    break;
            }
        });
    }

    /**
     * 获取订单状态
     *
     * @param state 状态码
     */
    private String getStateText(int state) {
        // Maps state codes 0 to 7 to their display labels, and any other code gives an empty
        // string.
        switch (state) {
            case 0:
                return "待付款";

            case 1:
                return "待收货";

            case 2:
                return "待评价";

            case 3:
                return "已完成";

            case 4:
                return "退款中";

            case 5:
                return "已退款";

            case 6:
                return "已取消";

            case 7:
                return "已删除";

            default:
                return "";
        }
    }
}
