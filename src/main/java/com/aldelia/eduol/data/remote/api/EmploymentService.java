/*
 * Declares one Retrofit POST that sends a caller-built map as query parameters to the employment
 * platform login and returns a generic BaseResponse.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.feature.employment.bean.BaseResponse;
import com.aldelia.eduol.feature.employment.bean.YZBUserLoginRsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface EmploymentService {

    //就业平台登录
    @POST("/app/yzb/yzbUserLogin.todo")
    Observable<BaseResponse<YZBUserLoginRsBean>> yzbUserLogin(@QueryMap Map<String, String> map);


}
