/*
 * Walks two orders through the order manager's first tab and checks each state change through the
 * order service. Order JSB202400002, read as id 9502, is opened for payment with an address picked
 * from the address book, then cancelled. Order JSB202400001, read as id 9501, is confirmed,
 * reviewed, opened for its details and deleted. row scrolls the tab's RecyclerView to an order so
 * its view is bound before it is read; stateText and button are built on row.
 */
package com.aldelia.eduol.feature.user;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.user.tabs.OrderListFragment;
import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    @Test
    public void orderActionsMoveOrdersThroughTheirStates() throws Exception {
        AppTestSupport.signIn();
        OrderManagerActivity manager = Robolectric.buildActivity(OrderManagerActivity.class).setup().get();
        // Fragment index 0 is the one every step below reads, and the same object is used
        // throughout.
        OrderListFragment all = (OrderListFragment) manager.fragments.get(0);
        AppTestSupport.waitForLayout(() -> row(all, "JSB202400002") != null, 10000);

        // an unpaid order is paid from its package
        button(all, "JSB202400002", R.id.rtv_two, "去支付").performClick();
        Intent pay = AppTestSupport.nextStarted(5000);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, pay).setup().get();
        assertEquals("¥229.00", confirm.tvPrice.getText().toString());
        // the address is chosen from the address book, house number included
        confirm.findViewById(R.id.ll_address).performClick();
        AddressManagerActivity book = Robolectric.buildActivity(AddressManagerActivity.class, AppTestSupport.nextStarted(5000)).setup().get();
        // Both addresses and the holder at position 1 must be ready, because
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        AppTestSupport.waitForLayout(() -> book.addressAdapter != null && book.addressAdapter.getData().size() == 2
                && book.rvAddressManagement.findViewHolderForAdapterPosition(1) != null, 10000);
        book.rvAddressManagement.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the second address returns it to the confirm screen, whose address line must end
        // with the street and house number.
        AppTestSupport.waitFor(() -> confirm.tvAddress.getText().toString().endsWith("粤海街道 科技园 2 栋"), 5000);

        // an unpaid order is cancelled and leaves the list
        button(all, "JSB202400002", R.id.rtv_one, "取消订单").performClick();
        AppTestSupport.waitForLayout(() -> row(all, "JSB202400002") == null, 10000);
        // The service keeps state 6 after a cancel. The later checks expect 2 after confirming
        // receipt, 3 after the review and 7 after deletion.
        assertEquals(6, state(9502));

        // a delivered order is confirmed, then reviewed
        button(all, "JSB202400001", R.id.rtv_two, "确认收货").performClick();
        // The row's label changes in place. The wait polls stateText, which rescans the adapter on
        // each call.
        AppTestSupport.waitForLayout(() -> "待评价".equals(stateText(all, "JSB202400001")), 10000);
        assertEquals(2, state(9501));
        button(all, "JSB202400001", R.id.rtv_one, "评价").performClick();
        Intent next = AppTestSupport.nextStarted(5000);
        assertEquals(ComboCommentActivity.class.getName(), next.getComponent().getClassName());
        ComboCommentActivity review = Robolectric.buildActivity(ComboCommentActivity.class, next).setup().get();
        ((EditText) review.findViewById(R.id.et_content)).setText("课程很好，教材清楚");
        AppTestSupport.tap(review, "发表");
        // Posting the review must move the order's row from 待评价 to 已完成.
        AppTestSupport.waitForLayout(() -> "已完成".equals(stateText(all, "JSB202400001")), 10000);
        assertEquals(3, state(9501));

        // the order's details list the package's courses
        row(all, "JSB202400001").performClick();
        next = AppTestSupport.nextStarted(5000);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        AppTestSupport.waitForLayout(() -> AppTestSupport.find(details.getWindow().getDecorView(), "幼儿综合素质精讲") != null, 10000);
        assertEquals("幼儿教师资格证全程班", ((TextView) details.findViewById(R.id.tv_course_name)).getText().toString());

        // a finished order is deleted
        button(all, "JSB202400001", R.id.rtv_one, "删除订单").performClick();
        AppTestSupport.waitForLayout(() -> row(all, "JSB202400001") == null, 10000);
        assertEquals(7, state(9501));
    }

    /** The order's row, scrolled into view as a user would; null when the list does not hold the order. */
    static View row(OrderListFragment tab, String orderId) {
        // The adapter null check lets the loop return null while the tab has no adapter yet. A
        // matching order is scrolled to, and the looper runs 20 ms so the row is bound before its
        // text is searched.
        for (int i = 0; tab.adapter != null && i < tab.adapter.getData().size(); i++) {
            if (orderId.equals(tab.adapter.getData().get(i).getOrderId())) {
                tab.recyclerView.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // The row is found by its visible text 订单号: followed by the id, so it is matched
                // on screen rather than by adapter position.
                return AppTestSupport.rowWith(tab.recyclerView, "订单号: " + orderId);
            }
        }
        return null;
    }

    static String stateText(OrderListFragment tab, String orderId) {
        View row = row(tab, orderId);
        // Returns null when the order is no longer listed, so waits can also poll for a row's
        // removal.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_state)).getText().toString();
    }

    static View button(OrderListFragment tab, String orderId, int id, String text) {
        // row returns null for an absent order, so this throws NullPointerException. The label
        // check fails at once if the button shows a different action.
        TextView button = row(tab, orderId).findViewById(id);
        assertEquals(text, button.getText().toString());
        return button;
    }

    /** The order's state as the stand-in keeps it, read through the app's order service. */
    static int state(int id) {
        // Queries the order list by the signed-in user's id and blocks for the first emission on
        // the calling thread. The method returns -1 when no row has the id.
        Map<String, String> query = new HashMap<>();
        query.put("userId", UserManager.getInstance().getUserId());
        for (OrderRsBean.VBean.RowsBean row : RetrofitHelper.getUserService().getOrderList(query).blockingFirst().getV().getRows()) {
            if (row.getId() == id) {
                return row.getState();
            }
        }
        return -1;
    }
}
