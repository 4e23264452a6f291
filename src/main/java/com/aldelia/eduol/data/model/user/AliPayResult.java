package com.aldelia.eduol.data.model.user;

/**
 * The result string that the Alipay SDK hands back after a payment.
 */
public class AliPayResult {

    public AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean {

        public String code;

        public String getCode() {
            return code;
        }
    }
}
