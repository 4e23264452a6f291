/*
 * Declares the company endpoints as a Retrofit interface. Each call returns a Flowable of a
 * BaseResponse wrapper, to be subscribed to with a CommonSubscriber. HttpManager builds it on
 * Retrofit selector 1.
 */
package com.aldelia.eduol.feature.employment.http;

import com.aldelia.eduol.feature.employment.bean.BaseResponse;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CompanyApi {

    //获取公司信息

    @GET("app/company/getCompany.todo")
    Flowable<BaseResponse<CompanyDetailsInfo>> getCompanyDetailsInfo(@Query("id") Integer id, @Query("userId") int userId);

    //公司信息列表
    @GET("app/company/getCompanyByType.todo")
    Flowable<BaseResponse<CompanyDetailsTypeBean>> getCompanyDetailsTypeInfo(@Query("num") Integer num, @Query("size") Integer size, @Query("id") Integer id, @Query("type") Integer type);

    //查询公司视频
    @GET("company/findVideo/getList.todo")
    Flowable<BaseResponse<FindVideoInfo>> getPersonalVideoList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("userId") Integer userId, @Query("type") int type);


    //屏蔽公司
    @POST("app/shield/insert.todo")
    Flowable<BaseResponse<String>> shieldCompany(@Query("inputerId") Integer inputerId, @Query("tableId") Integer tableId, @Query("type") Integer type);

}
