package com.aldelia.eduol.feature.employment.iview;

import com.aldelia.eduol.base.IBaseView;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;

import java.util.List;

/**
 * 文件描述：选择地区
 */
public interface CityLocationView extends IBaseView {
    /**
     * 获取城市列表成功
     *
     * @param cityInfoResponse
     */
    void queryCityListSuccess(CityInfoResponse cityInfoResponse);

    /**
     * 获取城市列表失败
     *
     * @param msg
     * @param code
     */
    void queryCityListFailure(String msg, int code);

    /**
     * 搜索城市成功
     *
     * @param list
     */
    void searchCitySuccess(List<CityInfo> list);

    /**
     * 搜索城市失败
     *
     * @param msg
     * @param code
     */
    void searchCityFailure(String msg, int code);
}
