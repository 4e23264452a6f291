/*
 * Wraps two city endpoints of the employment service, turning each call into a typed Flowable
 * through ResponseHelper.defaultResultTransformer.
 */
package employment.api;

import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import io.reactivex.Flowable;

import java.util.List;

public class CityApi extends BaseModel {

  /**
   * 获取城市列表
   *
   * @param name 查询参数
   */
  public Flowable<List<CityInfo>> getCityList(String name) {
    return ApiFactory.employmentApi().searchCity(name)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取所有城市
   */
  public Flowable<CityInfoResponse> getCityInfo() {
    // getAreas takes no argument. JobSearchApi.getCityInfoResponse sends this same request.
    return ApiFactory.employmentApi().getAreas()
            .compose(ResponseHelper.defaultResultTransformer());
  }

}
