/*
 * Shows a paged, endlessly scrolling list of part-time teaching jobs and opens a detail screen for
 * a tapped job. loadData and the LoadSir reload action both call requestJobList, which sends the
 * current page number and filter fields, encrypted, to the presenter. The presenter answers
 * through the JobSearchView callbacks. Returned rows are appended by showMoreJobPositions, while
 * showEmpty ends paging and, on the first page only, picks a status view. The adapter is built
 * lazily by getAdapter, whose load-more listener advances pageNum; most other view callbacks are
 * handed to JobSearchHelper together with this activity.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.AdapterAnimation;
import app.employment.adapter.EmploymentAdapter;
import app.employment.ui.JobSearchHelper;
import app.employment.ui.JobSearchView;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.presenter.EmploymentPresenter;
import app.employment.util.AppHelper;
import app.util.CryptoUtils;

import com.aldelia.eduol.base.BaseSimpleRefreshActivity;
import com.aldelia.eduol.feature.employment.bean.CityInfoResponse;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.CredentialsByTreeBean;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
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
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教师兼职岗位
 */
public class TeacherPartTimeJobActivity extends BaseSimpleRefreshActivity<EmploymentPresenter> implements JobSearchView {

    /**
     * Page number sent as pageNum, starting at 1; only the load-more listener changes it, by
     * incrementing before each further request, and nothing in this class resets it.
     */
    public int pageNum = 1;
    public int startPage = 1;
    /**
     * Rows requested per page; buildItems turns a page of up to 20 rows into up to 40 adapter
     * items.
     */
    public final int pageSize = 20;

    /**
     * Every row received by showMoreJobPositions, in arrival order; openJobDetail builds its own
     * list from the adapter instead of reading this one.
     */
    public List<JobPositionInfo> jobPositions = new ArrayList<>();// 岗位信息
    /**
     * Sent unchanged with each request; nothing in this class assigns it.
     */
    public int searchType=1;
    /**
     * Filter ids sent with each request, all defaulting to 0.
     */
    public int educationId = 0;
    public int experienceId = 0;
    public int salaryId = 0;
    public int credentialsId = 0;
    public int industryId = 0;
    public int sizeId = 0;
    /**
     * Handled apart from the other ids: while it is 0 the request carries a fixed position name
     * instead of a postId.
     */
    public int postId = 0;
    /**
     * Sent as is with each request, empty by default.
     */
    public String cityName = "";
    public int currentPosition;
    /**
     * Sent unchanged with each request; nothing in this class assigns it.
     */
    public int recruitType=2;
    /**
     * Wraps the refresh layout trl to swap between loading, empty, error and content views; it is
     * created in initExtras, so showMoreJobPositions and showEmpty depend on that having run.
     */
    public LoadService loadService;

    /**
     * Null until the first getAdapter call; read it through getAdapter so the RecyclerView and
     * listeners are set up first.
     */
    public EmploymentAdapter adapter;


    @Override
    public void initExtras() {
        // This getAdapter call also builds the adapter and binds it to rv before any data arrives.
        getAdapter().openLoadAnimation(new AdapterAnimation());
        setTitle("教师兼职");

        // The reload listener shows the loading view, then repeats the request with the unchanged
        // pageNum and filters.
        loadService = LoadSir.getDefault().register(trl, (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            requestJobList();
        });
    }

    @Override
    public void loadData() {
        // Requests whatever page pageNum points at, which is page 1 on the first load.
        requestJobList();
    }

