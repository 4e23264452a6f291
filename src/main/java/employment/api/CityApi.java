package employment.api;

import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import g.a.l_2;

import java.util.List;

/**
 * Thin wrappers over city endpoints on ApiFactory.employmentApi(); each result goes through
 * ResponseHelper.defaultResultTransformer() before the caller sees it.
 */
public class CityApi extends BaseModel {

  /**
   * 获取城市列表
   *
   * @param name 查询参数
   */
  public l_2<List<CityInfo>> getCityList(String name) {
    return ApiFactory.employmentApi().getCityList(name)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取所有城市
   */
  public l_2<CityInfoResponse> getCityInfo() {
    // Sends the same request as JobSearchApi.getCityInfoResponse.
    return ApiFactory.employmentApi().getCityInfo()
            .a(ResponseHelper.defaultResultTransformer());
  }

}
