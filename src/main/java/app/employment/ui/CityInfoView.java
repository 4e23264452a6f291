/*
 * Declares four abstract callbacks with no default bodies, so every implementing class must supply
 * all of them, unlike the other employment views here.
 */
package app.employment.ui;

import app.base.BaseView;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;

import java.util.List;

public interface CityInfoView extends BaseView {
    void showCityInfo(CityInfoResponse info);
    void showCityList(List<CityInfo> info);
    void showError(String msg, int errorCode);
    void showFailure(String msg, int errorCode);
}
