/*
 * Declares one Retrofit POST whose UploadPhoneBean argument is written as the request body by the
 * Retrofit instance's converter, emitting CheckIsEnterWSBRsBean.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.local.UploadPhoneBean;
import com.aldelia.eduol.data.model.counsel.CheckIsEnterWSBRsBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WSBCommonService {

    /**
     * 判断用户是否进入WSB
     */
    @POST("/wsjsb/judgeRegisterNoLogin.do")
    Observable<CheckIsEnterWSBRsBean> checkIsEnterWSB(@Body UploadPhoneBean map);

}
