/*
 * Turns each job-search screen request into one asynchronous call on a JobSearchApi model and
 * routes the outcome back to a JobSearchView. Every load method follows the same path: call a
 * model method, subscribe an anonymous ApiObserver with subscribeWith, and pass the returned
 * observer to addDisposable. onSuccess forwards the result to a view display method. onFailure
 * forwards the message, the code and, in most methods, the network flag to a matching view failure
 * callback. The class keeps no state of its own between calls; every method reads the inherited
 * model and view that the constructor hands to attachView.
 */
package app.employment.presenter;

import androidx.annotation.NonNull;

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

import app.base.BasePresenter;
import employment.api.JobSearchApi;
import app.employment.network.ApiObserver;
import app.employment.ui.JobSearchView;

import java.util.List;
import java.util.Map;

/**
 * The generic arguments give the inherited model the type JobSearchApi and the inherited view the
 * type JobSearchView, so every method calls model.get… and view.show… directly, with no cast.
 */
public class EmploymentPresenter extends BasePresenter<JobSearchApi, JobSearchView> {

    public EmploymentPresenter(JobSearchView view) {
        // A fresh JobSearchApi is built for each presenter, so presenters created through this
        // constructor never share one model instance.
        attachView(view, new JobSearchApi());
    }

    public void loadCredentialsTree() {
        // Takes no parameters and fetches the whole credentials tree. The nested
        // JobCredentialsListBean type is what loadJobCredentials returns for a single key.
        addDisposable(model.getCredentialsTree().subscribeWith(new ApiObserver<List<CredentialsByTreeBean>>() {
            @Override
            public void onSuccess(@NonNull List<CredentialsByTreeBean> credentialsByTreeBeans) {
                view.showCredentials(credentialsByTreeBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                // All three failure values go to a callback dedicated to credentials, so this
                // failure can be told apart from the other load failures on the same view.
                view.onCredentialsFailed(msg, code, network);
            }
        }));

    }

    public void loadIndustryTypes() {
        // Fetches the top-level industries only. The children of one industry come from
        // loadIndustryChildren, whose result type is IndustryTypeBean.ChildListBean.
        addDisposable(model.getIndustryTypes().subscribeWith(new ApiObserver<List<IndustryTypeBean>>() {
            @Override
            public void onSuccess(@NonNull List<IndustryTypeBean> industryTypeBeans) {
                view.showIndustries(industryTypeBeans);
            }


            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onIndustriesFailed(msg, code, network);
            }
        }));
    }

