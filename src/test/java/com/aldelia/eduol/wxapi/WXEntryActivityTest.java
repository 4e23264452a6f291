/*
 * Robolectric tests of the two WeChat callback activities, each started with an intent that
 * fromWechat builds the way the WeChat app sends its answers. The login test takes a first ERR_OK
 * answer to BoundPhoneActivity and binds a phone. It then checks that a second answer with the
 * same code signs in at once, and that a cancelled answer only toasts and finishes. The payment
 * test makes an order whose WeChat launch fails. It then feeds a cancelled and then a paid PayResp
 * to WXPayEntryActivity, checking the unpaid count and the result popup.
 */
package com.aldelia.eduol.wxapi;

import static com.aldelia.eduol.AppTestSupport.nextStarted;
import static com.aldelia.eduol.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.UserManager;
import com.aldelia.eduol.AppTestSupport;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.user.ConfirmOrderActivity;
import com.aldelia.eduol.feature.user.OrderResultPop;
import com.aldelia.eduol.feature.user.login.BoundPhoneActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answers to the login and to a payment, started as WeChat starts them. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The intent WeChat sends: the answer's own bundle, with the message fields that the SDK checks. */
    static Intent fromWechat(Class<? extends Activity> screen, BaseResp resp) {
        Bundle answer = new Bundle();
        // toBundle writes the answer's fields into the Bundle, which then becomes the intent's
        // extras, where the activity's SDK handler reads them back.
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        // The checksum extra is computed from the same content, version and package values put in
        // the extras above, so changing any of them means changing it in both places.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /**
     * state and code are fixed, so every answer made here carries wx-code-1. The backend builds
     * its openId from the code with a fixed prefix, so it gives the same openId on each login.
     */
    static SendAuth.Resp login(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = "zkb_wx_login";
        resp.code = "wx-code-1";
        return resp;
    }

    @Test
    public void firstWechatLoginBindsAPhoneAndTheNextSignsInAtOnce() throws Exception {
        AppTestSupport.startBackend();
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat(WXEntryActivity.class, login(BaseResp.ErrCode.ERR_OK))).setup();
        // With no binding stored for that openId, the backend answers S 2000 with the openId, and
        // the app starts BoundPhoneActivity with it in the openId extra.
        Intent bind = nextStarted(10000);
        assertEquals(BoundPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("stand-in-openid-wx-code-1", bind.getStringExtra("openId"));

        BoundPhoneActivity phone = Robolectric.buildActivity(BoundPhoneActivity.class, bind).setup().get();
        phone.etBoundPhoneNumber.setText("13912345678");
        phone.tvBoundPhoneNext.performClick();
        AppTestSupport.settle(100); // ButterKnife takes one click a frame
        // The same EditText then takes 123456. The backend's weChatBindingNoLogin stores the
        // binding for the phone and does not check any code.
        phone.etBoundPhoneNumber.setText("123456");
        phone.cbProtect.setChecked(true);
        phone.tvBoundPhoneNext.performClick();
        // signed in as the bound phone (a re-login of an earlier test's user may still land in this process)
        waitFor(() -> UserManager.getInstance().getUserInfo() != null
                && "13912345678".equals(UserManager.getInstance().getUserInfo().getV().getAccount()), 10000);
        assertEquals(MainActivity.class.getName(), nextStarted(5000).getComponent().getClassName());

        // Clearing the user makes the next check prove that the second WeChat answer signed in
        // again, not that the first session lingered.
        UserManager.getInstance().setUserInfo(null);
        // Same code, hence the same openId. The backend now finds the binding stored above and
        // answers S 1000 with that phone's account.
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat(WXEntryActivity.class, login(BaseResp.ErrCode.ERR_OK))).setup();
        assertEquals(MainActivity.class.getName(), nextStarted(10000).getComponent().getClassName());
        assertEquals("13912345678", UserManager.getInstance().getUserInfo().getV().getAccount());

        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class,
                fromWechat(WXEntryActivity.class, login(BaseResp.ErrCode.ERR_USER_CANCEL))).setup().get();
        assertEquals("已取消微信登录", AppTestSupport.latestToast());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void aCancelledPaymentLeavesTheOrderUnpaidAndAPaidOneIsShown() throws Exception {
        AppTestSupport.signIn();
        PackageBean pack = new PackageBean();
        pack.id = 2;
        pack.name = "小学教师资格证全程班";
        pack.priceYuan = "229.00";
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("DATA", pack)).setup().get();
        waitFor(() -> confirm.tvAddress.getText().length() > 0, 10000);
        confirm.findViewById(R.id.ll_wechat).performClick();
        AppTestSupport.settle(100);
        confirm.findViewById(R.id.rtv_post).performClick(); // the order is made; WeChat is started to pay it
        waitFor(() -> "无法打开微信支付，请查看是否安装微信".equals(AppTestSupport.latestToast()), 10000); // no WeChat app here
        // The unpaid count is taken once the order is made and again after the cancel; the cancel
        // must leave it unchanged.
        assertEquals(2, unpaid());

        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(WXPayEntryActivity.class, cancel)).setup();
        assertEquals("支付已取消", AppTestSupport.latestToast());
        // viewOf finding no OrderResultPop means the cancelled payment put no result popup over
        // the order screen.
        assertNull(AppTestSupport.viewOf(confirm.getWindow().getDecorView(), OrderResultPop.class));
        assertEquals(2, unpaid());

        PayResp paid = new PayResp(); // the one paid answer, handed in by this test
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(WXPayEntryActivity.class, paid)).setup();
        // The paid answer goes to its own WXPayEntryActivity, but the result popup is looked for
        // on the ConfirmOrderActivity that is still open.
        waitFor(() -> AppTestSupport.viewOf(confirm.getWindow().getDecorView(), OrderResultPop.class) != null, 5000);
    }

    /** The user's unpaid orders (state 0), as the stand-in keeps them, read through the app's order service. */
    static int unpaid() {
        Map<String, String> query = new HashMap<>();
        query.put("userId", UserManager.getInstance().getUserId());
        query.put("state", "0");
        OrderRsBean orders = RetrofitHelper.getUserService().getOrderList(query).blockingFirst();
        // The query sends the userId and state 0. An answer without V, such as the empty-list S
        // 2000 envelope, counts as zero instead of failing.
        return orders.getV() == null ? 0 : orders.getV().getRows().size();
    }
}
