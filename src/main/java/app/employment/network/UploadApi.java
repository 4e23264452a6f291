package app.employment.network;

import com.aldelia.eduol.feature.employment.bean.BaseResponse;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.VideoUploadBean;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 上传接口
 */

public interface UploadApi {
    /**
     * 上传图片
     */
    @Multipart
    @POST("app/file/uploadPhoto.todo")
    Flowable<BaseResponse<ImageUploadBean>> uploadPhoto(@Part MultipartBody.Part body);

    /**
     * 上传视频
     */
    @Multipart
    @POST("app/file/uploadVideo.todo")
    Flowable<BaseResponse<VideoUploadBean>> uploadVideo(@Part MultipartBody.Part body);

}
