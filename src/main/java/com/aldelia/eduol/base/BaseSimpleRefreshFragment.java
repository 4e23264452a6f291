/*
 * Fragment counterpart of the simple refresh screen: it binds the list and refresh layout and
 * loads data once on the first lazy load rather than by starting a refresh. A pull refresh resets
 * paging and calls loadData again.
 */
package com.aldelia.eduol.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

public abstract class BaseSimpleRefreshFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.trl)
    public TwinklingRefreshLayout trl;
    public boolean isFirstPage = true;
    public int page = 1;
    public View statusView = null;
    /**
     * Cleared after the first onLazyLoad, so later lazy loads do not fetch again; after that only
     * a pull refresh reloads.
     */
    public boolean needsInitialLoad = true;

    @Override
    public void onLazyLoad() {
        if (needsInitialLoad) {
            loadData();
            needsInitialLoad = false;
        }
    }

    public View getStatusView() {
        return statusView;
    }


    public void initRefresh() {
        trl.setEnableLoadmore(false);
        // Over-scroll is turned off here as well as load-more, and no refresh is started; the
        // first data comes from onLazyLoad.
        trl.setEnableOverScroll(false);
        trl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                onPullRefresh();
            }
        });
    }


    public void onPullRefresh() {
        getAdapter().setEnableLoadMore(false);
        page = 1;
        isFirstPage = true;
        loadData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same order as the activity: anchor first, then extras, header and refresh listener.
        setCustomStatusView(trl);
        initExtras();
        if (getStatusView() != null)
            getAdapter().addHeaderView(getStatusView());
        initRefresh();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_base_simple_refresh;
    }

    public void initExtras() {
    }

    public abstract void loadData();

    public abstract BaseQuickAdapter getAdapter();

    @Override
    public void onClick(View v) {

    }
}
