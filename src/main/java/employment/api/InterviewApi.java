package employment.api;

import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Interview endpoints. Most use ApiFactory.employmentApi(); getFindVideos is the only call on
 * ApiFactory.companyApi().
 */
public class InterviewApi extends BaseModel {

  /**
   * 获取面试次数
   *
   * @param businessId businessId
   */
  public Flowable<Integer> getInterviewCount(int businessId) {
    // businessId is forwarded unchanged; the count comes back as an Integer.
    return ApiFactory.employmentApi().isInterviewing(businessId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取屏蔽公司
   * @param businessId businessId
   * @param orgId orgId
   * @param pageIndex pageIndex
   * @param pageSize pageSize
   * @return BlockCompaniesBean
   */
  public Flowable<BlockCompaniesBean> getBlockCompanies(int businessId, int orgId, int pageIndex, int pageSize) {
    // pageIndex and pageSize are passed unchanged. Whether paging starts at 0 or 1 is decided by
    // the service, not here.
    return ApiFactory.employmentApi().getBlockCompanies(businessId, orgId, pageIndex, pageSize)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取简历
   *
   * @param businessId 用户id
   */
  public Flowable<ResumeInfoBean> getInterviewResume(int businessId) {
    // businessId fills the user id argument of getResumeInfo. It is the same request
    // ResumeApi.getResumeInfo sends with a user id.
    return ApiFactory.employmentApi()
            .getResume(businessId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取职位分页信息
   *
   * @param userId       userId
   * @param poiId        poiId
   * @param pageIndex    pageIndex
   * @param pageSize     pageSize
   * @return 职位分页
   */
  public Flowable<JobPositionPage> getJobPositionPageByRange(int userId, int poiId, int pageIndex, int pageSize) {
    // Four ints of one type: the order userId, poiId, pageIndex, pageSize must match the endpoint,
    // since a swap still compiles.
    return ApiFactory.employmentApi().getCollectList(userId, poiId, pageIndex, pageSize)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 查找视频
   *
   * @param companyId    company id
   * @param slotId       slot id
   * @param type         type
   * @param paramBusinessId    businessId
   * @return 视频信息
   */
  public Flowable<FindVideoInfo> getFindVideos(int companyId, int slotId, int type, int paramBusinessId) {
    // Company endpoint, unlike every other call in this class.
    return ApiFactory.companyApi().getCompanyVideos(companyId, slotId, type, paramBusinessId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * @param paramPoiId            paramPoiId
   * @param businessId            businessId
   * @param interviewVenuesSlotId interviewVenuesSlotId
   * @param userId                用户id
   */
  public Flowable<String> getInterviewString(int paramPoiId, int businessId, int interviewVenuesSlotId, int userId) {
    // The order paramPoiId, businessId, interviewVenuesSlotId, userId must be kept; all four are
    // ints, so a swap still compiles.
    return ApiFactory.employmentApi().updateShield(paramPoiId, businessId, interviewVenuesSlotId, userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取面试窗口
   *
   * @param orgId 组织ID
   * @param type  类型
   * @return InterviewWindowsBean
   */
  public Flowable<InterviewWindowsBean> getInterviewWindows(int orgId, int type) {
    // orgId and type are forwarded as given.
    return ApiFactory.employmentApi().getInterviewWindow(orgId, type)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param ids ids
   */
  public Flowable<JobPositionPage> getJobPositionPageByIds(Map<String, Integer> ids) {
    // Map values are Integer, so every parameter sent here is numeric.
    return ApiFactory.employmentApi().getWillList(ids)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param postCodes 参数
   */
  public Flowable<JobPositionPage> getJobPositionPageByCodes(Map<String, Integer> postCodes) {
    // Same map type as getJobPositionPageByIds, but sent to a different endpoint.
    return ApiFactory.employmentApi().submitInterview(postCodes)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取用户面试的状况
   *
   * @param businessId businessId
   * @param orgId orgId
   */
  public Flowable<String> getInterviewStatus(int businessId, int orgId) {

    // The result is a plain String; its meaning is left to the caller.
    return ApiFactory.employmentApi().updateFindVideoState(businessId, orgId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取用户数量信息
   *
   * @param orgId orgId
   */
  public Flowable<UserNumberInfo> getUserNumber(int orgId) {
    return ApiFactory.employmentApi()
            .getUserNumber(orgId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取职位分页
   *
   * @param poiId poiId
   * @param orgId orgId
   * @param pageIndex pageIndex
   * @param pageSize pageSize
   * @return 职位分页
   */
  public Flowable<JobPositionPage> getJobPositionPageAlt(int poiId, int orgId, int pageIndex, int pageSize) {
    // Takes poiId before orgId, while getJobPositionPageByRange takes userId first.
    return ApiFactory.employmentApi().getHistoryList(poiId, orgId, pageIndex, pageSize)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取专家建议
   */
  public Flowable<List<ExpertsSuggest>> getExpertsSuggest(Map<String, String> map) {
    // The String-valued map is forwarded unchanged.
    return ApiFactory.employmentApi().getExpertsSuggest(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取公司页面
   */
  public Flowable<CompanySearchPage> getCompanySearchPageMap(Map<String, Integer> map) {
    // Integer-valued map, unlike JobSearchApi.getCompanySearchPage, which takes String values.
    return ApiFactory.employmentApi().getBrowsingForMeList(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * @param paramBusinessId 业务ID
   * @param poiId poiId
   */
  public Flowable<String> getInterviewText(int paramBusinessId, int poiId) {
    // paramBusinessId comes before poiId; both are ints.
    return ApiFactory.employmentApi().updateResumeVisibility(paramBusinessId, poiId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

}
