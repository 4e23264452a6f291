package com.aldelia.eduol.wxapi;

import com.aldelia.eduol.data.local.EventMessage;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.util.EventBusUtils;

/**
 * 微信支付回调：WeChat starts this screen with the result of ConfirmOrderActivity's PayReq; it hands the intent to the
 * SDK as the login screen does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    /**
     * errCode 0 is a paid order: the order page hears PAY_SUCCESS. Otherwise the order stays unpaid.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBusUtils.postEvent(new EventMessage("PAY_SUCCESS"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShort("支付已取消");
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
        finish();
    }
}
