/*
 * Declares the Retrofit calls that create an order and request WeChat or Alipay payment data, each
 * as a POST with query parameters and an Observable reply.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.user.GenerateOrderRsBean;
import com.aldelia.eduol.data.model.user.GenerateWeChatPayRsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * generateAliOrder emits the response body as a plain String, so the Retrofit instance needs a
 * converter able to produce String. Both payment maps are sent unescaped.
 */
public interface PayService {

    /**
     * 生成订单
     */
    @POST(value = "/jsb/payment/getOrderIdNoLogin.do")
    Observable<GenerateOrderRsBean> generateOrder(@Query("userId") String userId, @Query("productId") int productId, @Query("provinceId") int provinceId);

    /**
     * 生成微信订单
     */
    @POST(value = "/jsb/payment/toPayForShoppingCartNoLogin.do")
    Observable<GenerateWeChatPayRsBean> generateWeChatOrder(@QueryMap(encoded = true) Map<String, String> map);

    /**
     * 生成支付宝订单
     */
    @POST(value = "/jsb/payment/JsbtoPayForShoppingCartNoLogin.do")
    Observable<String> generateAliOrder(@QueryMap(encoded = true) Map<String, String> map);

}
