/*
 * Shows the user's orders. Each row has a cover, order number, state label, creation time, paid
 * amount, package content as plain text, package name, and two action buttons that depend on the
 * order state. convert fills the text, then bindButtons labels both buttons and attaches their
 * click handlers. State changes go through AppHelper.updateOrderState, and its completion callback
 * posts a REFRESH_ORDER_LIST event.
 */
package app.ui.adapter2;

import android.content.Intent;
import android.widget.ImageView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.feature.user.ComboCommentActivity;
import com.aldelia.eduol.feature.user.ConfirmOrderActivity;
import com.ruffian.library.RTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zzhoujay.html.Html;
import app.util.EventBusUtils;
import app.util.AppHelper;

import java.util.List;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderRsBean.VBean.RowsBean, BaseViewHolder> {
    public OrderManagerAdapter(@androidx.annotation.NonNull List<OrderRsBean.VBean.RowsBean> data) {
        super(R.layout.item_order_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRsBean.VBean.RowsBean item) {
        try {
            ImageView ivCover = holder.getView(R.id.iv_cover);
            // The cover, content and name all come from the order's package; a missing package
            // throws and the row stays unfilled.
            AppHelper.loadImageDefault(mContext, "http://portal.example/" + item.getJsbPackage().getCoverUrl(), ivCover);
            holder.setText(R.id.tv_number, "订单号: " + item.getOrderId())
                    .setText(R.id.tv_state, stateText(item.getState()))
                    .setText(R.id.tv_date, "下单时间: " + item.getCreateTime())
                    .setText(R.id.tv_pay_price, "¥" + item.getPayMoneyYuan())
                    .setText(R.id.tv_course, Html.fromHtml(item.getJsbPackage().getContent(), Html.FROM_HTML_MODE_COMPACT).toString())
                    .setText(R.id.tv_name, item.getJsbPackage().getName());
            bindButtons(holder, item);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the numeric order state, 0 to 7, to its display label; any other value gives an empty
     * label.
     */
    private String stateText(int state) {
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

    // Sets up the two action buttons according to the order state
    private void bindButtons(BaseViewHolder holder, OrderRsBean.VBean.RowsBean item) {
        // Labels are set here for states 0 to 3, and both click handlers below switch on the same
        // four states, so in any other state a tap does nothing.
        RTextView firstView = holder.getView(R.id.rtv_one);
        RTextView secondView = holder.getView(R.id.rtv_two);
        switch (item.getState()) {
            case 0:
                firstView.setText("取消订单");
                secondView.setText("去支付");
                break;
            case 1:
                firstView.setText("联系客服");
                secondView.setText("确认收货");
                break;
            case 2:
                firstView.setText("评价");
                secondView.setText("再次购买");
                break;
            case 3:
                firstView.setText("删除订单");
                secondView.setText("联系客服");
                break;
        }

        // The listener reads item.getState() when tapped, not when bound, so it acts on the
        // current state of this row's item object.
        firstView.setOnClickListener(v -> {
            switch (item.getState()) {
                case 0:
                    // Example: an unpaid order in state 0 moves to state 6, which stateText labels
                    // as cancelled, and then the refresh event is posted.
                    AppHelper.updateOrderState(item.getId(), 6, () -> {
                        EventBusUtils.postEvent(new EventMessage("REFRESH_ORDER_LIST"));
                    });
                    break;
                case 1:
                    AppHelper.openServiceWeb(mContext);
                    break;
                case 2:
                    // The whole order row goes in the DATA extra, which Intent only accepts if the
                    // row type is Serializable or Parcelable.
                    Intent intent = new Intent(mContext, ComboCommentActivity.class);
                    intent.putExtra("DATA", item);
                    mContext.startActivity(intent);
                    break;
                case 3:
                    // A completed order in state 3 moves to state 7, which stateText labels as
                    // deleted.
                    AppHelper.updateOrderState(item.getId(), 7, () -> {
                        EventBusUtils.postEvent(new EventMessage("REFRESH_ORDER_LIST"));
                    });
                    break;
            }
        });
        secondView.setOnClickListener(v -> {
            switch (item.getState()) {
                case 0:
                    // Paying opens the confirm screen with the package, not the order, as the DATA
                    // extra.
                    mContext.startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                            .putExtra("DATA", item.getJsbPackage()));
                    break;
                case 1:
                    // Confirming receipt moves state 1 to state 2, whose buttons then offer the
                    // review action.
                    AppHelper.updateOrderState(item.getId(), 2, () -> {
                        EventBusUtils.postEvent(new EventMessage("REFRESH_ORDER_LIST"));
                    });
                    break;
                case 2:
                    AppHelper.openVipPage(mContext);
                    break;
                case 3:
                    AppHelper.openServiceWeb(mContext);
                    break;
            }
        });
    }
}
