package app.download;

import com.aldelia.eduol.data.remote.BaseConstant;
import com.aldelia.eduol.data.remote.RetrofitHelper;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * 文件下载: fetches a whole file by its full URL through DownloadService; the body reaches the
 * callback fully read.
 */
public class DownloadApi {

    public static void download(String fileUrl, Callback<ResponseBody> callback) {
        RetrofitHelper.createApi(DownloadService.class, BaseConstant.API_BASE_URL)
                .getFile(fileUrl)
                .enqueue(callback);
    }
}
