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
   * @param userId 用户id
   */
  public Flowable<Integer> getInterviewCount(int userId) {
    // userId is forwarded unchanged; the count comes back as an Integer.
    return ApiFactory.employmentApi().isInterviewing(userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取屏蔽公司
   * @param pageNum pageNum
   * @param pageSize pageSize
   * @param type type
   * @param userId userId
   * @return BlockCompaniesBean
   */
  public Flowable<BlockCompaniesBean> getBlockCompanies(int pageNum, int pageSize, int type, int userId) {
    // pageNum and pageSize are passed unchanged. Whether paging starts at 0 or 1 is decided by
    // the service, not here.
    return ApiFactory.employmentApi().getBlockCompanies(pageNum, pageSize, type, userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取简历
   *
   * @param userId 用户id
   */
  public Flowable<ResumeInfoBean> getInterviewResume(int userId) {
    // It is the same request ResumeApi.getResumeInfo sends with a user id.
    return ApiFactory.employmentApi()
            .getResume(userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取收藏的职位分页信息
   *
   * @param pageNum      pageNum
   * @param pageSize     pageSize
   * @param userId       userId
   * @param type         type
   * @return 职位分页
   */
  public Flowable<JobPositionPage> getCollectList(int pageNum, int pageSize, int userId, int type) {
    // Four ints of one type: the order pageNum, pageSize, userId, type must match the endpoint,
    // since a swap still compiles.
    return ApiFactory.employmentApi().getCollectList(pageNum, pageSize, userId, type)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 查找视频
   *
   * @param pageNum      pageNum
   * @param pageSize     pageSize
   * @param userId       userId
   * @param type         type
   * @return 视频信息
   */
  public Flowable<FindVideoInfo> getFindVideos(int pageNum, int pageSize, int userId, int type) {
    // Company endpoint, unlike every other call in this class.
    return ApiFactory.companyApi().getCompanyVideos(pageNum, pageSize, userId, type)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * @param id     id
   * @param userId 用户id
   * @param state  state
   * @param type   type
   */
  public Flowable<String> updateShield(int id, int userId, int state, int type) {
    // The order id, userId, state, type must be kept; all four are
    // ints, so a swap still compiles.
    return ApiFactory.employmentApi().updateShield(id, userId, state, type)
            .compose(ResponseHelper.defaultResultTransformer());
  }

  /**
   * 获取面试窗口
   *
   * @param id     id
   * @param userId 用户id
   * @return InterviewWindowsBean
   */
  public Flowable<InterviewWindowsBean> getInterviewWindows(int id, int userId) {
    // id and userId are forwarded as given.
    return ApiFactory.employmentApi().getInterviewWindow(id, userId)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param params 参数
   */
  public Flowable<JobPositionPage> getWillList(Map<String, Integer> params) {
    // Map values are Integer, so every parameter sent here is numeric.
    return ApiFactory.employmentApi().getWillList(params)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 获取职位分页
   *
   * @param params 参数
   */
  public Flowable<JobPositionPage> submitInterview(Map<String, Integer> params) {
    // Same map type as getWillList, but sent to a different endpoint.
    return ApiFactory.employmentApi().submitInterview(params)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * 更新视频的状态
   *
   * @param id id
   * @param state state
   */
  public Flowable<String> updateFindVideoState(int id, int state) {

    // The result is a plain String; its meaning is left to the caller.
    return ApiFactory.employmentApi().updateFindVideoState(id, state)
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
   * 获取浏览过的职位分页
   *
   * @param pageNum pageNum
   * @param pageSize pageSize
   * @param userId userId
   * @param type type
   * @return 职位分页
   */
  public Flowable<JobPositionPage> getHistoryList(int pageNum, int pageSize, int userId, int type) {
    // Same argument order as getCollectList.
    return ApiFactory.employmentApi().getHistoryList(pageNum, pageSize, userId, type)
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
   * 看过我的
   */
  public Flowable<CompanySearchPage> getBrowsingForMeList(Map<String, Integer> map) {
    // Integer-valued map, unlike JobSearchApi.getCompanySearchPage, which takes String values.
    return ApiFactory.employmentApi().getBrowsingForMeList(map)
            .compose(ResponseHelper.defaultResultTransformer());
  }


  /**
   * @param show 是否公开
   * @param resumeId 简历ID
   */
  public Flowable<String> updateResumeVisibility(int show, int resumeId) {
    // show comes before resumeId; both are ints.
    return ApiFactory.employmentApi().updateResumeVisibility(show, resumeId)
            .compose(ResponseHelper.defaultResultTransformer());
  }

}
