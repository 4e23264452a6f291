/*
 * Supplies the city picker's two requests, the full city list and a keyword search. Each is built
 * on the personal API and composed with the shared handleResult transformer.
 */
package com.aldelia.eduol.feature.employment.model;

import com.aldelia.eduol.base.BaseModel;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 文件描述：城市选择Model层
 */
public class CityLocationModel extends BaseModel {
    public Flowable<CityInfoResponse> queryCityList() {
        return HttpManager.getPersonalApi().queryCityList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * The key is sent as given; this method does not trim it or skip empty or null keys.
     */
    public Flowable<List<CityInfo>> searchCity(String key) {
        return HttpManager.getPersonalApi().searchCity(key)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
