/*
 * Connects a city-picker view to CityLocationModel. Each method subscribes to a model Flowable
 * through CommonSubscriber. It then hands the success result, or the failure message and code, to
 * the matching view callback. Subscriptions are registered with addSubscribe from BasePresenter.
 */
package com.aldelia.eduol.feature.employment.presenter;

import com.aldelia.eduol.base.BasePresenter;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.iview.CityLocationView;
import com.aldelia.eduol.feature.employment.model.CityLocationModel;

import java.util.List;

public class CityLocationPresenter extends BasePresenter<CityLocationModel, CityLocationView> {

    public CityLocationPresenter(CityLocationView mRootView) {
        // The view and a fresh model are handed to initPresenter, and the methods below rely on it
        // for mModel and mView.
        initPresenter(mRootView, new CityLocationModel());
    }


    // 获取地区列表
    public void queryCityList() {
        // subscribeWith returns the subscriber itself, which is what gets handed to addSubscribe.
        addSubscribe(
                mModel.queryCityList()
                        .subscribeWith(new CommonSubscriber<CityInfoResponse>() {
                            @Override
                            protected void onSuccess(CityInfoResponse response) {
                                mView.queryCityListSuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                // The netError flag is not passed on, so the view sees only msg
                                // and code.
                                mView.queryCityListFailure(msg, code);
                            }
                        })
        );
    }

    // 根据关键字搜索城市
    public void searchCity(String keywords) {
        addSubscribe(
                mModel.searchCity(keywords)
                        .subscribeWith(new CommonSubscriber<List<CityInfo>>() {
                            @Override
                            protected void onSuccess(List<CityInfo> response) {
                                mView.searchCitySuccess(response);
                            }

                            @Override
                            protected void onFail(String msg, int code, boolean netError) {
                                mView.searchCityFailure(msg, code);
                            }
                        })
        );
    }

}
