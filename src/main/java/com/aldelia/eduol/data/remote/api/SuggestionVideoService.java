/*
 * Declares one Retrofit multipart POST that uploads a feedback video. Each map entry is sent as a
 * part named by its key, and the call emits a no-data response bean.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.common.CommonNoDataRsBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface SuggestionVideoService {
    @Multipart
    @POST("/uploadDL/manager/file/uploadFeedBackVideo.do")
    Observable<CommonNoDataRsBean> uploadSuggestionVideo(@PartMap Map<String, RequestBody> files);
}
