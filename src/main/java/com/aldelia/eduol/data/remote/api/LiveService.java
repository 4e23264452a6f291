/*
 * Declares one Retrofit POST for live room data. Its query map is sent unescaped, and its relative
 * path resolves under the base URL's path.
 */
package com.aldelia.eduol.data.remote.api;

import com.aldelia.eduol.data.model.user.LiveRoomRsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LiveService {

    @POST(value = "live/mobile/login.php")
    Observable<LiveRoomRsBean> getLiveRoom(@QueryMap(encoded = true) Map<String, String> map);

}
