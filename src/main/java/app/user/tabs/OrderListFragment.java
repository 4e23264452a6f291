/*
 * Lists the signed-in user's orders page by page, either all of them or only those with one state,
 * and opens an order's details when a row is tapped. The state is set by newInstance, stored in
 * the arguments and read back in initExtras. The adapter is built lazily in getAdapter, whose
 * load-more listener advances the page and calls loadData again. loadData sends the user id, page,
 * page size and optional state, keeps only rows whose state is 0 to 3, and either replaces or
 * extends the list depending on the inherited isFirstPage flag. Event-bus messages for a refreshed
 * order list or a successful combo comment restart the pull-to-refresh.
 */
package app.user.tabs;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.OrderDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter2.OrderManagerAdapter;
import app.util.UserManager;
import app.widget.AdapterAnimation;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseSimpleRefreshFragment {

    public OrderManagerAdapter adapter;
    public int orderState;// -1 表示不按状态筛选

    /**
     * The state is written both to the field and to the arguments Bundle; Android recreates
     * fragments through the no-argument constructor, so only the Bundle copy survives recreation,
     * and initExtras reads it back.
     */
    public static OrderListFragment newInstance(int orderState) {
        OrderListFragment fragment = new OrderListFragment();
        fragment.orderState = orderState;
        Bundle args = new Bundle();
        args.putInt("ORDER_STATE", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getEmptyLayoutId() {
        // Shows a layout specific to the order list when there are no orders.
        return R.layout.layout_empty_view_order_manager;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            // The list is configured only on the first call; later calls return the same adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new OrderManagerAdapter(null);
            adapter.bindToRecyclerView(recyclerView);
            // Each load-more marks the next response as a later page and advances page by one
            // before fetching, so a response is appended rather than replacing the list; for
            // example, page 1 becomes 2.
            adapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                page += 1;
                loadData();
            }, recyclerView);

            // The lambda's adapter parameter hides the field of the same name, which is why the
            // row is read through this.adapter.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(appContext, OrderDetailsActivity.class);
                OrderRsBean.VBean.RowsBean rowsBean = this.adapter.getItem(position);
                intent.putExtra("DATA", rowsBean);
                startActivity(intent);
            });
        }
        return adapter;
    }

    @Override
    public void initExtras() {
        // The stored argument takes priority; the current field value is used only as the fallback
        // when the key is absent.
        if (getArguments() != null) orderState = getArguments().getInt("ORDER_STATE", orderState);
        // Calling getAdapter here also builds the adapter, so recyclerView must already exist when
        // initExtras runs.
        getAdapter().openLoadAnimation(new AdapterAnimation());
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        // Returning false turns off retrying from the empty layout.
        return false;
    }

    @Override
    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", "10");
        // With the -1 sentinel no "state" key is sent, so the request covers orders in every
        // state.
        if (orderState != -1) {
            map.put("state", String.valueOf(orderState));
        }
        RetrofitHelper.getUserService()
                .getOrderList(map)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // The refresh indicator is stopped on every result, whether the request
                    // succeeds, returns another status or fails.
                    trl.finishRefreshing();
                    switch (rsBean.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            if (isFirstPage) {
                                // Emptiness is checked on the rows as received, before filtering,
                                // so a page with rows that are all outside states 0 to 3 still
                                // takes the non-empty branch and sets an empty list.
                                if (rsBean.getV().getRows() == null || rsBean.getV().getRows().isEmpty()) {
                                    getStatusLayoutManager().showEmptyLayout();
                                } else {
                                    getAdapter().setNewData(filterValidRows(rsBean.getV().getRows()));
                                    // On the first page, load-more is switched off if the filtered
                                    // rows do not fill the screen.
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                    getAdapter().loadMoreComplete();
                                }
                            } else {
                                if (rsBean.getV().getRows() == null || rsBean.getV().getRows().isEmpty()) {
                                    // An empty later page means there is nothing more to load, so
                                    // load-more is ended for this list.
                                    getAdapter().loadMoreEnd();
                                } else {
                                    getAdapter().addData(filterValidRows(rsBean.getV().getRows()));
                                    getAdapter().loadMoreComplete();
                                }
                            }
                            break;
                        default:
                            // Any status other than "1" is treated like an empty result: the empty
                            // layout on the first page, or the end of load-more on later pages.
                            if (isFirstPage) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, throwable -> {
                    trl.finishRefreshing();
                    if (isFirstPage) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getAdapter().loadMoreEnd();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * 只保留状态为 0~3 的订单
     */
    private List<OrderRsBean.VBean.RowsBean> filterValidRows(List<OrderRsBean.VBean.RowsBean> rows) {
        // Callers pass a non-null list, because loadData checks rows for null first; the rows kept
        // stay in server order. Example: rows with states 0, 4 and 2 give a list with the rows in
        // state 0 and state 2.
        List<OrderRsBean.VBean.RowsBean> newRows = new ArrayList<>();
        for (OrderRsBean.VBean.RowsBean row : rows) {
            if(row.getState() == 0 ||
                    row.getState() == 1 ||
                    row.getState() == 2 ||
                    row.getState() == 3){
                newRows.add(row);
            }
        }
        return newRows;
    }

    @Override
    public boolean usesEventBus() {
        // Turning this on makes onEventBus receive EventMessage posts.
        return true;
    }

    @Override
    public void onEventBus(EventMessage msg) {
        // Both actions restart the pull-to-refresh; any other action is ignored.
        switch (msg.getAction()) {
            case "REFRESH_ORDER_LIST":
            case "COMBO_COMMENT_SUCCESS":
                trl.startRefresh();
                break;
        }
    }
}
