/*
 * Declares one Retrofit call that uploads feedback pictures as a multipart POST.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.user.UploadPicRsBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 意见反馈上传图片
 */
public interface SuggestionPicService {

    /**
     * Each map entry becomes one form-data part named by its key, and each RequestBody supplies
     * its own content type.
     */
    @Multipart
    @POST(value = "/xeduolmanager/manager/file/uploadFeedbackNoLogin.do")
    Observable<UploadPicRsBean> uploadSuggestionPictures(@PartMap Map<String, RequestBody> params);


}
