/*
 * Shows one order's details: a header with the package cover, name and a two-column book grid,
 * above a list built from the order's item boxes. initExtras reads the order from the intent.
 * loadData then fetches details by the current user id and the order's package id, and a
 * successful reply stores the package info and feeds bindOrderDetails. Row clicks reopen payment
 * for an unpaid order, or open a course otherwise. The header view and both adapters are built on
 * first use and reused.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshActivity;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.data.model.user.OrderDetailsLocalBean;
import com.aldelia.eduol.data.model.user.OrderDetailsRsBean;
import com.aldelia.eduol.data.model.user.OrderRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.blankj.utilcode.util.ToastUtils;
import app.ui.adapter2.HeadOrderDetailsAdapter;
import app.ui.adapter2.OrderDetailsAdapter;
import app.util.AppHelper;
import app.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseSimpleRefreshActivity {
    /**
     * Read in initExtras; its state drives the click handling, and its package id keys the detail
     * request.
     */
    public OrderRsBean.VBean.RowsBean order;

    /**
     * Set from the last successful load; until then startConfirmOrder returns without doing
     * anything.
     */
    public PackageBean packageInfo;

    public TextView courseNameView;
    public RecyclerView recyclerView;

    public ImageView coverImage;

    public HeadOrderDetailsAdapter bookListAdapter;

    public OrderDetailsAdapter itemAdapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        if (itemAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setHasFixedSize(false);
            rv.setNestedScrollingEnabled(false);
            // The adapter gets the order state once, at creation, so initExtras must have set
            // this.order before the first call.
            itemAdapter = new OrderDetailsAdapter(null, this.order.getState());
            itemAdapter.bindToRecyclerView(rv);
            // A click on any child view of a row leads to the payment screen, whatever the row
            // type.
            itemAdapter.setOnItemChildClickListener((adapter, view, position) -> startConfirmOrder());
            itemAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only course rows (type 2) react; box header rows do nothing. The header count is
                // added to the position before the view type is read.
                if (itemAdapter.getItemViewType(position + itemAdapter.getHeaderLayoutCount()) == 2) {
                    // state 0: order still waiting for payment
                    if (order.getState() == 0) {
                        startConfirmOrder();
                    } else {
                        openCourseItem(position);
                    }
                }
            });
        }
        return itemAdapter;
    }

    private void startConfirmOrder() {
        if (this.packageInfo == null) return;
        Intent intent = new Intent(activityContext, ConfirmOrderActivity.class);
        intent.putExtra("DATA", this.packageInfo);
        startActivity(intent);
    }


    @Override
    public void loadData() {
        // Bound to the activity lifecycle and observed on the main thread, so both callbacks may
        // update views.
        RetrofitHelper.getUserService().getOrderDetails(UserManager.getInstance().getUserId(), this.order.getJsbPackage().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    trl.finishRefreshing();
                    // Only status "1" refreshes the screen; any other status keeps what is already
                    // shown.
                    switch (response.getS()) {
                        case "1":
                            packageInfo = response.getV().getPackageInfo();
                            bindOrderDetails(response.getV());
                            break;
                        default:
                            break;
                    }

                }, throwable -> {
                    trl.finishRefreshing();

                    throwable.printStackTrace();
                    ToastUtils.showShort("加载失败");

                });
    }

    private HeadOrderDetailsAdapter getBookListAdapter() {
        if (bookListAdapter == null) {
            // Two columns, vertical; nested scrolling is turned off for this grid inside the
            // status view.
            GridLayoutManager layoutManager = new GridLayoutManager(activityContext, 2, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            bookListAdapter = new HeadOrderDetailsAdapter(null);
            bookListAdapter.bindToRecyclerView(recyclerView);
        }
        return bookListAdapter;
    }

    private void bindOrderDetails(OrderDetailsRsBean order) {
        // The cover path is appended to a fixed image host prefix.
        AppHelper.loadImageDefault(activityContext, "http://img.example/" + order.getPackageInfo().getCoverUrl(), coverImage);
        courseNameView.setText(order.getPackageInfo().getName());
        getBookListAdapter().setNewData(order.getBookList());
        // Flattens the boxes into one list: for each box a header row (type 1) with its name, then
        // one row (type 2) per course. Example: box A with two courses and box B with one give A,
        // course, course, B, course.
        List<OrderDetailsLocalBean> orderDetailsLocalBeans = new ArrayList<>();
        for (OrderDetailsRsBean.ItemsBoxBean itemsBoxBean : order.getItemsBox()) {
            OrderDetailsLocalBean headerBean = new OrderDetailsLocalBean();
            headerBean.setItemType(1);
            headerBean.setTitle(itemsBoxBean.getName());
            orderDetailsLocalBeans.add(headerBean);
            for (MyCourseRsBean.VBean v : itemsBoxBean.getList()) {
                OrderDetailsLocalBean localBean = new OrderDetailsLocalBean();
                localBean.setItemType(2);
                localBean.setListBean(v);
                orderDetailsLocalBeans.add(localBean);
            }
        }
        // getAdapter also creates and binds the list adapter if it does not exist yet.
        getAdapter().setNewData(orderDetailsLocalBeans);
    }

    @Override
    public void initExtras() {
        setTitle("订单详情");
        this.order = (OrderRsBean.VBean.RowsBean) getIntent().getSerializableExtra("DATA");
    }


    @Override
    public View getStatusView() {
        // Inflated once and cached; coverImage, courseNameView and recyclerView stay null until
        // this first runs.
        if (statusView == null) {
            statusView = LayoutInflater.from(activityContext).inflate(R.layout.layout_head_order_details, null);
            coverImage = statusView.findViewById(R.id.iv_cover);
            courseNameView = statusView.findViewById(R.id.tv_course_name);
            recyclerView = statusView.findViewById(R.id.rv);
        }
        return statusView;
    }

    /**
     * 打开课程界面
     */
    private void openCourseItem(int position) {

        // States 2 and 3 open the owned-course screen with the row's course bean; other states
        // open the course page by course and province id. State 0 never gets here, because the
        // click listener sends it to payment.
        if (this.order.getState() == 2 || this.order.getState() == 3) {

            Intent intent = new Intent(activityContext, MyCourseItemActivity.class);
            intent.putExtra("DATA", itemAdapter.getItem(position).getListBean());
            startActivity(intent);
        } else {
            Intent intent = new Intent(activityContext, CourseDetailsActivity.class);
            intent.putExtra("COURSE_ID", itemAdapter.getItem(position).getListBean().getId());
            intent.putExtra("PROVINCE_ID", itemAdapter.getItem(position).getListBean().getProvinceId());
            startActivity(intent);
        }

    }


}
