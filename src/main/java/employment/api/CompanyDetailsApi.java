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
   * 获取用户跟职位的工作状态
   *
   * @param globalOrgId   公司id
   * @param officialId    职位id
   * @param businessType  类型
   * @param userId        用户id
   * @return CompanyDetailsTypeBean
   */
  public Flowable<CompanyDetailsTypeBean> getCompanyDetailsType(int globalOrgId, int officialId, int businessType, int userId) {
    // Unlike getCompanyDetails, userId here is supplied by the caller and forwarded unchanged with
    // the other three ints.
    return ApiFactory.companyApi().getCompaniesByType(globalOrgId, officialId, businessType, userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取新用户工作状态
   * @param globalOrgId       公司id
   * @param positionId        职位id
   */
  public Flowable<String> getCompanyStatus(int globalOrgId, int positionId) {
    //第三个参数固定传 2
    return ApiFactory.companyApi().addShield(globalOrgId, positionId, 2)
            .compose(ResponseHelper.defaultResultTransformer());
  }

}
