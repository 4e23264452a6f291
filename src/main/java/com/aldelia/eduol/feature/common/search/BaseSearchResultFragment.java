/*
 * Base for the search result tabs. It reads the keyword and TYPE from the host activity's intent,
 * wires pull-to-refresh and load-more onto the subclass's adapter, and tracks paging in page and
 * refreshing. A subclass supplies getAdapter, loadData and onItemClick. A keyword change reloads
 * at once when the tab is visible; otherwise the reload waits for onLazyLoad through pendingLoad.
 */
package com.aldelia.eduol.feature.common.search;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.base.BaseFragment;
import app.widget.AdapterAnimation;
import app.util.AppHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

/**
 * 搜索结果基类
 */
public class BaseSearchResultFragment extends BaseFragment {

    public int page = 1;
    public String keyword;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.trl)
    public TwinklingRefreshLayout twinklingRefreshLayout;
    public int type;

    /**
     * 否需要第一次加载
     */
    public boolean pendingLoad = true;

    /**
     * Set true for page-1 loads (refreshData, setKeyword) and false by the load-more listener, so
     * loadData can tell a replace from an append.
     */
    public boolean refreshing = true;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_base_search_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntent();
        initViews();
    }

    private void readIntent() {
        keyword = getActivity().getIntent().getStringExtra("DATA");
        type = getActivity().getIntent().getIntExtra("TYPE", -1);
    }

    private void initRefresh(){
        // Pull-up loading on the refresh layout is off; paging comes only from the adapter's
        // load-more listener.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }


    private void initViews() {
        initRefresh();
        setCustomStatusView(twinklingRefreshLayout);
        getAdapter().openLoadAnimation(new AdapterAnimation());
        getAdapter().setOnLoadMoreListener(() -> {
            refreshing = false;
            page++;
            loadData();
        }, recyclerView);
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            if (AppHelper.isDoubleClick())
                return;
            onItemClick(position);
        });


    }

    public void onItemClick(int position){}

    /**
     * Returns null here, but initViews and refreshData call methods on the result, so a subclass
     * must override this before initData runs.
     */
    public BaseQuickAdapter getAdapter() {
        return null;
    }

    @Override
    public void onEmptyRetry() {
        loadData();
    }

    @Override
    public String getEmptyText() {
        return "暂无内容，看看其他的吧";
    }

    @Override
    public void onLazyLoad() {
        // Only the first lazy load that happens while the tab is visible starts a refresh;
        // pendingLoad is cleared either way, so a later setKeyword has to set it again.
        if (pendingLoad && userVisible) {
            twinklingRefreshLayout.startRefresh();
        }
        pendingLoad = false;
    }

    public void refreshData(){
        // Load-more is disabled before page is reset to 1, so the adapter does not ask for a
        // further page while the refresh is running.
        getAdapter().setEnableLoadMore(false);
        page = 1;
        refreshing = true;
        loadData();
    }

    public void loadData(){

    }

    public void setKeyword(String keyword){
        // An unchanged keyword does nothing; a null argument throws here, because equals is called
        // on it.
        if (keyword.equals(this.keyword))
            return;
        this.keyword = keyword;
        if (userVisible){
            refreshData();
        }else {
            page = 1;
            refreshing = true;
            pendingLoad = true;
        }
    }

}
