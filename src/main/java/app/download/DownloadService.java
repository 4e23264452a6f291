/*
 * Retrofit interface with a single GET call that fetches the absolute URL it is given and returns
 * the raw response body.
 */
package app.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadService {
    /**
     * 通过Url下载文件
     *
     * @param fileUrl 文件的完整url
     */
    @GET
    Call<ResponseBody> getFile(@Url String fileUrl);
}
