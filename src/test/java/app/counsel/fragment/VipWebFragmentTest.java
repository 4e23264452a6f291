/*
 * Drives the VIP tab end to end on Robolectric. After signing in, MainActivity's VipWebFragment is
 * found by walking nested fragment managers, and its WebView's last URL is checked for the user
 * id. The JS bridge registered as decoObject is then called directly with a chosen package, as the
 * page would. The ConfirmOrderActivity this starts is built from the captured intent and an order
 * is submitted. Finally the backend's order list is queried to show that the order exists but was
 * not paid.
 */
package app.counsel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.user.ConfirmOrderActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The VIP page sells a package through its JS bridge: the order is made, the payment stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipWebFragmentTest {

    @Test
    public void buyingAPackageMakesAnUnpaidOrderAndNoPaidPopup() throws Exception {
        AppTestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.settle(1000);
        VipWebFragment vip = find(main.getSupportFragmentManager());
        // Robolectric's shadow WebView records loadUrl calls, so the URL can be checked without
        // rendering the page.
        String url = shadowOf(vip.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("vip.html?id=" + UserManager.getInstance().getUserId()));

        // the page calls decoObject.onOpen with the package the user chose
        VipJsBridge page = (VipJsBridge) shadowOf(vip.webView).getJavascriptInterface("decoObject");
        // Invoking the bridge method here does what the page's script would do; the JSON's id 3 is
        // the package stateOfOrderFor looks up at the end.
        page.onOpen("{\"id\":3,\"name\":\"中学教师资格证全程班\",\"coverUrl\":\"img/package-3.png\",\"priceYuan\":\"259.00\"}");
        Intent next = AppTestSupport.nextStarted(5000);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started activities, so the order screen is built by hand
        // from the captured intent.
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        assertEquals("中学教师资格证全程班", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        TextView name = order.findViewById(R.id.tv_address_name);
        // The address name is filled in by a later network answer, so the test waits for it rather
        // than reading it at once.
        AppTestSupport.waitFor(() -> name.getText().length() > 0, 10000);
        assertEquals("林同学", name.getText().toString());

        AppTestSupport.tap(order, "支付宝支付");
        AppTestSupport.tap(order, "提交订单");
        // The failure toast marks the end of the payment attempt, so the checks below run only
        // after it.
        AppTestSupport.waitFor(() -> "支付失败".equals(AppTestSupport.latestToast()), 10000);
        // tv_share belongs to the paid popup; null means that popup was never shown.
        assertNull("no paid popup", order.findViewById(R.id.tv_share));
        // 0 is the expected unpaid state; -1 would mean no order for package 3 exists at all.
        assertEquals(0, stateOfOrderFor(3));
    }

    static VipWebFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Depth-first: each fragment is either the target or is searched through its own child
            // manager, and the first hit at any depth is returned.
            VipWebFragment found = fragment instanceof VipWebFragment ? (VipWebFragment) fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The state of the user's order of that package, read back through the app's own order service. */
    static int stateOfOrderFor(int packageId) {
        Map<String, String> query = new HashMap<>();
        query.put("userId", UserManager.getInstance().getUserId());
        // blockingFirst waits on the test thread for the first emission, so the list is read
        // synchronously.
        for (OrderRsBean.VBean.RowsBean row : RetrofitHelper.getUserService().getOrderList(query).blockingFirst().getV().getRows()) {
            if (row.getJsbPackage().getId() == packageId) {
                return row.getState();
            }
        }
        // -1 means no order for that package, which no assertion expects.
        return -1;
    }
}
