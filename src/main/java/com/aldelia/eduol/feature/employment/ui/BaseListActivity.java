/*
 * Base screen for a paged list with pull-to-refresh, load-more and full-page status views.
 * initData finds the shared views, wires the listeners and then hands over to the subclass's
 * initData2. Each gesture sets pageIndex and isRefreshing and then calls the subclass's loadData.
 * The subclass then reports back through setListData or showLoadError, which read isRefreshing to
 * decide between replacing and appending, and between an empty page and a footer.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.base.BasePresenter;
import app.employment.adapter.BaseJobAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.util.AppHelper;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collection;
import java.util.List;

public abstract class BaseListActivity<P extends BasePresenter> extends BaseActivity<P> {

    public LoadService loadService;

    public SmartRefreshLayout refreshLayout;
    public TextView titleView;
    public TextView backView;
    public RecyclerView recyclerView;

    /**
     * Starts at 1; refresh and reload reset it to 1, and load-more increments it before loadData
     * runs.
     */
    public int pageIndex = 1;

    /**
     * On load-more, a page with fewer items than this turns load-more off.
     */
    public int pageSize = 10;

    /**
     * True for the first page, a refresh or a reload; false for load-more.
     */
    public boolean isRefreshing = true;

    private void initListeners() {
        //数据加载失败自定义界面点击重新加载刷新数据
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageIndex = 1;
                isRefreshing = true;
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        });
        //刷新数据
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                isRefreshing = false;
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                pageIndex = 1;
                isRefreshing = true;
                // Load-more is turned back on because a short page or code 102 may have turned it
                // off earlier.
                refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });
        backView.setOnClickListener(view -> BaseListActivity.this.finish());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.tv_back);
        recyclerView = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.smart_refresh);
        // initListeners needs the views found above, and initData2 runs last so the subclass can
        // already use loadService.
        initListeners();
        initData2(savedInstanceState);
    }

    public abstract void initData2(Bundle savedInstanceState);

    public abstract void loadData();

    @Override
    public int getLayoutId() {
        return R.layout.default_list_activity;
    }

    /**
     * For example, with pageSize 10, a load-more that returns 4 items appends them and turns
     * load-more off. A refresh that returns an empty list shows the empty view and stops there.
     */
    public <T> void setListData(BaseJobAdapter<T> adapter, List<T> datas) {
        finishRefresh(refreshLayout);
        if (isRefreshing) {
            if (AppHelper.isEmptyList(datas)) {
                loadService.showCallback(EmptyCallback.class);
                return;
            }
            adapter.setNewData(datas);
        } else {
            // An empty load-more page leaves the list, the footer and load-more as they are.
            if (AppHelper.isEmptyList(datas))
                return;
            adapter.addData(datas);
            if (datas.size() < pageSize)
                refreshLayout.setEnableLoadMore(false);
        }
        loadService.showSuccess();
        // This removes the no-data footer that showLoadError may have added.
        adapter.removeAllFooterView();
    }

    public void showLoadError(BaseJobAdapter adapter, String message, int code, boolean isNetworkError) {
        finishRefresh(refreshLayout);
        if (isNetworkError) {
            loadService.showCallback(NetworkErrorCallback.class);
            return;
        }
        // Code 102 counts as no data: the empty view on a refresh, or a footer plus disabled
        // load-more when paging. Any other code shows a toast and the error view.
        if (code != 102) {
            showToast(message);
            loadService.showCallback(ErrorCallback.class);
        } else {
            if (isRefreshing) {
                loadService.showCallback(EmptyCallback.class);
            } else {
                adapter.addFooterView(View.inflate(activityContext, R.layout.list_nodata_footview, null));
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Ends both the refresh and the load-more indicator, whichever of the two is running.
     */
    private void finishRefresh(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }
}
