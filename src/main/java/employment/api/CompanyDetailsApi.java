package employment.api;

import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;
import app.employment.util.AppHelper;

import io.reactivex.Flowable;

/**
 * Company endpoints. Every call here goes to ApiFactory.companyApi() rather than employmentApi().
 */
public class CompanyDetailsApi extends BaseModel {

  /**
   * 获取公司详情
   *
   * @param companyId 公司id
   */
  public Flowable<CompanyDetailsInfo> getCompanyDetails(int companyId) {
    // Callers give only the company id. The user id comes from AppHelper.getUserId() each time the
    // request is built, not from a parameter.
    return ApiFactory.companyApi().getCompanyDetail(companyId, AppHelper.getUserId())
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 门店根据类型获取
   *
   * @param pageNum   页码
   * @param pageSize  每页条数
   * @param companyId 公司id
   * @param type      类型
   * @return CompanyDetailsTypeBean
   */
  public Flowable<CompanyDetailsTypeBean> getCompaniesByType(int pageNum, int pageSize, int companyId, int type) {
    // Unlike getCompanyDetails, no user id is added here; the four ints are forwarded unchanged.
    return ApiFactory.companyApi().getCompaniesByType(pageNum, pageSize, companyId, type)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 屏蔽企业
   * @param userId            用户id
   * @param companyId         公司id
   */
  public Flowable<String> addShield(int userId, int companyId) {
    //第三个参数固定传 2
    return ApiFactory.companyApi().addShield(userId, companyId, 2)
            .compose(ResponseHelper.defaultResultTransformer());
  }

}
