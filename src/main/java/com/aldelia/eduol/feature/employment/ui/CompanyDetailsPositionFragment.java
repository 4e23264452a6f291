/*
 * Shows one company's job positions as a paged list with a page size of 10. Loading starts on lazy
 * load and calls the presenter. The presenter answers through showCompanyType or
 * onCompanyTypeFailed. Which of the two loads is running is held in the shared page and isLoadMore
 * fields. These are set just before each request and read when its answer arrives. LoadSir states
 * cover the list for the empty, error, network-error and loading cases. A tapped row opens
 * JobDetailActivity with the whole loaded list.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsInfo;
import com.aldelia.eduol.feature.employment.bean.CompanyDetailsTypeBean;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.base.BaseFragment;
import app.employment.adapter.JobPositionAdapter2;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.presenter.CompanyDetailsPresenter;
import app.employment.ui.CompanyDetailsHelper;
import app.employment.ui.CompanyDetailsView;
import app.employment.util.StringUtils2;
import app.widget.CustomLoadMoreView;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 企业主页--公司职位fragment
 *
 */

public class CompanyDetailsPositionFragment extends BaseFragment<CompanyDetailsPresenter> implements CompanyDetailsView {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.loading_view)
    public View loadingView;

    /**
     * Page numbers start at 1 and only grow through load-more. Retry starts again from page 1.
     */
    public int page = 1;
    /**
     * Set by requestPositions and read by the response callbacks to choose between appending and
     * replacing; a single flag serves the most recent request.
     */
    public boolean isLoadMore = false;

    public LoadService loadService;
    /**
     * Read from the "COMPANY_ID" argument in initData and sent with every request.
     */
    public int companyId;

    public JobPositionAdapter2 adapter;

    @Override
    public CompanyDetailsPresenter createPresenter() {
        return new CompanyDetailsPresenter(this);
    }

    /**
     * Stores the id under the same "COMPANY_ID" key that initData reads; creating the fragment
     * without these arguments makes getArguments() return null there.
     */
    public static CompanyDetailsPositionFragment newInstance(int companyId) {
        Bundle args = new Bundle();
        CompanyDetailsPositionFragment fragment = new CompanyDetailsPositionFragment();
        args.putInt("COMPANY_ID", companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        companyId = getArguments().getInt("COMPANY_ID");
        // LoadSir is registered on rvList before the adapter is set up, so state views cover the
        // list from the start.
        initLoadSir();
        initRecyclerView();
    }

    private void initLoadSir() {
        // Retry goes back to page 1 as a fresh, non-appending load, so a success replaces whatever
        // rows were shown.
        loadService = LoadSir.getDefault().register(rvList, v -> {
            //点击重试
            loadService.showCallback(LoadingCallback.class);
            page = 1;
            requestPositions(false);
        });
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(appContext));

        adapter = new JobPositionAdapter2(new ArrayList<>());
        // The page number is advanced before the request, e.g. after page 1 has loaded, reaching
        // the list end asks for page 2 and appends its rows.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestPositions(true);
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        rvList.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field, hence this.adapter when reading the
        // full data list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(appContext, JobDetailActivity.class);
            // Sends every loaded row plus the tapped index rather than the single item.
            intent.putExtra("data", (Serializable) this.adapter.getData());
            intent.putExtra("position", position);
            appContext.startActivity(intent);
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first load is a fresh one, using the initial page of 1.
        requestPositions(false);
    }

    /**
     * 请求公司职位信息
     */
    private void requestPositions(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // Asks for page `page` with 10 records for companyId and type 3; the product fragment
        // makes the same call with type 4.
        presenter.loadCompanyDetailsType(page, 10, companyId, 3);
    }

    @Override
    public void showCompanyType(CompanyDetailsTypeBean companyDetailsTypeBean) {
        // An empty result stops paging. The empty state is shown only for a fresh load.
        if (StringUtils2.isListEmpty(companyDetailsTypeBean.getCompanyJobs().getRecords())) {
            if (!isLoadMore) {
                loadService.showCallback(EmptyCallback.class);
            }
            adapter.loadMoreEnd();
            return;
        }
        // The initial loading placeholder is hidden only once rows arrive; an empty result leaves
        // it as is.
        loadingView.setVisibility(View.GONE);
        // An appended page completes load-more after it. A fresh load replaces the data and re-enables
        // load-more.
        if (isLoadMore) {
            adapter.addData(companyDetailsTypeBean.getCompanyJobs().getRecords());
            adapter.loadMoreComplete();
        } else {
            adapter.setNewData(companyDetailsTypeBean.getCompanyJobs().getRecords());
            adapter.setEnableLoadMore(true);
            loadService.showSuccess();
        }
    }

    @Override
    public void showCompanyDetails(CompanyDetailsInfo companyDetailsInfo) {
        CompanyDetailsHelper.showCompanyDetails(this, companyDetailsInfo);
    }

    @Override
    public void onCompanyTypeFailed(String message, int code, boolean isNetworkError) {
        // When isNetworkError is true, the network-error state is shown and the footer is marked failed, so
        // load-more can be retried.
        if (isNetworkError) {
            loadService.showCallback(NetworkErrorCallback.class);
            adapter.loadMoreFail();
            return;
        }
        // Non-network failures are sorted by the server code.
        switch (code) {
            case 102:
                // For code 102, a fresh load shows the empty state. During load-more the footer
                // just completes and existing rows stay.
                if (!isLoadMore) {
                    loadService.showCallback(EmptyCallback.class);
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            default:
                showToast(message);
                // Any other code toasts the message, shows the error state and marks load-more as
                // failed.
                loadService.showCallback(ErrorCallback.class);
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onShieldFailed(String notice, int type, boolean isShowMsg) {
        // The remaining view callbacks are handed to the shared CompanyDetailsHelper.
        CompanyDetailsHelper.onShieldFailed(this, notice, type, isShowMsg);
    }

    @Override
    public void showToast(String msg) {
        CompanyDetailsHelper.showMessage(this, msg);
    }

    @Override
    public void onCompanyDetailsFailed(String tip, int code, boolean flag) {
        CompanyDetailsHelper.onCompanyDetailsFailed(this, tip, code, flag);
    }

    @Override
    public int getLayoutId2() {
        // The same layout as the product fragment, which binds the same two ids.
        return R.layout.company_details_dynamic_fragment;
    }
}
