/*
 * Declares two Retrofit multipart uploads, one for forum pictures and one for videos. Every entry
 * of the passed map becomes one request part named by its key, and each call returns an Observable
 * of its own response bean.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.community.UploadPicturesRsBean;
import com.aldelia.eduol.data.model.community.UploadVideoRsBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface UploadService {
    @Multipart
    @POST("/uploadjsb/manager/file/uploadImgsforum.do")
    Observable<UploadPicturesRsBean> uploadPictures(@PartMap Map<String, RequestBody> files);

    @Multipart
    @POST("/uploadjsb/manager/file/uploadVideoForum.do")
    Observable<UploadVideoRsBean> uploadVideo(@PartMap Map<String, RequestBody> files);
}
