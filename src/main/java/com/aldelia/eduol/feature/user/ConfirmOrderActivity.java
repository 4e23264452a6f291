/*
 * Shows one package for purchase, manages the delivery address, and starts either a WeChat or an
 * Alipay payment. Package data comes from the launching intent. The address comes from the server
 * or from EventBus messages, and is held in selectedAddress. On submit, the order parameters go to
 * the pay service. Alipay returns its result through payHandler, and WeChat success arrives as a
 * PAY_SUCCESS event. Either success path ends in showPaySuccessPop, which closes the screen when
 * it is dismissed.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.data.model.user.AliPayResult;
import com.aldelia.eduol.data.model.user.GenerateWeChatPayRsBean;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import app.util.AppHelper;
import app.util.GsonUtils;
import app.util.UserManager;
import com.ruffian.library.RTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认下单逻辑:
 * 1. 收货地址 有地址则显示第一个收货地址 无地址 显示 去选择收货地址
 *    选择新的收货地址后 显示刚刚选择的收货地址
 * 2. 支付方式 二选一 微信支付或支付宝支付
 * 3. 支付成功后 显示成功弹框 弹框关闭后 关闭当前页面
 */
public class ConfirmOrderActivity extends BaseActivity {


    /**
     * The ButterKnife fields below are filled by ConfirmOrderActivity_ViewBinding and set back to
     * null by its unbind().
     */
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.cb_wechat)
    public CheckBox cbWechat;
    @BindView(R.id.ll_wechat)
    public LinearLayout llWechat;
    @BindView(R.id.cb_ali)
    public CheckBox cbAli;
    @BindView(R.id.ll_ali)
    public LinearLayout llAli;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.rtv_post)
    public RTextView rtvPost;
    @BindView(R.id.tv_address_state1)
    public TextView tvAddressState1;
    @BindView(R.id.tv_address_name)
    public TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    public TextView tvAddressPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.ll_address_state2)
    public LinearLayout llAddressState2;

    /**
     * Set once in loadOrderInfo from the intent extra, and read again when building order
     * parameters and the success popup.
     */
    public PackageBean packageBean;
    /**
     * Null until an address arrives through the server load or a RECEIVE_ADDRESS event; the submit
     * click checks it because buildOrderParams reads its id.
     */
    public ReceiveAddressBean.DataBean selectedAddress;
    /**
     * 支付宝支付结果的消息标识.
     */
    public static final int PAY_RESULT_WHAT = -1;

    /**
     * The Handler is built with no Looper argument while the activity is constructed, so
     * handleMessage runs on the main thread, where the toast and popup can be shown for the result
     * posted from the Alipay worker thread.
     */
    public Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // Messages with any other what value are ignored.
                if (PAY_RESULT_WHAT == msg.what) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payMap = (Map<String, String>) msg.obj;
                    // The "result" entry is a JSON string parsed into AliPayResult. Only a
                    // response code equal to "10000" leads to the success popup. Any other code
                    // does nothing, with no toast.
                    if ("10000".equals(GsonUtils.fromJson(payMap.get("result"), AliPayResult.class)
                            .getAlipay_trade_app_pay_response().getCode())) {
                        ToastUtils.showShort("支付成功");
                        showPaySuccessPop();
                    }
                }
            } catch (Exception e) { // 支付异常
                // A missing key, a parse failure or a null nested response all land here and show
                // the failure toast.
                ToastUtils.showShort("支付失败");
                e.printStackTrace();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventBus(EventMessage event) {
        // Action strings not listed here are ignored. RECEIVE_ADDRESS replaces the current
        // selection with the event's data, while REFRESH_ADDRESS reloads from the server, which
        // may reset the selection to the first stored address.
        switch (event.getAction()) {
            case "RECEIVE_ADDRESS":
                selectedAddress = (ReceiveAddressBean.DataBean) event.getData();
                updateAddressView(true);
                break;
            case "PAY_SUCCESS":
                showPaySuccessPop();
                break;
            case "REFRESH_ADDRESS":
                loadReceiveAddress();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        // The caller must put a PackageBean under "DATA"; the lines below dereference it without a
        // null check.
        this.packageBean = (PackageBean) getIntent().getSerializableExtra("DATA");
        // The stored cover path is relative, so a fixed host prefix is prepended before loading.
        AppHelper.loadImageDefault(activityContext, "http://cdn.example/" + packageBean.getCoverUrl(), ivCover);
        tvName.setText(packageBean.getName());
        tvPrice.setText("¥" + packageBean.getPriceYuan());

        // The total equals the single package price, since no quantity multiplies it here; unlike
        // the unit price, it has no ¥ prefix.
        tvTotalPrice.setText(packageBean.getPriceYuan());
        loadReceiveAddress();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_ali, R.id.rtv_post, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // The two rows act as a radio pair through selectPayType, so tapping one unchecks
                // the other.
                selectPayType(true);
                break;
            case R.id.ll_ali:
                selectPayType(false);
                break;
            case R.id.rtv_post:
                // Submission stops here without an address, because buildOrderParams needs
                // selectedAddress.getId().
                if (selectedAddress == null) {
                    ToastUtils.showShort("请填写地址...");
                    return;
                }
                trackEvent("make_sure_the_order");
                // Only the WeChat box is read, so any state where it is unchecked sends the order
                // to Alipay.
                if (cbWechat.isChecked()) {
                    requestWeChatPayOrder();
                } else {
                    requestAliPayOrder();
                }
                break;
            case R.id.ll_address:
                Intent intent = new Intent(activityContext, AddressManagerActivity.class);
                // No result is awaited from this screen; selectedAddress changes only through
                // onEventBus or loadReceiveAddress.
                intent.putExtra("DATA", true);
                startActivity(intent);
                break;

        }
    }

    /**
     * 请求支付宝的支付订单
     */
    private void requestAliPayOrder() {
        // The request runs on an IO thread and is observed on the main thread, and bindToLifecycle
        // ties the subscription to this activity's lifecycle. The returned order string goes to
        // startAliPay, and errors are only printed, so the user sees nothing on failure.
        RetrofitHelper.getPayService()
                .generateAliOrder(buildOrderParams())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sb -> startAliPay(sb), e -> e.printStackTrace());
    }

    /**
     * 请求微信支付的订单
     */
    private void requestWeChatPayOrder() {
        RetrofitHelper.getPayService()
                .generateWeChatOrder(buildOrderParams())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wacb -> {
                            // Only status "1" launches WeChat Pay; any other status ends silently.
                            switch (wacb.getS()) {
                                case "1":
                                    invokeWeChatPay(wacb.getV());
                                    break;
                            }
                        }
                        , e -> e.printStackTrace()
                );
    }

    /**
     * 通用的创建订单的参数.
     */
    private Map<String, String> buildOrderParams() {
        // Both payment requests share these parameters; userId and provinceId come from the
        // current user and default city in UserManager.
        Map<String, String> map = new HashMap<String, String>();
        map.put("addressId", String.valueOf(selectedAddress.getId()));
        map.put("address", "sss");
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("productId", String.valueOf(packageBean.getId()));
        map.put("provinceId", String.valueOf(UserManager.getInstance().getDefaultCity().getId()));
        return map;
    }

    /**
     * 加载当前用户的收货地址, 判断显示的默认收货地址
     */
    private void loadReceiveAddress() {
        AppHelper.getReceiveAddress(UserManager.getInstance().getUserInfo().getV().getXtUserId() + "", new Callback<ReceiveAddressBean>() {
            @Override
            public void onResponse(Call<ReceiveAddressBean> call, Response<ReceiveAddressBean> response) {
                // A response with no body leaves the address view unchanged.
                if (response.body() == null) {
                    return;
                }
                // Status 200 takes the first address in the returned list, overwriting any earlier
                // selection. Status 102 shows the reminder and the empty-address prompt. Other
                // statuses change nothing.
                switch (response.body().getStatus()) {
                    case 200:
                        selectedAddress = response.body().getData().get(0);
                        updateAddressView(true);
                        break;
                    case 102:
                        ToastUtils.showShort("请填写收货信息，否则不予寄出");
                        updateAddressView(false);
                        break;
                }
            }

            @Override
            public void onFailure(Call<ReceiveAddressBean> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void selectPayType(boolean wechat) {
        // For example, selectPayType(false) gives cbWechat unchecked and cbAli checked.
        cbWechat.setChecked(wechat);
        cbAli.setChecked(!wechat);
    }

    /**
     * Passing true requires selectedAddress to be non-null, because its fields are read directly.
     */
    private void updateAddressView(boolean hasAddress) {
        if (hasAddress) { // 显示填写的地址信息
            tvAddressState1.setVisibility(View.GONE);
            llAddressState2.setVisibility(View.VISIBLE);
            tvAddressName.setText(selectedAddress.getName());
            tvAddressPhone.setText(selectedAddress.getPhone());
            // The parts are joined with single spaces in the order province, city, area, street,
            // detail.
            tvAddress.setText(selectedAddress.getProvinceName() + " " + selectedAddress.getCityName()
                    + " " + selectedAddress.getAreaName() + " " + selectedAddress.getStreetName() + " " + selectedAddress.getAddress());
        } else { // 显示收货地址填写的提醒
            tvAddressState1.setVisibility(View.VISIBLE);
            llAddressState2.setVisibility(View.GONE);
        }
    }

    /**
     * 显示支付成功弹框, 弹框关闭后结束当前页面
     */
    private void showPaySuccessPop() {
        // Touching outside the popup or pressing back cannot dismiss it. Its dismiss callback
        // finishes the activity, so closing the popup also leaves the order screen.
        new XPopup.Builder(activityContext)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                })
                .asCustom(new OrderResultPop(activityContext, this.packageBean))
                .show();
    }

    /**
     * 通过支付宝的订单支付信息来调用
     */
    private void startAliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its result
        // map is handed back through payHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ConfirmOrderActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            // The what value and map object here are exactly what handleMessage checks and casts.
            msg.what = PAY_RESULT_WHAT;
            msg.obj = result;
            payHandler.sendMessage(msg);

        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * 通过微信给的订单支付信息来调用微信的支付
     */
    private void invokeWeChatPay(GenerateWeChatPayRsBean.VBean wxPayInfo) {
        // The API object is keyed by the app id from the server response, and it is created before
        // the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayInfo.getAppid());
        if (!AppHelper.checkWechatInstalled()) {
            ToastUtils.showShort("无法打开微信支付，请查看是否安装微信");
            return;
        }
        // Every field is copied one-to-one from the server's pay info; the payment outcome is not
        // returned here.
        PayReq request = new PayReq(); //调起微信APP的对象
        request.appId = wxPayInfo.getAppid();
        request.partnerId = wxPayInfo.getPartnerid();
        request.prepayId = wxPayInfo.getPrepayid();
        request.packageValue = wxPayInfo.getPackageX();
        request.nonceStr = wxPayInfo.getNoncestr();
        request.timeStamp = wxPayInfo.getTimestamp();
        request.sign = wxPayInfo.getSign();
        api.sendReq(request);
    }
}
