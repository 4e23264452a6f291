/*
 * Declares the Retrofit endpoints for resumes, search dictionaries, positions and places,
 * applications and interviews, favourites, history, tasks, shields and QR codes.
 * ApiFactory.employmentApi binds it to the API server, so each relative path resolves against that
 * base URL. Every method returns a cold Flowable of BaseResponse that sends nothing until
 * subscribed. ResponseHelper then yields the data or an ApiException, and ApiObserver delivers
 * either one.
 */
package app.employment.network;

import com.aldelia.eduol.feature.employment.bean.BaseResponse;
import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CityInfo;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.CompleteTaskInfo;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.aldelia.eduol.feature.employment.bean.EducationBean;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.ImageUploadBean;
import com.aldelia.eduol.feature.employment.bean.IndustryTypeBean;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.MakeTaskBean;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.aldelia.eduol.feature.employment.bean.ResumeCertificateInfo;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.ResumeIntentionInfo;
import com.aldelia.eduol.feature.employment.bean.SalaryBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterBean;
import com.aldelia.eduol.feature.employment.bean.SearchQuickInfo;
import com.aldelia.eduol.feature.employment.bean.SendResumeResultBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;
import com.aldelia.eduol.feature.employment.bean.UserTrainingInfo;
import com.aldelia.eduol.feature.employment.bean.UserWantBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface EmploymentApi {
    /**
     * 保存简历
     */
    @POST("app/resume/addOrUpdateResumeOne.todo")
    Flowable<BaseResponse<String>> saveResume(
        @Query("num") int num,
        @Query("userId") int userId,
        @QueryMap(encoded = true) Map<String, Object> body
    );

    /**
     * 简历公开或隐藏
     */
    @GET("app/resume/resumeOpenOrHide.todo")
    Flowable<BaseResponse<String>> updateResumeVisibility(
        @Query("isOpen") int show,
        @Query("resumeId") int resumeId
    );

    /**
     * 搜索条件数据
     */
    @GET("app/search/selectDict.todo")
    Flowable<BaseResponse<List<SearchFilterBean>>> getSearchDict(
        @Query("type") int type
    );

    /**
     * 获取技能、资格证书词典
     */
    @GET("app/search/getCredentialsByTree.todo")
    Flowable<BaseResponse<List<CredentialsByTreeBean>>> getCredentialsTree();

    /**
     * 取求职意向
     */
    @GET("app/resume/selectWantList.todo")
    Flowable<BaseResponse<List<ResumeIntentionInfo>>> getWantList(
        @Query("userId") int userId
    );

    /**
     * A GET with no parameters: unlike getWantList above, the request carries no user id.
     */
    @GET("app/resume/selectCredentials.todo")
    Flowable<BaseResponse<List<ResumeCertificateInfo>>> getCredentials();

    /**
     * 删除工作经验或教育背景
     */
    @POST("app/resume/deleteExperience.todo")
    Flowable<BaseResponse<String>> deleteExperience(
        @Query("num") int type,
        @Query("id") int id,
        @Query("userId") int userId
    );

    /**
     * The only form-encoded call: both fields go in the request body, and the training list must
     * already be serialized into one string because the field is a plain String.
     */
    @FormUrlEncoded
    @POST("app/resume/importTrain.todo")
    Flowable<BaseResponse<String>> importTrain(
        @Field("appTrainVo") String trainList,
        @Field("userId") int userId
    );

    /**
     * Fetches the training records for the given user id as a list of UserTrainingInfo.
     */
    @GET("app/resume/checkTrainList.todo")
    Flowable<BaseResponse<List<UserTrainingInfo>>> getTrainingList(
        @Query("userId") int userId
    );

    /**
     * 通过邮箱发送简历
     */
    @POST("app/ExportResume/ExportResumeToMailBox.todo")
    Flowable<BaseResponse<String>> exportResumeByEmail(
        @Query("userId") int userId,
        @Query("toEmail") String toEmail
    );

    /**
     * 获取个人技能
     */
    @GET("app/position/selectPersonalAbility.todo")
    Flowable<BaseResponse<List<PositionListBean>>> getPersonalAbilities(
        @Query("code") int type
    );

    /**
     * 获取行业列表
     */
    @GET("app/position/getIndustryList.todo")
    Flowable<BaseResponse<List<IndustryTypeBean>>> getIndustries();

    /**
     * 获取岗位列表
     */
    @GET("app/position/getPositionList.todo")
    Flowable<BaseResponse<List<PositionListBean>>> getPositionList();

    /**
     * 岗位搜索
     * @param name 岗位名称搜索
     */
    @GET("app/position/searchPosition.todo")
    Flowable<BaseResponse<List<PositionListBean.ListBean.ListBeanX>>> searchPosition(
        @Query("positionName") String name
    );

    /**
     * Area data arrives as a single CityInfoResponse object, not a list, unlike searchCity below.
     */
    @GET("app/search/selectArea.todo")
    Flowable<BaseResponse<CityInfoResponse>> getAreas();

    /**
     * 根据关键词获取城市列表
     */
    @GET("app/position/searchCity.todo")
    Flowable<BaseResponse<List<CityInfo>>> searchCity(
        @Query("cityName") String name
    );

    /**
     * 根据关键词获取行业数据
     */
    @GET("app/position/searchIndustry.todo")
    Flowable<BaseResponse<List<IndustryTypeBean.ChildListBean>>> searchIndustry(
        @Query("industryName") String name
    );

    /**
     * 获取学历列表
     */
    @GET("app/position/selectEducationList.todo")
    Flowable<BaseResponse<List<EducationBean>>> getEducationList();

    /**
     * 获取薪资范围
     */
    @GET("app/position/getSalaryRange.todo")
    Flowable<BaseResponse<List<SalaryBean>>> getSalaryRanges();

    /**
     * 发送简历
     */
    @POST("app/will/insertJobWill.todo")
    Flowable<BaseResponse<SendResumeResultBean>> insertJobWill(
        @QueryMap Map<String, Object> map
    );

    /**
     * 职位快捷搜索
     */
    @GET("app/search/quickSearch.todo")
    Flowable<BaseResponse<List<SearchQuickInfo>>> quickSearch(
        @Query("searchWord") String keywords
    );

    /**
     * The accountId argument goes out under the query name userId; passing null omits it entirely.
     */
    @GET("app/search/selectUserWantByAccount.todo")
    Flowable<BaseResponse<List<UserWantBean>>> getUserWants(
        @Query("userId") Integer accountId
    );

    /**
     * The declared body type is BaseResponse, not String, so Gson parses the reply and the string
     * sits in its data field.
     */
    @GET("app/jobs/selectJobsPhone.todo")
    Flowable<BaseResponse<String>> getJobPhone(
        @Query("jobsUserId") Integer jobsUserId,
        @Query("userId") Integer accountId
    );

    /**
     * userId is sent as inputerId, as CompanyApi.addShield sends the operating user.
     */
    @POST("app/shield/update.todo")
    Flowable<BaseResponse<String>> updateShield(
        @Query("id") Integer id,
        @Query("inputerId") Integer userId,
        @Query("state") Integer state,
        @Query("type") Integer type
    );

    /**
     * Results use the nested credential type from CredentialsByTreeBean, the same model that
     * getCredentialsTree returns.
     */
    @GET("app/search/quickCredentialsSearch.todo")
    Flowable<BaseResponse<List<CredentialsByTreeBean.JobCredentialsListBean>>> quickCredentialsSearch(
        @Query("searchWord") String query
    );

    /**
     * 添加浏览记录
     */
    @POST("app/history/add.todo")
    Flowable<BaseResponse<String>> addHistory(
        @QueryMap Map<String, String> body
    );

    /**
     * 获取推荐职位
     */
    @GET("app/search/selectRecommendJobs.todo")
    Flowable<BaseResponse<JobPositionPage>> getRecommendJobs(
        @QueryMap Map<String, Object> body
    );

    /**
     * 获取推荐企业
     */
    @GET("app/search/searchRecommendCompany.todo")
    Flowable<BaseResponse<CompanySearchPage>> searchRecommendCompany(
        @QueryMap Map<String, Object> body
    );

    /**
     * 模糊查询企业名称
     */
    @GET("app/search/searchCompany.todo")
    Flowable<BaseResponse<CompanySearchPage>> searchCompany(
        @QueryMap Map<String, String> body
    );

    /**
     * 看过我的
     */
    @POST("app/history/getBrowsingForMeList.todo")
    Flowable<BaseResponse<CompanySearchPage>> getBrowsingForMeList(
        @QueryMap Map<String, Integer> body
    );

    /**
     * 获取省级和市级信息
     */
    @GET("app/position/getProvinceAndCity.todo")
    Flowable<BaseResponse<List<ProvinceAndCityBean>>> getProvinceCities();

    /**
     * Entries go in the query string despite the POST; the data comes back as an Integer.
     */
    @POST("app/collect/insert.todo")
    Flowable<BaseResponse<Integer>> insertCollect(
        @QueryMap Map<String, String> body
    );

    /**
     * The Map<String, Integer> type limits the parameters to integer values; the reply is parsed
     * as a JobPositionPage.
     */
    @POST("app/will/interview.todo")
    Flowable<BaseResponse<JobPositionPage>> submitInterview(
        @QueryMap Map<String, Integer> body
    );

    /**
     * Paged favourites request; pageNum and pageSize ride in the query string of a POST.
     */
    @POST("app/collect/getList.todo")
    Flowable<BaseResponse<JobPositionPage>> getCollectList(
        @Query("pageNum") Integer pageNum,
        @Query("pageSize") Integer pageSize,
        @Query("userId") Integer userId,
        @Query("type") Integer type
    );

    /**
     * Same four query names and JobPositionPage result as getCollectList; only the path differs.
     */
    @POST("app/history/getList.todo")
    Flowable<BaseResponse<JobPositionPage>> getHistoryList(
        @Query("pageNum") Integer pageNum,
        @Query("pageSize") Integer pageSize,
        @Query("userId") Integer userId,
        @Query("type") Integer type
    );

    /**
     * Unlike getCollectList, the paging and filter values come as one integer map, so the caller
     * chooses the parameter names.
     */
    @POST("app/will/list.todo")
    Flowable<BaseResponse<JobPositionPage>> getWillList(
        @QueryMap Map<String, Integer> body
    );

    /**
     * Shares its parameters and result type with getJobDetail below; the two differ only by path.
     */
    @GET("app/jobs/selectJobsById.todo")
    Flowable<BaseResponse<JobPositionInfo>> getJobById(
        @Query("jobsId") Integer jobId,
        @Query("userId") Integer userId
    );

    @GET("app/jobs/selectJobsAppById.todo")
    Flowable<BaseResponse<JobPositionInfo>> getJobDetail(
        @Query("jobsId") Integer jobId,
        @Query("userId") Integer userId
    );

    /**
     * 获取简历信息
     */
    @GET("app/resume/selectResume.todo")
    Flowable<BaseResponse<ResumeInfoBean>> getResume(
        @Query("id") Integer userId
    );

    /**
     * Returns a single MakeTaskBean for the user id, not a list.
     */
    @GET("app/taskInterface/getTaskList.todo")
    Flowable<BaseResponse<MakeTaskBean>> getTaskList(
        @Query("userId") Integer userId
    );

    /**
     * A POST whose id and userId go in the query string; the reply is parsed as
     * InterviewWindowsBean.
     */
    @POST("app/will/paddingWindow.todo")
    Flowable<BaseResponse<InterviewWindowsBean>> getInterviewWindow(
        @Query("id") Integer id,
        @Query("userId") Integer userId
    );

    /**
     * A String-valued map, so the caller must convert numeric values to text first.
     */
    @POST("app/will/updateInterviewState.todo")
    Flowable<BaseResponse<String>> updateInterviewState(
        @QueryMap Map<String, String> body
    );

    /**
     * The amount is the Integer data field; when data is null, ResponseHelper takes its empty path
     * and does not report zero.
     */
    @GET("app/taskInterface/getTrainingMoney.todo")
    Flowable<BaseResponse<Integer>> getTrainingMoney(
        @Query("userId") Integer userId
    );

    /**
     * Accepts mixed value types; Retrofit turns each value into its string form for the query.
     */
    @POST("app/taskInterface/addUserTaskRecord.todo")
    Flowable<BaseResponse<CompleteTaskInfo>> addUserTaskRecord(
        @QueryMap Map<String, Object> body
    );

    /**
     * The arguments come in a different order from getCollectList (type before userId). Only the
     * query names reach the server, so swapped arguments at a call site silently change the
     * request.
     */
    @GET("app/shield/getList.todo")
    Flowable<BaseResponse<BlockCompaniesBean>> getBlockCompanies(
        @Query("pageNum") Integer pageNum,
        @Query("pageSize") Integer pageSize,
        @Query("type") Integer type,
        @Query("userId") Integer userId
    );

    /**
     * Changes a state through a GET request, with id and state in the query string.
     */
    @GET("app/findVideo/update.todo")
    Flowable<BaseResponse<String>> updateFindVideoState(
        @Query("id") Integer id,
        @Query("state") Integer state
    );

    /**
     * All search filters travel as one String map in the query string.
     */
    @GET("app/search/selectJob.todo")
    Flowable<BaseResponse<JobPositionPage>> searchJob(
        @QueryMap Map<String, String> body
    );

    /**
     * Its path has a different prefix from the others but is still relative, so it resolves
     * against the same API base URL.
     */
    @GET("elevate/tiku/app/getExpertsSuggest.todo")
    Flowable<BaseResponse<List<ExpertsSuggest>>> getExpertsSuggest(
        @QueryMap Map<String, String> body
    );

    /**
     * The userId is a primitive int here, so it is always sent, unlike the boxed ids elsewhere.
     */
    @POST("app/user/userNumber.todo")
    Flowable<BaseResponse<UserNumberInfo>> getUserNumber(
        @Query("userId") int userId
    );

    /**
     * The reply uses the ImageUploadBean type, the same one uploadPhoto returns.
     */
    @POST("app/QRCode/getPcQRCode.todo")
    Flowable<BaseResponse<ImageUploadBean>> getPcQrCode(
        @QueryMap Map<String, Object> body
    );

    /**
     * Returns the data as an Integer for the given user id.
     */
    @POST("app/will/isInterview.todo")
    Flowable<BaseResponse<Integer>> isInterviewing(
        @Query("userId") int userId
    );
}
