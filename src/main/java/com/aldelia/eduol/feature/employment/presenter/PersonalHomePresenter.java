/*
 * Connects the job-seeker screens to their data source. Each public method asks PersonalHomeModel
 * for a stream, subscribes a CommonSubscriber with subscribeWith, and passes the returned
 * subscriber to addSubscribe from BasePresenter. The subscriber then reports the result through a
 * paired success or failure callback on IPersonalHomeView. The presenter keeps no state of its own
 * beyond mModel and mView, which the constructor sets up. Apart from that, the methods do not
 * depend on each other and may be called in any order. A few methods take a caller value, such as
 * flag or isLoadMore, and pass it back unchanged with the result.
 */
package com.aldelia.eduol.feature.employment.presenter;

import com.aldelia.eduol.base.BasePresenter;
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
import com.aldelia.eduol.feature.employment.http.CommonSubscriber;
import com.aldelia.eduol.feature.employment.iview.IPersonalHomeView;
import com.aldelia.eduol.feature.employment.model.PersonalHomeModel;

import java.util.List;
import java.util.Map;

/**
 * 求职者Presenter
 */
public class PersonalHomePresenter extends BasePresenter<PersonalHomeModel, IPersonalHomeView> {

    /**
     * The view and a freshly created PersonalHomeModel are handed to initPresenter, and every
     * method below reads mModel and mView. Each presenter instance therefore owns its own model
     * and is tied to the one view given here.
     */
    public PersonalHomePresenter(IPersonalHomeView view) {
        initPresenter(view, new PersonalHomeModel());
    }