    /**
     * Example: on the second page with no filters and no postId, the map holds pageNum 2, pageSize
     * 20, searchType 1, recruitType 2, every filter id 0, positionName 教师 and an empty cityName,
     * plus userId when logged in.
     */
    private void requestJobList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("searchType", searchType);
        params.put("educationId", educationId);
        params.put("experienceId", experienceId);
        params.put("salaryId", salaryId);
        params.put("credentialsId", credentialsId);
        params.put("industryId", industryId);
        params.put("recruitType", recruitType);
        params.put("sizeId", sizeId);
        if (postId != 0) {
            params.put("postId", postId);
        } else {
            params.put("positionName", "教师");
        }
        params.put("cityName", cityName);
        // Anonymous requests omit the userId key entirely rather than sending a placeholder.
        if (AppHelper.isLoggedIn()) {
            params.put("userId", AppHelper.getUserId());
        }
        // The whole map is encrypted before it reaches the presenter, so every key must be added
        // before this call.
        presenter.loadJobPositionPage(CryptoUtils.encryptParams(params),false);
    }

    @Override
    public void showMoreJobPositions(JobPositionPage jobPositionPage, boolean noResult) {
        loadService.showSuccess();
        jobPositions.addAll(jobPositionPage.getRows());
        getAdapter().addData(buildItems(jobPositionPage.getRows()));
        getAdapter().loadMoreComplete();
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void showEmpty(String emptyTip, int emptyRes, boolean ignoreEmpty) {
        // Paging stops on any empty or failed answer, whatever page it came for.
        getAdapter().loadMoreEnd();

        // Rows already shown are kept on later pages; only a first-page failure replaces the list
        // with a status view. Example: ignoreEmpty true gives the network error view; otherwise
        // emptyRes 102 gives the empty view and any other value the error view.
        if (isFirstPage) {
            if (ignoreEmpty) {
                loadService.showCallback(NetworkErrorCallback.class);
            } else {
                if (emptyRes == 102) {
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        }
    }

    /**
     * Adapter positions also count separator items, so the tapped position is translated into an
     * index within a job-only list. Example: items [A, separator, B, separator] and a tap at
     * position 2 give the list [A, B] and index 1.
     */
    private void openJobDetail(int position) {
        ArrayList<JobPositionInfo> jobPositions = new ArrayList<>();
        int position2 = 0;

        // 过滤掉Span数据
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            // Type 0 items carry a job; type 2 separators are skipped.
            if (getAdapter().getData().get(i).getItemType() == 0) {
                jobPositions.add(getAdapter().getItem(i).getJobPositionInfo());
            }
        }

        // 计算出真实的下标
        for (int i = 0; i < jobPositions.size(); i++) {
            // Matching is by id, so with duplicate ids the first match wins, and if none matches
            // the index stays 0.
            if (getAdapter().getItem(position).getJobPositionInfo().getId() == jobPositions.get(i).getId()) {
                position2 = i;
                break;
            }
        }

        Intent intent = new Intent(activityContext, JobDetailActivity.class);
        // The detail screen receives the full job list plus the index, not just the tapped job.
        intent.putExtra("data", jobPositions);
        intent.putExtra("position", position2);
        activityContext.startActivity(intent);
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }



    /**
     * These callbacks do no work here: each passes this activity and its arguments to the
     * JobSearchHelper method of the same name, so their effect lives in that helper.
     */
    @Override
    public void showIndustries(List<IndustryTypeBean> industryTypeBeans) {
        JobSearchHelper.showIndustries(this,industryTypeBeans);
    }

    @Override
    public void showIndustryChildren(List<IndustryTypeBean.ChildListBean> industryTypeBeans) {
        JobSearchHelper.showIndustryChildren(this,industryTypeBeans);
    }

    @Override
    public void showPositionList(List<PositionListBean> positionListBeans) {
        JobSearchHelper.showPositionList(this,positionListBeans);
    }

    @Override
    public void showPositionItems(List<PositionListBean.ListBean.ListBeanX> positionListBeans) {
        JobSearchHelper.showPositionItems(this,positionListBeans);
    }

    @Override
    public void showUserWants(List<UserWantBean> userWantBeans) {
        JobSearchHelper.showUserWants(this,userWantBeans);
    }

    @Override
    public void showFilters(List<SearchFilterBean> filterBeans) {
        JobSearchHelper.showFilters(this,filterBeans);
    }


    @Override
    public void showQuickSearch(List<SearchQuickInfo> filterBeans) {
        JobSearchHelper.showQuickSearch(this,filterBeans);
    }

    @Override
    public void showMorePositions(JobPositionPage jobPositionPage) {
        JobSearchHelper.showMorePositions(this,jobPositionPage);
    }

    @Override
    public void showCities(List<ProvinceAndCityBean> provinceAndCityBeans) {
        JobSearchHelper.showCities(this,provinceAndCityBeans);
    }

    @Override
    public void onCollectResult(Integer integer, int totalCount) {
        JobSearchHelper.onCollectResult(this,integer,totalCount);
    }

    @Override
    public void onTrainingMoney(Integer integer) {
        JobSearchHelper.onTrainingMoney(this,integer);
    }

    @Override
    public void showCredentials(List<CredentialsByTreeBean> credentialsByTreeBeans) {
        JobSearchHelper.showCredentials(this,credentialsByTreeBeans);
    }

    @Override
    public void showJobCredentials(List<CredentialsByTreeBean.JobCredentialsListBean> childListBeans) {
        JobSearchHelper.showJobCredentials(this,childListBeans);
    }

    @Override
    public void onQrCode(ImageUploadBean childListBeans) {
        JobSearchHelper.onQrCode(this,childListBeans);
    }

    @Override
    public void showResult(Object childListBeans) {
        JobSearchHelper.showResult(this,childListBeans);
    }

    @Override
    public void showMakeTask(MakeTaskBean childListBeans) {
        JobSearchHelper.showMakeTask(this,childListBeans);
    }

    @Override
    public void showCityInfo(CityInfoResponse childListBeans) {
        JobSearchHelper.showCityInfo(this,childListBeans);
    }

    @Override
    public void showCompanySearch(CompanySearchPage childListBeans) {
        JobSearchHelper.showCompanySearch(this,childListBeans);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean childListBeans) {
        JobSearchHelper.showResumeInfo(this,childListBeans);
    }

    /**
     * Unlike showMoreJobPositions, which appends rows itself, this page callback is delegated.
     */
    @Override
    public void showJobPositions(JobPositionPage jobPositionPage, boolean noResult) {
        JobSearchHelper.showJobPositions(this,jobPositionPage,noResult);
    }

    @Override
    public void showJobPositionInfo(JobPositionInfo jobPositionPage) {
        JobSearchHelper.showJobPositionInfo(this,jobPositionPage);
    }

    @Override
    public void onResumeInfoFailed(String msg, int status) {
        JobSearchHelper.onResumeInfoFailed(this,msg,status);
    }

    @Override
    public void onIndustriesFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onIndustriesFailed(this,msg,status,retry);
    }

    @Override
    public void onJobSearchFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onJobSearchFailed(this,msg,status,retry);
    }

    @Override
    public void onCategoryPositionsFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onCategoryPositionsFailed(this,msg,status,retry);
    }

    @Override
    public void onJobDetailFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onJobDetailFailed(this,msg,status,retry);
    }

    @Override
    public void onCredentialsFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onCredentialsFailed(this,msg,status,retry);
    }

    @Override
    public void onFiltersFailed(String msg, int status) {
        JobSearchHelper.onFiltersFailed(this,msg,status);
    }

    @Override
    public void onCollectFailed(String msg, int status) {
        JobSearchHelper.onCollectFailed(this,msg,status);
    }

    @Override
    public void onCitiesFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onCitiesFailed(this,msg,status,retry);
    }

    @Override
    public void onContactFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onContactFailed(this,msg,status,retry);
    }

    @Override
    public void onPhoneNumber(String msg) {
        JobSearchHelper.onPhoneNumber(this,msg);
    }

    /**
     * The one callback whose helper method has a different name: showSuccess is routed to
     * showStatus.
     */
    @Override
    public void showSuccess(String msg, int status) {
        JobSearchHelper.showStatus(this,msg,status);
    }

    @Override
    public void onFilteredPositionsFailed(String msg, int status) {
        JobSearchHelper.onFilteredPositionsFailed(this,msg,status);
    }

    @Override
    public void onCompanySearchFailed(String msg, int status) {
        JobSearchHelper.onCompanySearchFailed(this,msg,status);
    }

    @Override
    public void showAlert(String msg, int status, boolean retry) {
        JobSearchHelper.showAlert(this,msg,status,retry);
    }

    @Override
    public void onPositionItemsFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onPositionItemsFailed(this,msg,status,retry);
    }

    @Override
    public void onTrainingMoneyFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onTrainingMoneyFailed(this,msg,status,retry);
    }

    @Override
    public void showWarning(String msg, int status, boolean retry) {
        JobSearchHelper.showWarning(this,msg,status,retry);
    }

    @Override
    public void onQrCodeFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onQrCodeFailed(this,msg,status,retry);
    }

    @Override
    public void showError(String msg, int status) {
        JobSearchHelper.showError(this,msg,status);
    }

    @Override
    public void onPositionListFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onPositionListFailed(this,msg,status,retry);
    }

    @Override
    public void onJobCredentialsFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onJobCredentialsFailed(this,msg,status,retry);
    }



    @Override
    public void onUserWantsFailed(String msg, int status, boolean retry) {
        JobSearchHelper.onUserWantsFailed(this,msg,status,retry);
    }

    @Override
    public EmploymentAdapter getAdapter() {
        if (adapter == null) {
            // 增加布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);

            adapter = new EmploymentAdapter(null);
            // 设置适配器
            adapter.bindToRecyclerView(rv);
            adapter.setPreLoadNumber(1);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Only type 0 job items react; taps on type 2 separators fall into the empty case,
                // and other types match no case.
                switch (getAdapter().getItemViewType(position)) {
                    case 0:
                        // A second tap in quick succession is dropped, so one gesture does not
                        // open the detail screen twice.
                        if (!AppHelper.isDoubleClick()) {
                            openJobDetail(position);
                        }
                        break;

                    case 2:
                        break;
                }
            });

            // Clearing isFirstPage here is what stops showEmpty from covering rows already on
            // screen when a later page comes back empty or fails.
            adapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                ++pageNum;
                requestJobList();
            }, rv);
        }

        return adapter;
    }

    /**
     * 构建数据
     */
    private List<EmploymentLocalBean> buildItems(List<JobPositionInfo> jobPositionInfos) {
        List<EmploymentLocalBean> items = new ArrayList<>();
        for (JobPositionInfo jobPositionInfo : jobPositionInfos) {
            // Each job is followed by a type 2 separator, so n jobs become 2n items; openJobDetail
            // relies on the item type to filter the separators out again.
            items.add(new EmploymentLocalBean(0, jobPositionInfo));
            items.add(new EmploymentLocalBean(2));
        }
        return items;
    }
}
