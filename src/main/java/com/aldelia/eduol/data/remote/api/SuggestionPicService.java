package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.user.UploadPicRsBean;

import g.a.b0;

import java.util.Map;

import m.d0;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 意见反馈上传图片
 */
public interface SuggestionPicService {

    /**
     * Each map key becomes a part name. An empty map or a null value throws.
     */
    @Multipart
    @POST(value = "/xeduolmanager/manager/file/uploadFeedbackNoLogin.do")
    b0<UploadPicRsBean> uploadSuggestionPictures(@PartMap Map<String, d0> params);


}
