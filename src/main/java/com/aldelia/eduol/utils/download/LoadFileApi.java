/*
 * Retrofit service that fetches whatever the given absolute URL returns as a raw, unparsed
 * response body.
 */
package com.aldelia.eduol.utils.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
