/*
 * Shows a paged list of dynamic records for one company in a RecyclerView, with a LoadSir layer
 * over the list for loading, empty, error and network-error states. onLazyLoad, a reload tap, or
 * the adapter's load-more listener calls requestData. requestData asks CompanyDetailsPresenter for
 * a page of 10, and the answer comes back through showCompanyType or onCompanyTypeFailed. Those
 * callbacks receive no paging flag, so the loadMore field set by requestData decides whether
 * results are appended or replace the list. They use loadService and dynamicAdapter, both created
 * in initData, which must therefore run before any response arrives.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.base.BaseFragment;
import app.employment.adapter.CompanyDynamicAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.presenter.CompanyDetailsPresenter;
import app.employment.ui.CompanyDetailsHelper;
import app.employment.ui.CompanyDetailsView;
import app.employment.util.StringUtils2;
import app.widget.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;

public class CompanyDetailsDynamicFragment extends BaseFragment<CompanyDetailsPresenter> implements CompanyDetailsView {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.loading_view)
    public View loadingView;

    public CompanyDynamicAdapter dynamicAdapter;
    /**
     * One-based page index. Each load-more adds 1, and only the reload listener resets it, e.g.
     * after two load-mores the next request asks for page 3.
     */
    public int pageNum = 1;
    public int companyId;
    public LoadService loadService;
    /**
     * Records whether the request in flight is a load-more. showCompanyType and onCompanyTypeFailed
     * get no such flag, so they use this field to decide between appending and replacing.
     */
    public boolean loadMore = false;

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(appContext));
        dynamicAdapter = new CompanyDynamicAdapter(new ArrayList<>());
        // pageNum is incremented before the request, so the first load-more fetches page 2 after
        // page 1 has been shown.
        dynamicAdapter.setOnLoadMoreListener(() -> {
            pageNum++;
            requestData(true);
        });
        dynamicAdapter.setLoadMoreView(new LoadMoreView());
        rvList.setAdapter(dynamicAdapter);
    }

    @Override
    public CompanyDetailsPresenter createPresenter() {
        return new CompanyDetailsPresenter(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // Arguments must come from newInstance; if the key is missing, getInt yields 0.
        companyId = getArguments().getInt("COMPANY_ID");

        // A tap on the error or empty state starts over: it returns to page 1, shows the loading
        // state and requests a non-load-more page so the result replaces the list.
        loadService = LoadSir.getDefault().register(rvList, (Callback.OnReloadListener) v -> {
            pageNum = 1;
            loadService.showCallback(LoadingCallback.class);
            requestData(false);
        });
        initRecyclerView();
    }

    /**
     * The flag is stored before the presenter call because the response callbacks read it. The
     * page size is fixed at 10, and the last argument is 2 here while the index fragment passes 1.
     */
    private void requestData(boolean loadMore) {
        this.loadMore = loadMore;
        presenter.loadCompanyDetailsType(pageNum, 10, companyId, 2);
    }

    @Override
    public void onCompanyTypeFailed(String message, int code, boolean isNetworkError) {
        // On a network error the state layer shows the network-error view, and the adapter marks
        // the pending load-more as failed.
        if (isNetworkError) {
            loadService.showCallback(NetworkErrorCallback.class);
            dynamicAdapter.loadMoreFail();
        } else {
            switch (code) {
                // Code 102 shows the empty state on a first load but only ends paging on a
                // load-more, so rows already loaded stay visible.
                case 102:
                    if (!loadMore) {
                        loadService.showCallback(EmptyCallback.class);
                        dynamicAdapter.loadMoreComplete();
                    } else {
                        dynamicAdapter.loadMoreEnd();
                    }
                    break;
                // Any other code shows the server message as a toast and switches to the error
                // state.
                default:
                    showToast(message);
                    loadService.showCallback(ErrorCallback.class);
                    dynamicAdapter.loadMoreFail();
                    break;
            }
        }
    }

    /**
     * The only place that sets the COMPANY_ID argument read by initData.
     */
    public static CompanyDetailsDynamicFragment newInstance(int companyId) {
        CompanyDetailsDynamicFragment dynamicFragment = new CompanyDetailsDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COMPANY_ID", companyId);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    /**
     * The first fetch happens on lazy load rather than in initData, and it always replaces the
     * list.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        requestData(false);
    }

    @Override
    public void showCompanyType(CompanyDetailsTypeBean companyDetails) {
        // An empty page means no further pages during a load-more. On the first page it means the
        // company has no records at all.
        if (StringUtils2.isListEmpty(companyDetails.getDynamicList().getRecords())) {
            if (loadMore) {
                dynamicAdapter.loadMoreEnd();
                return;
            }
            loadService.showCallback(EmptyCallback.class);
            dynamicAdapter.loadMoreComplete();
            return;
        } else {
            // The loading placeholder is hidden only once records exist; on an empty result it
            // keeps its current visibility.
            loadingView.setVisibility(View.GONE);
        }

        // A load-more appends and completes the footer. A first or reload page replaces all rows,
        // removes footers and reveals the list through the state layer.
        if (loadMore) {
            dynamicAdapter.addData(companyDetails.getDynamicList().getRecords());
            dynamicAdapter.loadMoreComplete();
        } else {
            dynamicAdapter.setNewData(companyDetails.getDynamicList().getRecords());
            dynamicAdapter.removeAllFooterView();
            loadService.showSuccess();
        }
    }

    /**
     * The remaining view callbacks are delegated unchanged to CompanyDetailsHelper.
     */
    @Override
    public void showCompanyDetails(CompanyDetailsInfo companyDetails) {
        CompanyDetailsHelper.showCompanyDetails(this, companyDetails);
    }

    @Override
    public void onShieldFailed(String string, int resCode, boolean throwable) {
        CompanyDetailsHelper.onShieldFailed(this, string, resCode, throwable);
    }

    @Override
    public void showToast(String s) {
        CompanyDetailsHelper.showMessage(this, s);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.company_details_dynamic_fragment;
    }

    @Override
    public void onCompanyDetailsFailed(String string, int resCode, boolean throwable) {
        CompanyDetailsHelper.onCompanyDetailsFailed(this, string, resCode, throwable);
    }
}
