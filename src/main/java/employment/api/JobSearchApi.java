package employment.api;

import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.MakeTaskBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterBean;
import com.aldelia.eduol.feature.employment.bean.SearchQuickInfo;
import com.aldelia.eduol.feature.employment.bean.UserWantBean;

import app.base.BaseModel;
import app.employment.network.ApiFactory;
import app.employment.network.ResponseHelper;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Search-related endpoints, all on ApiFactory.employmentApi(). Some methods repeat requests made
 * elsewhere, and each repeat is noted at the method.
 */
public class JobSearchApi extends BaseModel {

  /**
   * 添加浏览记录
   *
   * @param map map
   * @return String
   */
  public Flowable<String> addHistory(Map<String, String> map) {
    // The map becomes the request parameters unchanged; nothing is validated or defaulted here, so
    // missing keys go out missing.
    return ApiFactory.employmentApi().addHistory(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 添加收藏
   * @param map        map
   * @return 数量
   */
  public Flowable<Integer> insertCollect(Map<String, String> map) {
    // Takes the same kind of String-valued map as addHistory but returns only a number.
    return ApiFactory.employmentApi().insertCollect(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取图片
   *
   * @param map map
   * @return 图片
   */
  public Flowable<ImageUploadBean> getPcQrCode(Map<String, Object> map) {
    // Unlike most searches here, the map holds Object values, so non-string parameters can be
    // passed.
    return ApiFactory.employmentApi().getPcQrCode(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取公司搜索页面
   *
   * @param map map
   * @return CompanySearchPage
   */
  public Flowable<CompanySearchPage> getCompanySearchPage(Map<String, String> map) {
    return ApiFactory.employmentApi().searchCompany(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param map map
   */
  public Flowable<JobPositionPage> getJobPositionPage(Map<String, String> map) {
    // getJobPositionPageByFilter sends exactly this request.
    return ApiFactory.employmentApi().searchJob(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param map map
   */
  public Flowable<JobPositionPage> getJobPositionPageByFilter(Map<String, String> map) {
    // Same endpoint, same map and same result type as getJobPositionPage.
    return ApiFactory.employmentApi().searchJob(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 根据参数搜索公司
   *
   * @param map 所有参数
   * @return 公司搜索页面
   */
  public Flowable<CompanySearchPage> getCompanySearchPageByMap(Map<String, Object> map) {
    // Object-valued counterpart of getCompanySearchPage, sent to its own endpoint.
    return ApiFactory.employmentApi().searchRecommendCompany(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 根据参数搜索职位
   *
   * @param map all parameters
   * @return JobPositionPage
   */
  public Flowable<JobPositionPage> getJobPositionPageByMap(Map<String, Object> map) {
    // Object-valued counterpart of getJobPositionPage, sent to a separate endpoint.
    return ApiFactory.employmentApi().getRecommendJobs(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取快速搜索信息
   * @param keyword              关键词
   * @return 快速搜索信息
   */
  public Flowable<List<SearchQuickInfo>> getQuickSearchInfo(String keyword) {
    // keyword is a String and is forwarded as given.
    return ApiFactory.employmentApi().quickSearch(keyword)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取搜索筛选项
   *
   * @param type 类型
   */
  public Flowable<List<SearchFilterBean>> getSearchFilters(int type) {
    return ApiFactory.employmentApi().getSearchDict(type)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取简历信息
   *
   * @param userId 用户id
   * @return 简历信息
   */
  public Flowable<ResumeInfoBean> getResumeInfoById(int userId) {
    // Same request as ResumeApi.getResumeInfo.
    return ApiFactory.employmentApi()
            .getResume(userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取简历任务
   *
   * @param userId 用户id
   */
  public Flowable<MakeTaskBean> getMakeTask(int userId) {
    return ApiFactory.employmentApi()
            .getTaskList(userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取所有城市和省份
   */
  public Flowable<List<ProvinceAndCityBean>> getProvinceAndCities() {
    return ApiFactory.employmentApi().getProvinceCities()
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位详细信息
   *
   * @param jobId  职位ID
   * @param userId 用户ID
   * @return JobPositionInfo
   */
  public Flowable<JobPositionInfo> getJobPositionInfo(Integer jobId, Integer userId) {
    // The boxed Integer arguments are passed through as they are, null included.
    return ApiFactory.employmentApi().getJobById(jobId, userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取产业类型
   *
   * @return List<IndustryTypeBean>
   */
  public Flowable<List<IndustryTypeBean>> getIndustryTypes() {
    return ApiFactory.employmentApi().getIndustries()
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取产业子类型
   *
   * @param industryName 行业名称
   * @return 子类型列表
   */
  public Flowable<List<IndustryTypeBean.ChildListBean>> getIndustryChildren(String industryName) {
    // industryName is a search keyword, forwarded as given.
    return ApiFactory.employmentApi().searchIndustry(industryName)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取子职位列表
   *
   * @param positionName 岗位名称
   */
  public Flowable<List<PositionListBean.ListBean.ListBeanX>> getPositionListBeans(String positionName) {
    return ApiFactory.employmentApi().searchPosition(positionName)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取用户想要列表
   *
   * @return List<UserWantBean>
   */
  public Flowable<List<UserWantBean>> getUserWants(int accountId) {
    return ApiFactory.employmentApi().getUserWants(accountId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位联系电话
   *
   * @param jobsUserId 发布职位的用户ID
   * @param accountId  当前用户ID
   * @return String
   */
  public Flowable<String> getJobPhone(int jobsUserId, int accountId) {
    // The result is a plain String; any parsing is left to the caller.
    return ApiFactory.employmentApi().getJobPhone(jobsUserId, accountId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取工作证书
   *
   * @param keyword 关键词
   */
  public Flowable<List<CredentialsByTreeBean.JobCredentialsListBean>> getJobCredentials(String keyword) {
    return ApiFactory.employmentApi().quickCredentialsSearch(keyword)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取全部职位列表
   *
   * @return List<PositionListBean>
   */
  public Flowable<List<PositionListBean>> getPositionListAll() {
    // Takes no arguments, unlike ResumeApi.getPositionList, which takes a position id.
    return ApiFactory.employmentApi().getPositionList()
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取所有城市
   */
  public Flowable<CityInfoResponse> getCityInfoResponse() {
    // Same request as CityApi.getCityInfo.
    return ApiFactory.employmentApi().getAreas()
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取数量
   * @param userId 用户ID
   * @return 数量
   */
  public Flowable<Integer> getTrainingMoney(int userId) {
    // Reads by a single user id, while insertCollect takes a parameter map.
    return ApiFactory.employmentApi().getTrainingMoney(userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位信息
   *
   * @param jobId  jobId
   * @param userId userId
   * @return JobPositionInfo
   */
  public Flowable<JobPositionInfo> getJobPositionInfoByPair(Integer jobId, Integer userId) {
    // jobId and userId are boxed and forwarded in this order; null values pass through.
    return ApiFactory.employmentApi().getJobDetail(jobId, userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取证书树
   *
   * @return List<CredentialsByTreeBean>
   */
  public Flowable<List<CredentialsByTreeBean>> getCredentialsTree() {
    // Takes no arguments; getJobCredentials takes a keyword instead.
    return ApiFactory.employmentApi().getCredentialsTree()
            .compose(ResponseHelper.defaultResultTransformer());
  }

}
