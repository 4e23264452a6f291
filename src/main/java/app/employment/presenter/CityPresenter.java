/*
 * Asks CityApi for city data and pushes each result, or the failure message and code, into a
 * CityInfoView. Each load method builds one Flowable from the model, subscribes an ApiObserver to
 * it and hands that observer to addDisposable. Success goes to a show method on the view and
 * failure to an error method.
 */
package app.employment.presenter;

import androidx.annotation.NonNull;

import app.base.BasePresenter;
import app.employment.network.ApiObserver;
import app.employment.ui.CityInfoView;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import employment.api.CityApi;

import java.util.List;

public class CityPresenter extends BasePresenter<CityApi, CityInfoView> {

    public CityPresenter(CityInfoView view) {
        // Both load methods read model and view, and this class never assigns either one; this
        // attachView call supplies both.
        attachView(view, new CityApi());
    }


    /**
     * 获取城市列表
     */
    public void loadCityList(String poiId) {

        // The string is passed on unchanged as the searchCity query term.
        addDisposable(model.getCityList(poiId)
                .subscribeWith(new ApiObserver<List<CityInfo>>() {
                    @Override
                    public void onSuccess(@NonNull List<CityInfo> result) {
                        view.showCityList(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        // The handled flag is dropped. A list failure goes to showFailure, while a
                        // failure in loadCityInfo goes to showError.
                        view.showFailure(message, errorCode);
                    }
                }));

    }

    /**
     * 获取城市信息响应。
     */
    public void loadCityInfo() {
        addDisposable(model.getCityInfo()
                .subscribeWith(new ApiObserver<CityInfoResponse>() {
                    @Override
                    public void onSuccess(@NonNull CityInfoResponse result) {
                        view.showCityInfo(result);
                    }

                    @Override
                    public void onFailure(String message, int errorCode, boolean handled) {
                        view.showError(message, errorCode);
                    }
                }));
    }
}