    /**
     * 首页快速查询
     */
    public void queryQuickSearch(String searchName) {
        // Only message and errCode reach the view on failure here; the tip flag from
        // CommonSubscriber is dropped. Some other methods in this class forward it.
        addSubscribe(mModel.queryQuickSearch(searchName).subscribeWith(new CommonSubscriber<List<SearchQuickInfo>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onQuickSearchFailure(message, errCode);
            }

            @Override
            protected void onSuccess(List<SearchQuickInfo> data) {
                mView.onQuickSearchSuccess(data);
            }
        }));
    }

    /**
     * 职位列表收藏
     *
     * @param map
     * @param flag
     */
    public void collectionJob(Map<String, String> map, final int flag) {
        // The map goes to the model's dealCollection. The flag is never sent with the request. It
        // is held by the anonymous subscriber, which is why it is final, and returned beside the
        // server status.
        addSubscribe(mModel.dealCollection(map).subscribeWith(new CommonSubscriber<Integer>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onAddCollectionFailure(message, errCode);
            }

            @Override
            protected void onSuccess(Integer status) {
                // Echoing flag lets the view match this status to the call that caused it. For
                // example, collectionJob(map, 3) ends in onAddCollectionSuccess(status, 3).
                mView.onAddCollectionSuccess(status, flag);
            }
        }));

    }

    /**
     * 求职者添加浏览记录
     *
     * @param map
     */
    public void addHistory(Map<String, String> map) {
        // Both callbacks are empty, so the view is never told whether the history entry was
        // stored, and a failed request goes unnoticed by the UI.
        addSubscribe(mModel.addHistory(map).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {

            }

            @Override
            protected void onSuccess(String str) {
            }
        }));
    }

    /**
     * 查询筛选条件
     */
    public void queryFilterInfo(int type) {
        // The type argument goes straight to the model, and the view receives the whole filter
        // list for that type.
        addSubscribe(mModel.queryFilterInfo(type).subscribeWith(new CommonSubscriber<List<SearchFilterBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onFilterInfoFailure(message, errCode);
            }

            @Override
            protected void onSuccess(List<SearchFilterBean> data) {
                mView.onFilterInfoSuccess(data);
            }
        }));
    }

    /**
     * The result has the same JobPositionPage type as queryJobList, but it goes through the
     * separate onJobSearch callbacks. This keeps search results apart from the plain job list in
     * the view.
     */
    public void querySearchJob(Map<String, String> map) {
        addSubscribe(mModel.querySearchJob(map).subscribeWith(new CommonSubscriber<JobPositionPage>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onJobSearchFailure(message, errCode);
            }

            @Override
            protected void onSuccess(JobPositionPage data) {
                mView.onJobSearchSuccess(data);
            }
        }));
    }

    /**
     * 查询公司列表
     *
     * @param map
     */
    public void queryCompanyList(Map<String, String> map) {
        // Results come back through onCompanySearchSuccess and onCompanySearchFailure, the same
        // pair that searchRecommendCompany uses.
        addSubscribe(mModel.queryCompanyList(map).subscribeWith(new CommonSubscriber<CompanySearchPage>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onCompanySearchFailure(message, errCode);
            }

            @Override
            protected void onSuccess(CompanySearchPage data) {
                mView.onCompanySearchSuccess(data);
            }
        }));
    }

    /**
     * The parameters are taken as Map<String, Object> rather than strings. Because the callbacks
     * are shared with queryCompanyList, the view cannot tell from the callback alone which request
     * produced a CompanySearchPage.
     */
    public void searchRecommendCompany(Map<String, Object> map) {
        addSubscribe(mModel.searchRecommendCompany(map).subscribeWith(new CommonSubscriber<CompanySearchPage>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onCompanySearchFailure(message, errCode);
            }

            @Override
            protected void onSuccess(CompanySearchPage data) {
                mView.onCompanySearchSuccess(data);
            }
        }));
    }


    /**
     * 查询所有职位列表
     */
    public void queryPositionList(Map<String, String> map, final boolean isLoadMore) {
        // Uses the model's queryJobList, the same call as queryJobList below. The difference is
        // that the caller's isLoadMore travels to the view, so it can append a page instead of
        // replacing the list.
        addSubscribe(mModel.queryJobList(map).subscribeWith(new CommonSubscriber<JobPositionPage>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                // Unlike the search methods above, the tip flag is forwarded here, so the view
                // decides whether to show the failure.
                mView.onJobListFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(JobPositionPage data) {
                mView.onJobListSuccess(data, isLoadMore);
            }
        }));
    }

    /**
     * 查询首页招聘列表
     *
     * @param map
     */
    public void selectRecommendJobs(Map<String, Object> map, final boolean isLoadMore) {
        // The callback names onRemmendJobListSuccess and onRemmendJobListFailure are spelled this
        // way in IPersonalHomeView and must be kept to match it.
        addSubscribe(mModel.selectRecommendJobs(map).subscribeWith(new CommonSubscriber<JobPositionPage>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onRemmendJobListFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(JobPositionPage data) {
                // isLoadMore is passed through unchanged. With true the view gets a further page,
                // and with false it gets a first page.
                mView.onRemmendJobListSuccess(data, isLoadMore);
            }
        }));
    }

    /**
     * 查询简历模板信息
     */
    public void queryResumeInfo(int resumeId) {
        // The resumeId goes straight to the model. Failures report only message and errCode.
        addSubscribe(mModel.queryResumeInfo(resumeId).subscribeWith(new CommonSubscriber<ResumeInfoBean>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onResumeInfoFailure(message, errCode);
            }

            @Override
            protected void onSuccess(ResumeInfoBean data) {
                mView.onResumeInfoSuccess(data);
            }
        }));
    }

    /**
     * 查询职位详细信息
     */
    public void queryJobDetailInfo(Integer ggid, final Integer userId) {
        // Both IDs go to the model as they are. userId is only used in the request, never in the
        // callbacks.
        addSubscribe(mModel.queryJobDetailInfo(ggid, userId).subscribeWith(new CommonSubscriber<JobPositionInfo>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onJobDetailFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(JobPositionInfo data) {
                mView.onJobDetailSuccess(data);
            }
        }));
    }

    /**
     * This shares onJobDetailSuccess and onJobDetailFailure with queryJobDetailInfo and differs
     * only in the model method it calls. A view cannot tell which of the two produced a result.
     */
    public void queryJobDetailInfoNew(Integer ggid, final Integer userId) {
        addSubscribe(mModel.queryJobDetailInfoNew(ggid, userId).subscribeWith(new CommonSubscriber<JobPositionInfo>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onJobDetailFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(JobPositionInfo data) {
                mView.onJobDetailSuccess(data);
            }
        }));
    }
    /**
     * 查询职位列表
     */
    public void queryJobList(Map<String, String> map) {
        // Same request as queryPositionList, but without a load-more argument.
        addSubscribe(mModel.queryJobList(map).subscribeWith(new CommonSubscriber<JobPositionPage>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.onJobListFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(JobPositionPage data) {
                // The literal false means this path always reports a first page. For example,
                // queryJobList(map) yields onJobListSuccess(data, false), while
                // queryPositionList(map, true) yields onJobListSuccess(data, true).
                mView.onJobListSuccess(data, false);
            }
        }));
    }

    /**
     * 联系hr--获取电话
     */
    public void queryJobPhone(int id, int type) {
        // The id and type are passed to the model together. The phone number arrives as a plain
        // String for the view to use.
        addSubscribe(mModel.queryJobPhone(id, type).subscribeWith(new CommonSubscriber<String>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getJobPhoneFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(String data) {
                mView.getJobPhoneSuccess(data);
            }
        }));
    }

    /**
     * 查询任务列表
     */
    public void queryTaskList(int userId) {
        // The userId is sent to the model, and the view gets the single MakeTaskBean holding the
        // task data.
        addSubscribe(mModel.queryTaskList(userId).subscribeWith(new CommonSubscriber<MakeTaskBean>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getTaskListFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(MakeTaskBean data) {
                mView.getTaskListSuccess(data);
            }
        }));
    }

    /**
     * 查询人才的求职意向
     */
    public void selectUserWantByAccount(int userId) {
        // The response is a list, so the view receives every UserWantBean returned for the
        // account, and the failure callback includes tip.
        addSubscribe(mModel.selectUserWantByAccount(userId).subscribeWith(new CommonSubscriber<List<UserWantBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.selectUserWantByAccountFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<UserWantBean> data) {
                mView.selectUserWantByAccountSuccess(data);
            }
        }));
    }

    /**
     * The id goes to the model, and the success value is an Integer. It is handed to the view as a
     * boxed Integer, so the view receives whatever value the stream emits.
     */
    public void getTrainingMoney(int id) {
        addSubscribe(mModel.getTrainingMoney(id).subscribeWith(new CommonSubscriber<Integer>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getTrainingMoneyFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(Integer data) {
                mView.getTrainingMoneySuccess(data);
            }
        }));
    }


    //********************求职意向选择行业**************************//

    /**
     * 获取行业列表
     */
    public void getIndustryList() {
        // Takes no arguments and returns the top-level IndustryTypeBean list. searchIndustry below
        // returns only nested child entries.
        addSubscribe(mModel.getIndustryList().subscribeWith(new CommonSubscriber<List<IndustryTypeBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getIndustryListFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<IndustryTypeBean> data) {
                mView.getIndustryListSuccess(data);
            }
        }));
    }

    /**
     * 获取证书列表
     */
    public void getCredentialsByTree() {
        // Fetches the full credentials list as CredentialsByTreeBean entries.
        // quickCredentialsSearch returns the nested JobCredentialsListBean items instead.
        addSubscribe(mModel.getCredentialsByTree().subscribeWith(new CommonSubscriber<List<CredentialsByTreeBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getCredentialsByTreeFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<CredentialsByTreeBean> data) {
                mView.getCredentialsByTreeSuccess(data);
            }
        }));
    }

    /**
     * 搜索工作行业
     */
    public void searchIndustry(String name) {
        // A name search gives a flat list of IndustryTypeBean.ChildListBean, not the parent
        // industry objects. The view has to handle a different type than getIndustryList gives it.
        addSubscribe(mModel.searchIndustry(name).subscribeWith(new CommonSubscriber<List<IndustryTypeBean.ChildListBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.searchIndustryFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<IndustryTypeBean.ChildListBean> data) {
                mView.searchIndustrySuccess(data);
            }
        }));
    }


    /**
     * 快速搜索证书
     */
    public void quickCredentialsSearch(String name) {
        // Matches by name and returns CredentialsByTreeBean.JobCredentialsListBean items directly,
        // without their enclosing CredentialsByTreeBean.
        addSubscribe(mModel.quickCredentialsSearch(name).subscribeWith(new CommonSubscriber<List<CredentialsByTreeBean.JobCredentialsListBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.quickCredentialsSearchFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<CredentialsByTreeBean.JobCredentialsListBean> data) {
                mView.quickCredentialsSearchSuccess(data);
            }
        }));
    }

    /**
     * 获取所有的职业
     */
    public void getPositionList() {
        // Loads every PositionListBean. The search below returns entries from two nesting levels
        // further down.
        addSubscribe(mModel.getPositionList().subscribeWith(new CommonSubscriber<List<PositionListBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getPositionListFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<PositionListBean> data) {
                mView.getPositionListSuccess(data);
            }
        }));
    }


    /**
     * 搜索工作职业
     */
    public void searchPosition(String name) {
        // The result type is PositionListBean.ListBean.ListBeanX. The view gets those innermost
        // entries directly, not the full PositionListBean.
        addSubscribe(mModel.searchPosition(name).subscribeWith(new CommonSubscriber<List<PositionListBean.ListBean.ListBeanX>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.searchPositionFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<PositionListBean.ListBean.ListBeanX> data) {
                mView.searchPositionSuccess(data);
            }
        }));
    }

    /**
     * Failures report only message and errCode here, unlike the neighbouring methods that also
     * forward tip.
     */
    public void queryCityList() {
        addSubscribe(mModel.queryCityList().subscribeWith(new CommonSubscriber<CityInfoResponse>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.queryCityListFailure(message, errCode);
            }

            @Override
            protected void onSuccess(CityInfoResponse data) {
                mView.queryCityListSuccess(data);
            }
        }));
    }

    //生成用户二维码

    /**
     * 二维码接口
     */
    public void getQRCode(Map<String, Object> map) {
        // The request parameters are a Map<String, Object>, and the success result is an
        // ImageUploadBean rather than raw image data.
        addSubscribe(mModel.getQRCode(map).subscribeWith(new CommonSubscriber<ImageUploadBean>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getQRCodeFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(ImageUploadBean data) {
                mView.getQRCodeSuccess(data);
            }
        }));
    }

    /**
     * 获取省市区信息
     */
    public void queryProvinceAndCity() {
        // Takes no arguments, and success delivers the List<ProvinceAndCityBean> to
        // getProvinceAndCitySuccess. This is a separate request from queryCityList, with a
        // different response type and callbacks.
        addSubscribe(mModel.queryProvinceAndCity().subscribeWith(new CommonSubscriber<List<ProvinceAndCityBean>>() {
            @Override
            protected void onFail(String message, int errCode, boolean tip) {
                mView.getProvinceAndCityFailure(message, errCode, tip);
            }

            @Override
            protected void onSuccess(List<ProvinceAndCityBean> data) {
                mView.getProvinceAndCitySuccess(data);
            }
        }));
    }
}
