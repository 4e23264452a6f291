/*
 * Shows one company's products in a single list with no paging. On lazy load it asks the presenter
 * for page 1 with up to 10 records. The presenter then calls back with showCompanyType or
 * onCompanyTypeFailed. These callbacks switch the LoadSir states wrapped around the list and fill
 * the adapter. Retry repeats the same request. Details and shield callbacks are passed on to
 * CompanyDetailsHelper.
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
import app.employment.adapter.CompanyProductAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.presenter.CompanyDetailsPresenter;
import app.employment.ui.CompanyDetailsHelper;
import app.employment.ui.CompanyDetailsView;
import app.employment.util.StringUtils2;

import java.util.ArrayList;

/*
 * 企业主页--公司作品fragment
 *
 */

public class CompanyDetailsProductFragment extends BaseFragment<CompanyDetailsPresenter> implements CompanyDetailsView {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.loading_view)
    public View loadingView;

    public LoadService loadService;
    /**
     * Read from the "COMPANY_ID" argument that newInstance stores; no argument means
     * getArguments() returns null in initData.
     */
    public int companyId;

    public CompanyProductAdapter productAdapter;

    @Override
    public CompanyDetailsPresenter createPresenter() {
        return new CompanyDetailsPresenter(this);
    }

    public static CompanyDetailsProductFragment newInstance(int companyId) {
        Bundle args = new Bundle();
        CompanyDetailsProductFragment fragment = new CompanyDetailsProductFragment();
        args.putInt("COMPANY_ID", companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        companyId = getArguments().getInt("COMPANY_ID");

        // The adapter starts with an empty list and gets its rows only through setNewData.
        productAdapter = new CompanyProductAdapter(new ArrayList<>());

        rvList.setLayoutManager(new LinearLayoutManager(appContext));
        rvList.setAdapter(productAdapter);

        // LoadSir wraps rvList; a tap on a state view shows loading and repeats the identical
        // request.
        loadService = LoadSir.getDefault().register(rvList, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                requestProducts();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Runs the first request when the fragment lazily loads.
        requestProducts();
    }

    /**
     * 请求当前公司作品信息信息
     */
    private void requestProducts() {
        // Always page 1, size 10, type 4; nothing here asks for a second page.
        presenter.loadCompanyDetailsType(1, 10, companyId, 4);
    }

    @Override
    public void showCompanyType(CompanyDetailsTypeBean companyDetailsTypeBean) {
        // Products come from getCompanyProducts, not the paged job records, and an empty or
        // missing list shows the empty state.
        if (StringUtils2.isListEmpty(companyDetailsTypeBean.getCompanyProducts())) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        // Rows replace any earlier data, so a retry after success does not duplicate them.
        loadingView.setVisibility(View.GONE);
        productAdapter.setNewData(companyDetailsTypeBean.getCompanyProducts());
        loadService.showSuccess();
    }

    @Override
    public void showCompanyDetails(CompanyDetailsInfo companyDetailsInfo) {
        CompanyDetailsHelper.showCompanyDetails(this, companyDetailsInfo);
    }

    @Override
    public void onCompanyTypeFailed(String message, int code, boolean isNetworkError) {
        // When isNetworkError is true, the network-error state is shown and the code is ignored.
        if (isNetworkError) {
            // A network error shows the network-error state, whatever the code.
            loadService.showCallback(NetworkErrorCallback.class);
            return;
        }
        switch (code) {
            // Code 102 shows the empty state without a toast. Other codes toast the message and
            // show the error state.
            case 102:
                // Code 102 is treated like an empty result and gives no toast.
                loadService.showCallback(EmptyCallback.class);
                break;
            default:
                showToast(message);
                loadService.showCallback(ErrorCallback.class);
                break;
        }
    }

    @Override
    public void onShieldFailed(String notice, int type, boolean isShowMsg) {
        // Shield failures are passed to the shared helper unchanged.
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
        // Shares the layout with the position fragment, which binds the same rv_list and
        // loading_view ids.
        return R.layout.company_details_dynamic_fragment;
    }
}
