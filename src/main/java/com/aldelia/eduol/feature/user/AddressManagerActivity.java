/*
 * Shows the signed-in user's receiving addresses in a pull-to-refresh list. When the screen is
 * opened with the boolean extra "DATA" set to true, tapping a row sends that address back over the
 * event bus and closes the screen. initData reads that mode, sets up the refresh layout and starts
 * the first fetch. Every fetch goes through loadAddresses, and on success it fills the adapter
 * that getOrCreateAdapter builds on first use. A "REFRESH_ADDRESS" event restarts the refresh, and
 * a retry from the empty state fetches again.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.ui.adapter2.UserAddressAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地址管理
 */
public class AddressManagerActivity extends BaseActivity {

    @BindView(R.id.tb_address_management)
    public CustomToolBar tbAddressManagement;
    @BindView(R.id.rv_address_management)
    public RecyclerView rvAddressManagement;
    @BindView(R.id.fl_credit_center_sign)
    public FrameLayout flCreditCenterSign;
    @BindView(R.id.trl_address)
    public TwinklingRefreshLayout trlAddress;
    /**
     * Built by getOrCreateAdapter on its first call and reused afterwards; null until then.
     */
    public UserAddressAdapter addressAdapter;
    /**
     * True when the caller wants to pick an address; read once from the "DATA" extra with false as
     * the default, then checked on every row tap.
     */
    public boolean selectMode;

    @Override
    public int getLayoutId() {
        return R.layout.address_manager;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        selectMode = getIntent().getBooleanExtra("DATA", false);
        initRefresh();
        loadAddresses();
        setCustomStatusView(rvAddressManagement);
    }

    private void loadAddresses() {
        // Concatenating with "" turns the numeric id into the string the request takes; a
        // signed-in user with loaded user info is a precondition for this getter chain.
        String userId = UserManager.getInstance().getUserInfo().getV().getXtUserId() + "";
        AppHelper.getReceiveAddress(userId, new Callback<ReceiveAddressBean>() {
            @Override
            public void onResponse(Call<ReceiveAddressBean> call, Response<ReceiveAddressBean> response) {
                // Retrofit leaves the body null on a non-2xx reply, so an HTTP error shows the
                // same empty layout as having no addresses.
                if (response.body() == null) {
                    getStatusLayoutManager().showEmptyLayout();
                    return;
                }
                // Only status 200 fills the list and stops the spinner, and 102 shows the empty
                // layout. Any other status changes nothing on screen.
                switch (response.body().getStatus()) {
                    case 200:
                        trlAddress.finishRefreshing();
                        getStatusLayoutManager().showSuccessLayout();
                        // setNewData replaces the whole list instead of appending, so each refresh
                        // shows the server's current addresses only.
                        getOrCreateAdapter().setNewData(response.body().getData());
                        break;
                    case 102:
                        getStatusLayoutManager().showEmptyLayout();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<ReceiveAddressBean> call, Throwable t) {
                t.printStackTrace();
                // Network or parsing failures also end in the empty layout, whose retry leads back
                // here through onEmptyRetry.
                getStatusLayoutManager().showEmptyLayout();
            }
        });
    }

    /**
     * Configures the list and its adapter the first time it is called; every later call returns
     * the same instance without touching the RecyclerView again.
     */
    private UserAddressAdapter getOrCreateAdapter() {
        if (addressAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvAddressManagement.setLayoutManager(layoutManager);
            rvAddressManagement.setHasFixedSize(true);
            rvAddressManagement.setNestedScrollingEnabled(false);

            // Starts with no rows; data only arrives through setNewData in loadAddresses.
            addressAdapter = new UserAddressAdapter(null);
            addressAdapter.bindToRecyclerView(rvAddressManagement);
            addressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With isFirstOnly(false) the alpha-in animation plays each time a row comes into
            // view, not just the first time.
            addressAdapter.isFirstOnly(false);

            addressAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Outside select mode a tap does nothing.
                if (selectMode) {
                    // Copies only street, address, area, city, province, phone, name and id of the
                    // tapped row into a new bean; no other field travels with the event.
                    ReceiveAddressBean.DataBean bean = new ReceiveAddressBean.DataBean();
                    bean.setStreetName(getOrCreateAdapter().getData().get(position).getStreetName());
                    bean.setAddress(getOrCreateAdapter().getData().get(position).getAddress());
                    bean.setAreaName(getOrCreateAdapter().getData().get(position).getAreaName());
                    bean.setCityName(getOrCreateAdapter().getData().get(position).getCityName());
                    bean.setProvinceName(getOrCreateAdapter().getData().get(position).getProvinceName());
                    bean.setPhone(getOrCreateAdapter().getData().get(position).getPhone());
                    bean.setName(getOrCreateAdapter().getData().get(position).getName());
                    bean.setId(getOrCreateAdapter().getData().get(position).getId());
                    // Posted under "RECEIVE_ADDRESS" just before finish(), so whoever listens gets
                    // the choice and the user lands back on the previous screen.
                    EventMessage message = new EventMessage<>("RECEIVE_ADDRESS");
                    message.setData(bean);
                    EventBusUtils.postEvent(message);
                    finish();
                }
            });
        }
        return addressAdapter;
    }

    private void initRefresh() {
        // Only pull-down refresh is used, because the addresses come in one request with no
        // paging.
        trlAddress.setEnableLoadmore(false);
        trlAddress.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadAddresses();
                getOrCreateAdapter().notifyDataSetChanged();
                // Stops the spinner after 6000 ms whatever the reply, because loadAddresses stops
                // it only on status 200. The null check covers unbind having already cleared the
                // field.
                new Handler().postDelayed(() -> {
                    if (trlAddress != null) {
                        trlAddress.finishRefreshing();
                    }
                }, 6000);
            }
        });
    }

    @OnClick(R.id.fl_credit_center_sign)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fl_credit_center_sign) {
            // Opens the add-address screen; this list changes only when a later refresh runs.
            activityContext.startActivity(new Intent(this, AddAddressActivity.class));
        }
    }

    @Override
    public void onEventBus(EventMessage message) {
        // Only "REFRESH_ADDRESS" is handled. startRefresh fires the listener from initRefresh,
        // which calls loadAddresses.
        switch (message.getAction()) {
            case "REFRESH_ADDRESS":
                trlAddress.startRefresh();
                break;
        }
    }

    @Override
    public String getEmptyText() {
        return "暂无地址";
    }

    @Override
    public void onEmptyRetry() {
        super.onEmptyRetry();
        // Fetches again after the base class has handled the retry.
        loadAddresses();
    }
}
