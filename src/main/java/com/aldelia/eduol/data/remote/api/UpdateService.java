/*
 * Declares two Retrofit calls: a GET of a static text file converted into VersionInfo, and a POST
 * that sends the app tag and version as query parameters.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.local.common.CheckForumVisibleRsBean;

import app.update.VersionInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpdateService{

    @GET("/zkbdata.txt")
    Observable<VersionInfo> checkUpdate();

    @POST("/Wx/Api/getAuditVersiontinfoNoLogin.do")
    Observable<CheckForumVisibleRsBean> checkForumVisible(@Query("appTag") String Tag, @Query("version") String version);
}
