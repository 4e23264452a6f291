/*
 * Declares Retrofit calls for company details, shielding, promotional videos and type-filtered
 * listings. Each returns a cold Flowable of a BaseResponse wrapper, so nothing is sent until
 * subscription. ResponseHelper's transformers unwrap that wrapper into its data or an
 * ApiException.
 */
package app.employment.network;

import com.aldelia.eduol.feature.employment.bean.BaseResponse;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * ApiFactory.companyApi creates this, so relative paths resolve against the API server URL.
 * Retrofit leaves boxed Integer query values out of the URL when they are null, while the
 * primitive int parameters are always sent. addShield is a POST whose values still travel in the
 * query string.
 */
public interface CompanyApi {
    /**
     * 查看企业详情
     *
     * @param userId    会员ID
     */
    @GET("app/company/getCompany.todo")
    Flowable<BaseResponse<CompanyDetailsInfo>> getCompanyDetail(
        @Query("id") Integer companyId,
        @Query("userId") int userId
    );


    /**
     * 屏蔽企业相关操作
     *
     * @param userId  用户ID，指正在操作的会员ID
     * @param shieldId  屏蔽的ID
     */
    @POST("app/shield/insert.todo")
    Flowable<BaseResponse<String>> addShield(
        @Query("inputerId") Integer userId,
        @Query("tableId") Integer shieldId,
        @Query("type") Integer type
    );

    /**
     * 企业名录查看宣传视频
     */
    @GET("company/findVideo/getList.todo")
    Flowable<BaseResponse<FindVideoInfo>> getCompanyVideos(
        @Query("pageNum") Integer pageNum,
        @Query("pageSize") Integer pageSize,
        @Query("userId") Integer searchId,
        @Query("type") int type
    );

    /**
     * 门店根据类型获取
     */
    @GET("app/company/getCompanyByType.todo")
    Flowable<BaseResponse<CompanyDetailsTypeBean>> getCompaniesByType(
        @Query("num") Integer pageNum,
        @Query("size") Integer pageSize,
        @Query("id") Integer companyId,
        @Query("type") Integer type
    );

}
