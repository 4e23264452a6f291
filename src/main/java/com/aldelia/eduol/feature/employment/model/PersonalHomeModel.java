/*
 * Builds the requests behind the recruiting home screen and its search, detail, region, industry,
 * certificate, position, task and city pickers. Every method takes one API accessor from
 * HttpManager, forwards its arguments unchanged, and applies YzbRxSchedulerHepler.handleResult()
 * through compose, so each returned Flowable is typed to match an IPersonalHomeView success
 * callback. The class declares no fields, so calls keep no state between them.
 */
package com.aldelia.eduol.feature.employment.model;

import com.aldelia.eduol.base.BaseModel;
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
import com.aldelia.eduol.feature.employment.http.HttpManager;
import com.aldelia.eduol.feature.employment.http.YzbRxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 文件描述：招聘个人中心首页Model层
 */
public class PersonalHomeModel extends BaseModel {

    /**
     * 处理收藏
     *
     * @return
     */
    public Flowable<Integer> dealCollection(Map<String, String> paramsMap) {
        // The caller's map is the whole set of collection parameters; this method adds no keys and
        // checks none.
        return HttpManager.getPersonalApi().dealCollection(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * No IPersonalHomeView callback takes this result; the String is returned for the caller to
     * use.
     */
    public Flowable<String> addHistory(Map<String, String> paramsMap) {
        return HttpManager.getPersonalApi().addHistory(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }


    /**
     * 查询快速搜索信息
     *
     * @return
     */
    public Flowable<List<SearchQuickInfo>> queryQuickSearch(String appSearch) {
        // The appSearch string is the only argument, and the result matches the list type of
        // onQuickSearchSuccess.
        return HttpManager.getPersonalApi().queryQuickSearch(appSearch)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询筛选信息
     *
     * @return
     */
    public Flowable<List<SearchFilterBean>> queryFilterInfo(int type) {
        // The type value is passed through unchecked.
        return HttpManager.getPersonalApi().querySearchFilterInfo(type)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询搜索职位
     *
     * @return
     */
    public Flowable<JobPositionPage> querySearchJob(Map<String, String> paramsMap) {
        // Calls the same queryJobList API method as queryJobList below; the two differ only in
        // name, so the search and list screens send identical requests for identical maps.
        return HttpManager.getPersonalApi().queryJobList(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询搜索公司
     *
     * @return
     */
    public Flowable<CompanySearchPage> queryCompanyList(Map<String, String> paramsMap) {
        // Company search takes String values, while searchRecommendCompany below takes an
        // Object-valued map, so numbers can go into that one without being converted to text
        // first.
        return HttpManager.getPersonalApi().queryCompanyList(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询推荐公司列表展示
     */
    public Flowable<CompanySearchPage> searchRecommendCompany(Map<String, Object> paramsMap) {
        return HttpManager.getPersonalApi().searchRecommendCompany(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询全部职位列表展示
     */
    public Flowable<JobPositionPage> queryJobList(Map<String, String> paramsMap) {
        return HttpManager.getPersonalApi().queryJobList(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 获取二维码
     */
    public Flowable<ImageUploadBean> getQRCode(Map<String, Object> paramsMap) {
        // The QR code comes back as an ImageUploadBean, the same type the upload API returns in
        // PersonalEditResumeModel.
        return HttpManager.getPersonalApi().getQRCode(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询省市区信息
     */
    public Flowable<List<ProvinceAndCityBean>> queryProvinceAndCity() {
        return HttpManager.getPersonalApi().queryProvinceAndCity()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询推荐职位列表展示
     */
    public Flowable<JobPositionPage> selectRecommendJobs(Map<String, Object> paramsMap) {
        // Recommended jobs take an Object map, while the full job list takes a String map; both
        // return a JobPositionPage.
        return HttpManager.getPersonalApi().selectRecommendJobs(paramsMap)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询简历详情信息
     */
    public Flowable<ResumeInfoBean> queryResumeInfo(int resumeId) {
        // Identical to PersonalEditResumeModel.queryResumeInfo.
        return HttpManager.getPersonalApi().queryResumeInfo(resumeId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询职位详情信息
     */
    public Flowable<JobPositionInfo> queryJobDetailInfo(Integer companyId, Integer jobId) {
        // The boxed parameters go to the API in the order companyId, jobId; queryJobDetailInfoNew
        // below takes jobId first, so the two are not interchangeable.
        return HttpManager.getPersonalApi().queryJobDetailInfo(companyId, jobId)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询求职电话
     */
    public Flowable<String> queryJobPhone(int id, int type) {
        // Both ints are forwarded in the order id, type without validation.
        return HttpManager.getPersonalApi().queryJobPhone(id, type)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询任务列表
     */
    public Flowable<MakeTaskBean> queryTaskList(int id) {
        return HttpManager.getPersonalApi().queryTaskList(id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询意向列表
     */
    public Flowable<List<UserWantBean>> selectUserWantByAccount(int id) {
        return HttpManager.getPersonalApi().selectUserWantByAccount(id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询培训费用
     */
    public Flowable<Integer> getTrainingMoney(int id) {
        // The fee comes back as a boxed Integer matching getTrainingMoneySuccess.
        return HttpManager.getPersonalApi().getTrainingMoney(id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    public Flowable<List<IndustryTypeBean>> getIndustryList() {
        return HttpManager.getPersonalApi().getIndustryList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    public Flowable<List<CredentialsByTreeBean>> getCredentialsByTree() {
        return HttpManager.getPersonalApi().getCredentialsByTree()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * The key is forwarded unchanged; results are only the nested child entries, not whole
     * IndustryTypeBean groups.
     */
    public Flowable<List<IndustryTypeBean.ChildListBean>> searchIndustry(String key) {
        return HttpManager.getPersonalApi().searchIndustry(key)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * As with industries, the key goes through unchanged and only the nested certificate entries
     * come back.
     */
    public Flowable<List<CredentialsByTreeBean.JobCredentialsListBean>> quickCredentialsSearch(String key) {
        return HttpManager.getPersonalApi().quickCredentialsSearch(key)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    public Flowable<List<PositionListBean>> getPositionList() {
        return HttpManager.getPersonalApi().getPositionList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * Position search returns the innermost ListBeanX entries of the PositionListBean tree that
     * getPositionList returns.
     */
    public Flowable<List<PositionListBean.ListBean.ListBeanX>> searchPosition(String key) {
        return HttpManager.getPersonalApi().searchPosition(key)
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询所有城市列表
     * @return
     */

    public Flowable<CityInfoResponse> queryCityList(){
        // Same request as CityLocationModel.queryCityList, so both screens get the same
        // CityInfoResponse type.
        return HttpManager.getPersonalApi().queryCityList()
                .compose(YzbRxSchedulerHepler.handleResult());
    }

    /**
     * 查询职位详情信息
     */
    public Flowable<JobPositionInfo> queryJobDetailInfoNew(Integer jobId, Integer id) {
        // Takes jobId first and a second id, unlike queryJobDetailInfo; both return a
        // JobPositionInfo.
        return HttpManager.getPersonalApi().queryJobDetailInfoNew(jobId,id)
                .compose(YzbRxSchedulerHepler.handleResult());
    }
}
