package com.aldelia.eduol.util.download;

import com.aldelia.eduol.data.remote.BaseConstant;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.utils.download.LoadFileApi;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 课件下载: fetches a whole file by its full URL through LoadFileApi; the body reaches the callback
 * fully read.
 */
public class FileDownloadApi {

    public static void downloadFile(String fileUrl, Callback<ResponseBody> callback) {
        RetrofitHelper.createApi(LoadFileApi.class, BaseConstant.API_BASE_URL)
                .loadPdfFile(fileUrl)
                .enqueue(callback);
    }
}