    public void loadPositionList() {
        // Fetches every position list, with no key. loadPositionListBeans fetches the innermost
        // ListBeanX level of the same bean for a single key.
        addDisposable(model.getPositionListAll().subscribeWith(new ApiObserver<List<PositionListBean>>() {
            @Override
            public void onSuccess(@NonNull List<PositionListBean> positionListBeans) {
                view.showPositionList(positionListBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onPositionListFailed(msg, code, network);
            }
        }));
    }

    public void loadCityInfo() {
        // Unlike most methods here, a failure goes to the general showError rather than a
        // dedicated callback. The network flag is dropped, so the view receives only the message
        // and the code.
        addDisposable(model.getCityInfoResponse().subscribeWith(new ApiObserver<CityInfoResponse>() {
            @Override
            public void onSuccess(@NonNull CityInfoResponse cityInfoResponse) {
                view.showCityInfo(cityInfoResponse);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.showError(msg, code);
            }
        }));
    }

    public void loadUserWants(int userId) {
        // The userId is passed to the model unchanged. The presenter does no range or sign check,
        // so validating it is left to the caller or the model.
        addDisposable(model.getUserWants(userId).subscribeWith(new ApiObserver<List<UserWantBean>>() {
            @Override
            public void onSuccess(@NonNull List<UserWantBean> userWantBeans) {
                view.showUserWants(userWantBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onUserWantsFailed(msg, code, network);
            }
        }));
    }

    public void addHistory(Map<String, String> map) {
        // Both callbacks are empty. The returned string is discarded, and a failure makes no view
        // call. A caller therefore gets no signal either way about whether the history entry was
        // recorded. The map goes to the model as it is.
        addDisposable(model.addHistory(map).subscribeWith(new ApiObserver<String>() {
            @Override
            public void onSuccess(@NonNull String s) {

            }

            @Override
            public void onFailure(String msg, int code, boolean network) {

            }
        }));
    }

    public void loadQuickSearch(String key) {
        // The search key is forwarded unchanged, so an empty or null key reaches the model as it
        // is. On failure only the message and code reach onQuickSearchFailed; the network flag is
        // dropped.
        addDisposable(model.getQuickSearchInfo(key).subscribeWith(new ApiObserver<List<SearchQuickInfo>>() {
            @Override
            public void onSuccess(@NonNull List<SearchQuickInfo> searchQuickInfos) {
                view.showQuickSearch(searchQuickInfos);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onQuickSearchFailed(msg, code);
            }
        }));
    }

    public void loadMakeTask(int userId) {
        addDisposable(model.getMakeTask(userId).subscribeWith(new ApiObserver<MakeTaskBean>() {
            @Override
            public void onSuccess(@NonNull MakeTaskBean makeTaskBean) {
                view.showMakeTask(makeTaskBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onMakeTaskFailed(msg, code, network);
            }
        }));
    }

    public void loadCompanySearch(Map<String, String> map) {
        // Shares both view callbacks with loadCompanySearchByObject. The two differ only in the
        // map value type and in the model method, getCompanySearchPage here and
        // getCompanySearchPageByMap there. The view therefore cannot tell which method produced a
        // given page.
        addDisposable(model.getCompanySearchPage(map).subscribeWith(new ApiObserver<CompanySearchPage>() {
            @Override
            public void onSuccess(CompanySearchPage companySearchPage) {
                view.showCompanySearch(companySearchPage);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onCompanySearchFailed(msg, code);
            }
        }));
    }

    /**
     * The type is forwarded unchanged to getSearchFilters.
     */
    public void loadSearchFilters(int type) {
        addDisposable(model.getSearchFilters(type).subscribeWith(new ApiObserver<List<SearchFilterBean>>() {
            @Override
            public void onSuccess(@NonNull List<SearchFilterBean> filterBeans) {
                view.showFilters(filterBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                // The network flag is dropped here, so onFiltersFailed receives only the message
                // and the code.
                view.onFiltersFailed(msg, code);
            }
        }));
    }

    public void loadIndustryChildren(String key) {
        // The key selects which industry's children to fetch and is passed unchanged. Successful
        // results go to showIndustryChildren.
        addDisposable(model.getIndustryChildren(key).subscribeWith(new ApiObserver<List<IndustryTypeBean.ChildListBean>>() {
            @Override
            public void onSuccess(@NonNull List<IndustryTypeBean.ChildListBean> childListBeans) {
                view.showIndustryChildren(childListBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                // A failure is reported through showEmpty rather than a failure-named callback,
                // and all three values are passed on.
                view.showEmpty(msg, code, network);
            }

        }));
    }

    public void loadProvinceAndCities() {
        // Takes no parameters. Provinces and their cities arrive together as one list of
        // ProvinceAndCityBean and go straight to showCities.
        addDisposable(model.getProvinceAndCities().subscribeWith(new ApiObserver<List<ProvinceAndCityBean>>() {
            @Override
            public void onSuccess(@NonNull List<ProvinceAndCityBean> provinceAndCityBeans) {
                view.showCities(provinceAndCityBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onCitiesFailed(msg, code, network);
            }
        }));
    }

    public void loadJobCredentials(String key) {
        // The key is forwarded unchanged. The result is a list of the nested
        // JobCredentialsListBean type, the same type nested inside the tree that
        // loadCredentialsTree fetches.
        addDisposable(model.getJobCredentials(key).subscribeWith(new ApiObserver<List<CredentialsByTreeBean.JobCredentialsListBean>>() {
            @Override
            public void onSuccess(@NonNull List<CredentialsByTreeBean.JobCredentialsListBean> credentialsListBeans) {
                view.showJobCredentials(credentialsListBeans);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onJobCredentialsFailed(msg, code, network);
            }
        }));
    }

    public void loadCompanySearchByObject(Map<String, Object> map) {
        // Same flow as loadCompanySearch but takes Object values, so the map can carry non-string
        // values for getCompanySearchPageByMap.
        addDisposable(model.getCompanySearchPageByMap(map).subscribeWith(new ApiObserver<CompanySearchPage>() {
            @Override
            public void onSuccess(CompanySearchPage companySearchPage) {
                view.showCompanySearch(companySearchPage);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onCompanySearchFailed(msg, code);
            }
        }));
    }

    /**
     * Behaves the same as the two-argument overload called with load set to false. Both use
     * getJobPositionPage and report failures through onJobSearchFailed.
     */
    public void loadJobPositionPage(Map<String, String> map) {
        addDisposable(model.getJobPositionPage(map).subscribeWith(new ApiObserver<JobPositionPage>() {
            @Override
            public void onSuccess(@NonNull JobPositionPage jobPositionPage) {
                view.showMoreJobPositions(jobPositionPage, false);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onJobSearchFailed(msg, code, network);
            }
        }));
    }

    public void loadJobPositionPage(Map<String, String> map, final boolean load) {
        // load must be final because the anonymous observer captures it. It is not sent with the
        // request and only reaches showMoreJobPositions on success. For example, a call with load
        // true yields showMoreJobPositions(page, true).
        addDisposable(model.getJobPositionPage(map).subscribeWith(new ApiObserver<JobPositionPage>() {
            @Override
            public void onSuccess(@NonNull JobPositionPage jobPositionPage) {
                view.showMoreJobPositions(jobPositionPage, load);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onJobSearchFailed(msg, code, network);
            }
        }));
    }

    public void loadJobPositionPageByFilter(Map<String, String> map) {
        // Calls getJobPositionPageByFilter and hands the page to showMorePositions, which takes no
        // load flag. A failure drops the network flag, so onFilteredPositionsFailed receives only
        // the message and the code.
        addDisposable(model.getJobPositionPageByFilter(map).subscribeWith(new ApiObserver<JobPositionPage>() {
            @Override
            public void onSuccess(@NonNull JobPositionPage jobPositionPage) {
                view.showMorePositions(jobPositionPage);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onFilteredPositionsFailed(msg, code);
            }
        }));
    }

    /**
     * The code argument is not sent with the request. It is captured and handed back unchanged to
     * onCollectResult together with the count, e.g. a call with code 2 yields
     * onCollectResult(n, 2).
     */
    public void collectJob(Map<String, String> map, final int code) {
        // The map is passed to insertCollect unchanged. The Integer it emits on success is what
        // becomes the first argument of onCollectResult.
        addDisposable(model.insertCollect(map).subscribeWith(new ApiObserver<Integer>() {
            @Override
            public void onSuccess(@NonNull Integer integer) {
                view.onCollectResult(integer, code);
            }

            // Inside onFailure, the parameter named code shadows the method's own code argument.
            // So onCollectFailed receives the failure code, never the value the caller passed in.
            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onCollectFailed(msg, code);
            }
        }));
    }

    /**
     * Unlike loadJobPositionPage, this takes Object map values and calls getJobPositionPageByMap.
     * Results go to showJobPositions and failures to onCategoryPositionsFailed.
     */
    public void loadJobPositionsWithFlag(Map<String, Object> map, final boolean load) {
        addDisposable(model.getJobPositionPageByMap(map).subscribeWith(new ApiObserver<JobPositionPage>() {
            @Override
            public void onSuccess(@NonNull JobPositionPage jobPositionPage) {
                // load is captured from the argument, so it is only echoed back to
                // showJobPositions on success and does not affect the request.
                view.showJobPositions(jobPositionPage, load);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onCategoryPositionsFailed(msg, code, network);
            }
        }));

    }

    public void loadResumeInfo(int userId) {
        // The userId is forwarded unchanged to getResumeInfoById. On failure the network flag is
        // dropped, so onResumeInfoFailed receives only the message and the code.
        addDisposable(model.getResumeInfoById(userId).subscribeWith(new ApiObserver<ResumeInfoBean>() {
            @Override
            public void onSuccess(@NonNull ResumeInfoBean resumeInfoBean) {
                view.showResumeInfo(resumeInfoBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onResumeInfoFailed(msg, code);
            }
        }));
    }

    public void loadJobPositionInfo(Integer positionId, Integer userId) {
        // Shares showJobPositionInfo and onJobDetailFailed with loadJobPositionDetail, which
        // differs only in calling getJobPositionInfoByPair. The view cannot tell which of the two
        // produced a result. Both Integer ids are passed unchanged, so a null id is not caught
        // here.
        addDisposable(model.getJobPositionInfo(positionId, userId).subscribeWith(new ApiObserver<JobPositionInfo>() {
            @Override
            public void onSuccess(@NonNull JobPositionInfo jobPositionInfo) {
                view.showJobPositionInfo(jobPositionInfo);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onJobDetailFailed(msg, code, network);
            }
        }));
    }

    public void loadJobPositionDetail(Integer positionId, Integer userId) {
        // Both ids go to getJobPositionInfoByPair in the order positionId, userId. Swapping the
        // arguments at a call site would not be caught, because both have the same type.
        addDisposable(model.getJobPositionInfoByPair(positionId, userId).subscribeWith(new ApiObserver<JobPositionInfo>() {
            @Override
            public void onSuccess(@NonNull JobPositionInfo jobPositionInfo) {
                view.showJobPositionInfo(jobPositionInfo);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onJobDetailFailed(msg, code, network);
            }
        }));
    }

    public void loadPositionListBeans(String key) {
        // The key is forwarded unchanged. The result is the innermost ListBeanX level of
        // PositionListBean, delivered as a flat list to showPositionItems.
        addDisposable(model.getPositionListBeans(key).subscribeWith(new ApiObserver<List<PositionListBean.ListBean.ListBeanX>>() {
            @Override
            public void onSuccess(@NonNull List<PositionListBean.ListBean.ListBeanX> positionListList) {
                view.showPositionItems(positionListList);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onPositionItemsFailed(msg, code, network);
            }
        }));
    }

    /**
     * The phone number string goes to onPhoneNumber exactly as received.
     */
    public void loadJobPhone(int jobsUserId, int accountId) {
        // The two ids go to getJobPhone in the order jobsUserId, accountId. Both are ints, so an
        // order mix-up at a call site compiles without complaint.
        addDisposable(model.getJobPhone(jobsUserId, accountId).subscribeWith(new ApiObserver<String>() {
            @Override
            public void onSuccess(@NonNull String s) {
                view.onPhoneNumber(s);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onContactFailed(msg, code, network);
            }
        }));
    }

    public void loadTrainingMoney(int userId) {
        // The userId is forwarded unchanged. The Integer emitted on success goes straight to
        // onTrainingMoney, and a failure passes all three values to onTrainingMoneyFailed.
        addDisposable(model.getTrainingMoney(userId).subscribeWith(new ApiObserver<Integer>() {
            @Override
            public void onSuccess(@NonNull Integer integer) {
                view.onTrainingMoney(integer);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onTrainingMoneyFailed(msg, code, network);
            }
        }));
    }

    public void loadPcQrCode(Map<String, Object> map) {
        // The map takes Object values and goes to getPcQrCode unchanged. The result arrives as an
        // ImageUploadBean and is passed to onQrCode without inspection.
        addDisposable(model.getPcQrCode(map).subscribeWith(new ApiObserver<ImageUploadBean>() {
            @Override
            public void onSuccess(@NonNull ImageUploadBean imageUploadBean) {
                view.onQrCode(imageUploadBean);
            }

            @Override
            public void onFailure(String msg, int code, boolean network) {
                view.onQrCodeFailed(msg, code, network);
            }

        }));
    }
}
