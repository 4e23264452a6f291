/*
 * Base list screen with a toolbar, a RecyclerView and a pull-to-refresh layout bound from one
 * shared layout. initData makes the refresh layout the status-view anchor, adds an optional header
 * view and starts a refresh, whose listener resets paging and calls the subclass's loadData.
 */
package com.aldelia.eduol.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.base.BasePresenter;
import app.base.BaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

public abstract class BaseSimpleRefreshActivity<P extends BasePresenter> extends BaseActivity<P> implements BaseView {
    @BindView(R.id.ctb)
    public CustomToolBar ctb;
    @BindView(R.id.v)
    public View v;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.trl)
    public TwinklingRefreshLayout trl;
    /**
     * Reset together with page on every pull refresh.
     */
    public boolean isFirstPage = true; // 重新请求标识
    public int page = 1;  // 页数编号
    public View statusView = null; // 添加到适配器的View

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_simple_refresh;
    }

    public View getStatusView() {
        return statusView;
    }


    public void initRefresh() {
        trl.setEnableLoadmore(false);
        trl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                onPullRefresh();
            }
        });
        // Starting the refresh in code fires onRefresh, which is how the first loadData call
        // happens.
        trl.startRefresh();
    }

    public void onPullRefresh() {
        // Adapter load-more is switched off during a reload, and loadData then runs with page 1.
        getAdapter().setEnableLoadMore(false);
        page = 1;
        isFirstPage = true;
        loadData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The refresh layout must be the status anchor before anything calls
        // getStatusLayoutManager.
        setCustomStatusView(trl);
        initExtras();
        if (getStatusView() != null)
            getAdapter().addHeaderView(getStatusView());
        initRefresh();
    }

    public void initExtras() {
    }

    public abstract void loadData();

    public abstract BaseQuickAdapter getAdapter();

    public void setTitle(String title) {
        showToolbarTitle(title, View.VISIBLE);
    }

    public void showToolbarTitle(String title, int visibility) {
        // An empty or null title leaves the toolbar and the v view untouched; visibility applies
        // to v only, while the toolbar itself is always made visible.
        if (!TextUtils.isEmpty(title)) {
            ctb.setVisibility(View.VISIBLE);
            v.setVisibility(visibility);
            ctb.setCustomTitle(title);
        }
    }

}
