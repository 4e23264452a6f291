/*
 * Paged list of the user's saved positions with pull-to-refresh and load-more. Every request goes
 * through loadPage, which resets pageNum to 1 or advances it and then asks the presenter for that
 * page. The presenter answers through showJobPositions or onJobPositionsFailed, and both read the
 * same pageNum to choose between replacing rows, appending them, or showing the empty, error or
 * network view. LoadSir wraps the refresh layout, so its retry click fetches the first page again.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.adapter.CollectRecordAdapter;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.presenter.EmploymentPresenter2;
import app.employment.ui.InterviewView;
import app.employment.util.AppHelper;
import app.employment.util.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的收藏：用户收藏的职位列表，分页加载
 */
public class CollectRecordActivity extends BaseActivity<EmploymentPresenter2> implements InterviewView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    public final int pageSize = 10;
    /**
     * 1-based page of the latest request; only loadPage writes it and both callbacks read it, so
     * each reply is judged against the most recent request.
     */
    public int pageNum = 1;
    /**
     * 收藏类型，与职位详情收藏时提交的 type 4 相同
     */
    public final int collectType = 4;

    public CollectRecordAdapter adapter;
    public LoadService loadService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_record;
    }

    @Override
    public EmploymentPresenter2 createPresenter() {
        return new EmploymentPresenter2(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的收藏");
        tvBack.setOnClickListener(v -> finish());
        // Registering places LoadSir's state views over smartRefresh; the retry callback shows the
        // loading view first and then fetches page 1.
        loadService = LoadSir.getDefault().register(smartRefresh, v -> {
            loadService.showCallback(LoadingCallback.class);
            loadPage(false);
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(false);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; first-page replies replace this list and later pages append to it.
        adapter = new CollectRecordAdapter(R.layout.collect_record_item, new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // 只有在招的职位可以打开详情
            if (adapter.getData().get(position).getJobState() == 0) {
                Intent it = new Intent(activityContext, JobDetailActivity.class);
                // The whole loaded list goes along with the tapped index, so the detail screen
                // gets every row. The cast to Serializable succeeds only if the adapter's list
                // object is Serializable at runtime.
                it.putExtra("data", (Serializable) adapter.getData());
                it.putExtra("position", position);
                activityContext.startActivity(it);
            }
        });
        // First load runs as soon as the views and listeners are set up.
        loadPage(false);
    }

    private void loadPage(boolean isLoadMore) {
        // Example: with pageNum at 3, load-more asks for page 4, while a refresh or retry asks for
        // page 1.
        pageNum = isLoadMore ? pageNum + 1 : 1;
        presenter.loadCollectList(pageNum, pageSize, AppHelper.getUserId(), collectType);
    }

    @Override
    public void showJobPositions(JobPositionPage jobPositionPage) {
        setRefreshDurations(smartRefresh);
        // Load-more stays on only while pageNum is below getPages(): if getPages() reports 3,
        // load-more is on after pages 1 and 2 and off once page 3 arrives.
        smartRefresh.setEnableLoadMore(pageNum < jobPositionPage.getPages());
        if (StringUtils2.isListEmpty(jobPositionPage.getRows())) {
            // An empty page past the first leaves the rows as they are; only an empty first page
            // shows the empty view.
            if (pageNum == 1) loadService.showCallback(EmptyCallback.class);
        } else if (pageNum > 1) {
            // Later pages are added after the rows already shown.
            adapter.addData(jobPositionPage.getRows());
        } else {
            // The first page replaces whatever was shown, as after a refresh, and showSuccess
            // removes any empty or error overlay.
            adapter.replaceData(jobPositionPage.getRows());
            loadService.showSuccess();
        }
    }

    @Override
    public void onJobPositionsFailed(String tip, int code, boolean isNetwork) {
        setRefreshDurations(smartRefresh);
        if (isNetwork) {
            // Network failures show the network view whatever page was asked for.
            loadService.showCallback(NetworkErrorCallback.class);
        } else if (code == 102) {
            // 没有数据
            if (pageNum == 1) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                // Past page 1 the loaded rows stay in place; only further load-more is turned off.
                smartRefresh.setEnableLoadMore(false);
            }
        } else {
            // Any other code shows the server's message and the error view, even when the failure
            // was on a later page over rows already loaded.
            showToast(tip);
            loadService.showCallback(ErrorCallback.class);
        }
    }
}
