/*
 * Shows the user's orders as a paged list, optionally limited to one order state. getNetWorkData
 * builds the request from the stored state, the shared page counter indexPager and a page size of
 * 10. The reply replaces the list on refresh or is appended on load more, after filterData drops
 * rows whose state is outside 0–3. The adapter is created lazily on the first getAdapter call,
 * which also wires the load-more listener that advances indexPager before fetching. Event-bus
 * messages for a posted comment or an order refresh restart the pull-to-refresh.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.adapter.OrderManagerAdapter;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.widget.CustomWithEndLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单管理
 */
public class OrderFragment extends BaseSimpleRefreshFragment {

    /**
     * Order state sent to the server; -1 means no state filter.
     */
    private int type;
    private OrderManagerAdapter orderManagerAdapter;

    /**
     * The state is kept both in the field and in the arguments bundle, because only the bundle
     * survives when the system recreates the fragment.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected boolean isNeedEmptyReload() {
        return false;
    }

    @Override
    protected void initOther() {

        getAdapter().setLoadMoreView(new CustomWithEndLoadMoreView());
    }

    @Override
    protected void getNetWorkData() {

        if (getArguments() != null) {
            // Reads the bundle on every request and falls back to the current field, so a
            // recreated fragment regains its state before it fetches.
            type = getArguments().getInt("type", type);
        }
        Map map = new HashMap<>();
        map.put("userId", ACacheUtils.getInstance().getUserId());
        map.put("pageIndex", String.valueOf(indexPager));
        map.put("pageSize", "10");
        // With -1 the state key is left out, so the request covers orders in every state.
        if(type != -1){
            map.put("state",String.valueOf(type));
        }
        RetrofitHelper.getUserService()
                .getOrderList(map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newOrderRsBean -> {

                    trl.finishRefreshing();
                    String s = newOrderRsBean.getS();
                                switch (s) {
                        case "1":

                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefresh) {
                                // Emptiness is judged before filtering, so a page whose rows all
                                // fall outside states 0–3 shows the success layout with an empty
                                // list rather than the empty layout.
                                if(newOrderRsBean.getV().getRows() != null && !newOrderRsBean.getV().getRows().isEmpty()){
                                    getAdapter().setNewData(filterData(newOrderRsBean.getV().getRows()));
                                    // Turns load more off when the first page does not fill the
                                    // screen, so a short list does not trigger a second request at
                                    // once.
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                    getAdapter().loadMoreComplete();
                                }else {
                                    getStatusLayoutManager().showEmptyLayout();
                                }

                            } else {
                                if(newOrderRsBean.getV().getRows() != null && !newOrderRsBean.getV().getRows().isEmpty()){
                                    getAdapter().addData(filterData(newOrderRsBean.getV().getRows()));
                                    getAdapter().loadMoreComplete();
                                }else {
                                    // An empty follow-up page marks the end of the list.
                                    getAdapter().loadMoreEnd();
                                }
                            }
                            break;

                        default:

                            // Any status other than "1" is treated as no data: the empty layout on
                            // refresh, the end of the list on load more.
                            if (isRefresh) {
                                getStatusLayoutManager().showEmptyLayout();

                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }

                }, throwable -> {

                    trl.finishRefreshing();
                    if (isRefresh) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        // Undoes the increment made by the load-more listener, so a retry asks for
                        // the same page instead of skipping one; for example, a failed fetch of
                        // page 3 sets indexPager back to 2, and the next load more asks for 3
                        // again.
                        indexPager--;
                        getAdapter().loadMoreFail();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Keeps, in their incoming order, the rows whose state is 0, 1, 2 or 3 and drops all others;
     * for example, states [0, 5, 2] yield [0, 2]. Because filtering comes after paging, an
     * appended page may hold fewer than 10 rows.
     */
    private List<OrderRsBean.VBean.RowsBean> filterData(List<OrderRsBean.VBean.RowsBean> rows) {

        List<OrderRsBean.VBean.RowsBean> tempData = new ArrayList<>();
        for(int i = 0 ; i < rows.size() ; i++){

            OrderRsBean.VBean.RowsBean tempRows = rows.get(i);
            switch (tempRows.getState()){

                case 0:
                case 1:
                case 2:
                case 3:
                    tempData.add(tempRows);
                    break;

                default:
                    break;
            }
        }
        return tempData;
    }

    @Override
    protected int getEmptyViewID() {
        return R.layout.layout_empty_view_order_manager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {

        // Built once and reused; the first call, made from initOther, also configures the
        // RecyclerView, so the view must exist by then.
        if (orderManagerAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            orderManagerAdapter = new OrderManagerAdapter(null);
            orderManagerAdapter.bindToRecyclerView(recyclerView);
            // Load more switches to append mode and advances the page, then refetches through the
            // same request path.
            orderManagerAdapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                indexPager++;
                getNetWorkData();
            }, recyclerView);

            // The tapped row itself is passed as the DATA extra to the order details screen.
            orderManagerAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, OrderDetailsActivity.class)
                    .putExtra("DATA", orderManagerAdapter.getItem(position))));
        }

        return orderManagerAdapter;
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {

        switch (eventMessage.getAction()){

            // Both actions start a refresh, which goes through the same handling.
            case "COMBO_COMMENT_SUCCESS":
            case "REFRESH_ORDER_LIST":
                trl.startRefresh();
                break;

            default:
                break;
        }
    }

}
