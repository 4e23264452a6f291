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

import g.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Search-related endpoints, all on ApiFactory.employmentApi(). Some methods repeat requests made
 * elsewhere, and each repeat is noted at the method.
 */
public class JobSearchApi extends BaseModel {

  /**
   * 获取搜索建议
   *
   * @param map map
   * @return String
   */
  public l_2<String> getSearchSuggestions(Map<String, String> map) {
    // The map becomes the request parameters unchanged; nothing is validated or defaulted here, so
    // missing keys go out missing.
    return ApiFactory.employmentApi().getSearchSuggestions(map)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取搜索数量
   * @param map        map
   * @return 数量
   */
  public l_2<Integer> getSearchCount(Map<String, String> map) {
    // Takes the same kind of String-valued map as getSearchSuggestions but returns only a count.
    return ApiFactory.employmentApi().getSearchCount(map)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取图片
   *
   * @param map map
   * @return 图片
   */
  public l_2<ImageUploadBean> getSearchImages(Map<String, Object> map) {
    // Unlike most searches here, the map holds Object values, so non-string parameters can be
    // passed.
    return ApiFactory.employmentApi().getSearchImages(map)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取公司搜索页面
   *
   * @param map map
   * @return CompanySearchPage
   */
  public l_2<CompanySearchPage> getCompanySearchPage(Map<String, String> map) {
    return ApiFactory.employmentApi().getCompanySearchPage(map)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param map map
   */
  public l_2<JobPositionPage> getJobPositionPage(Map<String, String> map) {
    // getJobPositionPageByFilter sends exactly this request.
    return ApiFactory.employmentApi().getJobPositionPage(map)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param map map
   */
  public l_2<JobPositionPage> getJobPositionPageByFilter(Map<String, String> map) {
    // Same endpoint, same map and same result type as getJobPositionPage.
    return ApiFactory.employmentApi().getJobPositionPage(map)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 根据参数搜索公司
   *
   * @param map 所有参数
   * @return 公司搜索页面
   */
  public l_2<CompanySearchPage> getCompanySearchPageByMap(Map<String, Object> map) {
    // Object-valued counterpart of getCompanySearchPage, sent to its own endpoint.
    return ApiFactory.employmentApi().getCompanySearchPageByMap(map)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 根据参数搜索职位
   *
   * @param map all parameters
   * @return JobPositionPage
   */
  public l_2<JobPositionPage> getJobPositionPageByMap(Map<String, Object> map) {
    // Object-valued counterpart of getJobPositionPage, sent to a separate endpoint.
    return ApiFactory.employmentApi().getJobPositionPageByMap(map)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取快速搜索信息
   * @param type                 类型
   * @return 快速搜索信息
   */
  public l_2<List<SearchQuickInfo>> getQuickSearchInfo(String type) {
    // type is a String and is forwarded as given.
    return ApiFactory.employmentApi().getQuickSearchInfo(type)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取搜索筛选项
   *
   * @param businessId 业务ID
   */
  public l_2<List<SearchFilterBean>> getSearchFilters(int businessId) {
    return ApiFactory.employmentApi().getSearchFilters(businessId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取简历信息
   *
   * @param userId 用户id
   * @return 简历信息
   */
  public l_2<ResumeInfoBean> getResumeInfoById(int userId) {
    // Same request as ResumeApi.getResumeInfo.
    return ApiFactory.employmentApi()
            .getResumeInfo(userId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取简历任务
   *
   * @param userId 用户id
   */
  public l_2<MakeTaskBean> getMakeTask(int userId) {
    return ApiFactory.employmentApi()
            .getMakeTask(userId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取所有城市和省份
   */
  public l_2<List<ProvinceAndCityBean>> getProvinceAndCities() {
    return ApiFactory.employmentApi().getProvinceAndCities()
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位详细信息
   *
   * @param poiId           职位ID
   * @param paramBusinessId 业务ID
   * @return JobPositionInfo
   */
  public l_2<JobPositionInfo> getJobPositionInfo(Integer poiId, Integer paramBusinessId) {
    // The boxed Integer arguments are passed through as they are, null included.
    return ApiFactory.employmentApi().getJobPositionInfo(poiId, paramBusinessId)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取产业类型
   *
   * @return List<IndustryTypeBean>
   */
  public l_2<List<IndustryTypeBean>> getIndustryTypes() {
    return ApiFactory.employmentApi().getIndustryTypes()
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取产业子类型
   *
   * @param parentId 父级id
   * @return 子类型列表
   */
  public l_2<List<IndustryTypeBean.ChildListBean>> getIndustryChildren(String parentId) {
    // parentId is a String here even though most ids in this class are ints.
    return ApiFactory.employmentApi().getIndustryChildren(parentId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取子职位列表
   *
   * @param typeId typeId
   */
  public l_2<List<PositionListBean.ListBean.ListBeanX>> getPositionListBeans(String typeId) {
    return ApiFactory.employmentApi().getPositionListBeans(typeId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取用户想要列表
   *
   * @return List<UserWantBean>
   */
  public l_2<List<UserWantBean>> getUserWants(int businessId) {
    return ApiFactory.employmentApi().getUserWants(businessId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取搜索结果
   *
   * @param poiId           职位ID
   * @param paramBusinessId 业务ID
   * @return String
   */
  public l_2<String> getSearchResult(int poiId, int paramBusinessId) {
    // The result is a plain String; any parsing is left to the caller.
    return ApiFactory.employmentApi().getSearchResult(poiId, paramBusinessId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取工作证书
   *
   * @param pId p id
   */
  public l_2<List<CredentialsByTreeBean.JobCredentialsListBean>> getJobCredentials(String pId) {
    return ApiFactory.employmentApi().getJobCredentials(pId)
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取全部职位列表
   *
   * @return List<PositionListBean>
   */
  public l_2<List<PositionListBean>> getPositionListAll() {
    // Takes no arguments, unlike ResumeApi.getPositionList, which takes a position id.
    return ApiFactory.employmentApi().getPositionListAll()
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取所有城市
   */
  public l_2<CityInfoResponse> getCityInfoResponse() {
    // Same request as CityApi.getCityInfo.
    return ApiFactory.employmentApi().getCityInfo()
            .a(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取数量
   * @param businessId 业务ID
   * @return 数量
   */
  public l_2<Integer> getSearchCountById(int businessId) {
    // Counts by a single business id, while getSearchCount counts by a parameter map.
    return ApiFactory.employmentApi().getSearchCountById(businessId)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位信息
   *
   * @param userId  userId
   * @param userId2 userId2
   * @return JobPositionInfo
   */
  public l_2<JobPositionInfo> getJobPositionInfoByPair(Integer userId, Integer userId2) {
    // userId and userId2 are boxed and forwarded in this order; null values pass through.
    return ApiFactory.employmentApi().getJobPositionInfoByPair(userId, userId2)
            .a(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取证书树
   *
   * @return List<CredentialsByTreeBean>
   */
  public l_2<List<CredentialsByTreeBean>> getCredentialsTree() {
    // Takes no arguments; getJobCredentials takes a pId instead.
    return ApiFactory.employmentApi().getCredentialsTree()
            .a(ResponseHelper.defaultResultTransformer());
  }

}
