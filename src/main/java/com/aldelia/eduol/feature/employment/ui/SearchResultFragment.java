/*
 * Shows paged search results for either job positions or companies, chosen by the searchType
 * argument (1 for positions, any other value for companies). initData sets up the list, the
 * load-more listener and a LoadSir placeholder around the refresh layout, then calls
 * loadPage(false), which clears the list and asks the presenter for page 1 with encrypted
 * parameters. The JobSearchView callbacks append the returned rows, stop the refresh animations
 * and turn off load-more once the last page is reached; code 102 is treated as no more data.
 * Filters set through setFilters only take effect on the next loadPage call.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanySearchInfo;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import app.base.BaseFragment;
import app.employment.adapter.CompanySearchAdapter;
import app.employment.adapter.JobPositionAdapter2;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.presenter.EmploymentPresenter;
import app.employment.ui.JobSearchView;
import app.employment.util.AppHelper;
import app.employment.util.StringUtils2;
import app.util.CryptoUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment extends BaseFragment<EmploymentPresenter> implements JobSearchView {

    public static final String TAG = "SearchResultFragment";

    /**
     * Only the value 1 selects the position path; any other value falls into the company branches
     * of initData, loadPage, putFilters and setSearchKey's reload.
     */
    public int searchType;  //1职位  2 公司
    public String searchKey;

    @BindView(R.id.search_result_refresh) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_result_rv) public RecyclerView mResultRv;

    public LoadService loadService;

    public JobPositionAdapter2 jobAdapter;
    public CompanySearchAdapter companyAdapter;

    /**
     * Each filter id uses -1 as not set, and putFilters leaves a field out of the request while it
     * is -1.
     */
    public int educationId= -1;
    public int experienceId= -1;
    public int salaryId= -1;
    public int credentialsId= -1;
    public int industryId= -1;
    public int sizeId= -1;

    /**
     * This is a 1-based page index: loadPage(false) resets it to 1 and loadPage(true) adds 1
     * before the request, so after two load-mores it is 3.
     */
    public int pageNum = 1;
    public final int pageSize = 10;

    /**
     * These lists are handed to the adapters at construction and changed in place, so each change
     * is followed by notifyDataSetChanged.
     */
    public List<JobPositionInfo> jobList = new ArrayList<>();
    public List<CompanySearchInfo> companyList = new ArrayList<>();

    public void resetFilters()
    {
        this.educationId= -1;
        this.experienceId= -1;
        this.salaryId= -1;
        this.credentialsId= -1;
        this.industryId= -1;
        this.sizeId= -1;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without arguments searchType stays 0 and searchKey stays null, so the company path is
        // used.
        if (getArguments() != null){
            searchType = getArguments().getInt("searchType",1);
            searchKey = getArguments().getString("searchKey");
        }
        // Pull-to-refresh is turned off; paging happens only through load-more.
        refreshLayout.setEnableRefresh(false);
        //上拉加载下一页
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadPage(true);
        });

        //填充recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        mResultRv.setLayoutManager(layoutManager);
        // Only one of the two adapters is created, and setSearchKey later derives searchType from
        // whichever adapter is non-null, so the type cannot switch after this point.
        if (searchType==1)
        {
            //填充适配器（职位）
            jobAdapter = new JobPositionAdapter2(jobList);
            mResultRv.setAdapter(jobAdapter);
            jobAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                // The whole loaded jobList is sent together with the tapped index, so the detail
                // screen receives every position loaded so far.
                intent.putExtra("data", (Serializable) jobList);
                intent.putExtra("position", position);
                appContext.startActivity(intent);
            });
        }
        else
        {
            //填充适配器（公司）
            companyAdapter = new CompanySearchAdapter(companyList);
            mResultRv.setAdapter(companyAdapter);
            companyAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
        }

        //上下占位
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                setSearchKey(searchKey);
            }
        });

        // This call must come after loadService is assigned, because loadPage(false) shows the
        // loading callback on it.
        loadPage(false);
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.search_result_fragment;
    }

    //设置筛选条件
    public void setFilters(int educationId,int experienceId,int salaryId,int credentialsId,int industryId,int sizeId)
    {
        // All six fields are overwritten right after the reset, so a caller passes -1 for any
        // filter it wants cleared.
        resetFilters();
        this.educationId = educationId;
        this.experienceId= experienceId;
        this.salaryId= salaryId;
        this.credentialsId=credentialsId;
        this.industryId= industryId;
        this.sizeId=sizeId;
    }

    //更新搜索条件
    public void setSearchKey(String key)
    {
        // A reload starts only once initData has created an adapter; before that the key is just
        // stored and is used by the first loadPage.
        this.searchKey= key;
        if (jobAdapter != null)
        {
            searchType=1;
            loadPage(false);
        }
        else if (companyAdapter != null)
        {
            searchType=2;
            loadPage(false);
        }
    }

    //获取
    private String getCityName() {
        //判断是否有选择的按城市
        String select=  MMKV.defaultMMKV().decodeString("MMKV_SELECT_CITY_NAME");
        // A city the user picked takes precedence over the located city; otherwise the located
        // city is returned as stored.
        if (!StringUtils2.isEmpty(select))
        {
            return select;
        }
        //判断是否有定位的城市
        String mine=  MMKV.defaultMMKV().decodeString("LOCATION_CITY_NAME");
        return mine;
    }

    /**
     * With more true it requests the next page and keeps the rows already shown; with false it
     * clears the current list, shows the loading placeholder, resets pageNum to 1 and re-enables
     * load-more before requesting.
     */
    private void loadPage(boolean more) {
        if (more) {
            pageNum += 1;
        } else {
            if (this.searchType==1)
            {
                jobList.clear();
                jobAdapter.notifyDataSetChanged();
            }
            else
            {
                companyList.clear();
                companyAdapter.notifyDataSetChanged();
            }
            loadService.showCallback(LoadingCallback.class);

            pageNum = 1;
            refreshLayout.setEnableLoadMore(true);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        // userId is sent only for a logged-in user and is left out otherwise.
        if (AppHelper.isLoggedIn()) {
            paramsMap.put("userId", AppHelper.getUserId());
        }

        if (this.searchType==1) //职位
        {
            paramsMap.put("pageNum", pageNum);
            paramsMap.put("pageSize", pageSize);
            paramsMap.put("cityName", getCityName());
            paramsMap.put("searchWord",searchKey);  //1 学历要求,2 工作经验,3 薪水,4 资历证书类型,5.行业,6公司规模
            putFilters(paramsMap);
            // Both branches send the same base fields, encrypted by CryptoUtils; they differ only
            // in which filters putFilters adds and which presenter method is called.
            presenter.loadJobPositionPageByFilter(CryptoUtils.encryptParams(paramsMap));
        }
        else //公司
        {
            paramsMap.put("pageNum", pageNum);
            paramsMap.put("pageSize", pageSize);
            paramsMap.put("cityName", getCityName());
            paramsMap.put("searchWord",searchKey);  //1 学历要求,2 工作经验,3 薪水,4 资历证书类型,5.行业,6公司规模
            putFilters(paramsMap);
            presenter.loadCompanySearch(CryptoUtils.encryptParams(paramsMap));
        }
    }

    private void putFilters(Map<String, Object> paramsMap)
    {
        if (this.searchType==1) //职位
        {
            // A position search sends all six filters, while a company search sends only industry
            // and size.
            if (educationId != -1) paramsMap.put("educationId", educationId);  //学历要求
            if (experienceId != -1) paramsMap.put("experienceId", experienceId);  //工作经验
            if (salaryId != -1) paramsMap.put("salaryId", salaryId);  //薪水
            if (credentialsId != -1) paramsMap.put("credentialsId", credentialsId);  //资历证书类型
            if (industryId != -1) paramsMap.put("industryId", industryId);  //公司行业
            if (sizeId != -1) paramsMap.put("sizeId", sizeId);  //公司规模id

            Log.e(TAG, "educationId:"+educationId+"experienceId:"+experienceId+"salaryId:"+salaryId+"credentialsId:"+credentialsId+"industryId:"+industryId+"sizeId:"+sizeId);
        }
        else //公司
        {
            if (industryId != -1) paramsMap.put("industryId", industryId);  //公司行业
            if (sizeId != -1) paramsMap.put("sizeId", sizeId);  //公司规模

            Log.e(TAG, "industryId:"+industryId+"sizeId:"+sizeId);
        }
    }

    //职位请求失败或无更多数据时的展示
    @Override
    public void onFilteredPositionsFailed(String error, int code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Code 102 means no data: with an empty list the empty placeholder is shown, otherwise
        // paging has reached its end, so load-more is disabled and the loaded rows stay visible.
        if (code == 102) {
            if (jobList.isEmpty())
                loadService.showCallback(EmptyCallback.class);
            else {
                refreshLayout.setEnableLoadMore(false);
                loadService.showSuccess();
            }
        } else {
            // Any other code shows the error placeholder, even when rows are already loaded.
            loadService.showCallback(ErrorCallback.class);
        }
    }

    //公司请求失败或无更多数据时的展示
    @Override
    public void onCompanySearchFailed(String clear, int info) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Same 102 handling as onFilteredPositionsFailed, applied to the company list.
        if (info == 102) {
            if (companyList.isEmpty())
                loadService.showCallback(EmptyCallback.class);
            else {
                refreshLayout.setEnableLoadMore(false);
                loadService.showSuccess();
            }
        } else {
            // As with positions, any code other than 102 replaces the list with the error
            // placeholder.
            loadService.showCallback(ErrorCallback.class);
        }
    }

    //更多页面数据
    @Override
    public void showMorePositions(JobPositionPage jobPositionPage) {
        loadService.showSuccess();
        //刷新控件
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        //设置刷新内容
        jobList.addAll(jobPositionPage.getRows());
        jobAdapter.notifyDataSetChanged();
        //没有分页
        if (jobPositionPage.getPages() <= pageNum) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    //公司搜索
    @Override
    public void showCompanySearch(CompanySearchPage searchPage) {
        loadService.showSuccess();
        //关闭刷新动画
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // The refresh layout is made visible explicitly before the new rows are shown.
        refreshLayout.setVisibility(View.VISIBLE);
        //更新
        companyList.addAll(searchPage.getRows());
        companyAdapter.notifyDataSetChanged();
        //无分页更新
        if (searchPage.getPages() <= pageNum) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

}
