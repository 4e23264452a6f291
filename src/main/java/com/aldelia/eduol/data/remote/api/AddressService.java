/*
 * Declares the Retrofit HTTP contract for a user's receiving addresses. It reads the saved list,
 * looks up region entries under a parent code, and adds, edits or deletes one address. Every
 * argument travels as a URL query parameter, even on the POST calls, so no request body is built.
 * The add and edit calls take the same fifteen fields in the same order. These paths have no
 * leading slash, so Retrofit resolves them under the base URL's path rather than from its host
 * root.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.user.AddAddressData;
import com.aldelia.eduol.data.model.user.AddressDetailsBean;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only getReceiveAddress returns a Retrofit Call, and nothing is sent until the caller runs
 * execute or enqueue on it. The Observable methods send a fresh request on each subscription and
 * need an RxJava 2 call adapter on the Retrofit instance. Retrofit leaves out any query parameter
 * whose value is null, so an unset field is absent from the URL rather than sent empty.
 */
public interface AddressService {

    /**
     * 获取地址信息
     */

    @GET("crgk/app/bookcity/receiveAddress/getReceiveAddress")
    Call<ReceiveAddressBean> getReceiveAddress(@Query("userId") String userId);

    /**
     * 根据上级编码获取地区信息
     */

    @POST("tiku/course/getAreaByParentCodeNoLogin.do")
    Observable<AddressDetailsBean> getReceiveAddressDetails(@Query("parentCode") String parentCode);

    /**
     * 添加收货地址
     */

    @POST("crgk/app/bookcity/receiveAddress/addReceiveAddress")
    Observable<AddAddressData> getAddAddressList(@Query("address") String address, @Query("areaCode") String areaCode, @Query("areaName") String areaName, @Query("cityCode") String cityCode, @Query("cityName") String cityName,
                                         @Query("dlId") String dlId, @Query("id") String id, @Query("isDefault") String isDefault, @Query("name") String name,
                                         @Query("phone") String phone, @Query("provinceCode") String provinceCode, @Query("provinceName") String provinceName,
                                         @Query("streetCode") String streetCode, @Query("streetName") String streetName, @Query("userId") String userId);

    /**
     * 修改收货地址
     */

    @POST("crgk/app/bookcity/receiveAddress/editReceiveAddress")
    Observable<AddAddressData> getEditReceiveAddress(@Query("address") String address, @Query("areaCode") String areaCode, @Query("areaName") String areaName, @Query("cityCode") String cityCode, @Query("cityName") String cityName,
                                             @Query("dlId") String dlId, @Query("id") String id, @Query("isDefault") String isDefault, @Query("name") String name,
                                             @Query("phone") String phone, @Query("provinceCode") String provinceCode, @Query("provinceName") String provinceName,
                                             @Query("streetCode") String streetCode, @Query("streetName") String streetName, @Query("userId") String userId);


    /**
     * 删除收货地址
     */

    @POST("crgk/app/bookcity/receiveAddress/delReceiveAddress")

    Observable<AddAddressData> getdelReceiveAddress(@Query("id") String id, @Query("userId") String userId);
}
