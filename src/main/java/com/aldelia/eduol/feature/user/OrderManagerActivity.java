/*
 * Hosts four order tabs on a pager with a sliding tab strip: three order lists filtered by state
 * (-1, 0 and 2) and a separate service fragment. initData builds the tabs first, then asks the
 * server for per-state counts. It rewrites the second and third entries of titles with those
 * counts and notifies the strip. A failed count request is only logged, and the plain titles
 * remain.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.model.user.OrderTabCountRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import app.course.ui.TabPagerAdapter;
import app.util.UserManager;
import app.user.tabs.OrderListFragment;
import com.aldelia.eduol.widget.SlidingTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class OrderManagerActivity extends BaseActivity {
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;



    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();



    private void initTabs() {

        titles.add("全部");
        titles.add("待付款");
        titles.add("待评价");
        titles.add("售后");

        // Fragment order must match titles: -1 pairs with the first title, state 0 with the
        // second, state 2 with the third.
        fragments.add(OrderListFragment.newInstance(-1));
        fragments.add(OrderListFragment.newInstance(0));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(new OrderServiceFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);

        vp.setAdapter(adapter);
        stl.setTabPadding(14, 14);
        stl.setViewPager(vp);
        stl.setCurrentTab(0);

    }

    private void loadTabCounts() {
        RetrofitHelper.getUserService().getOrderTabCount(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    updateTabCounts(response.getV());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void updateTabCounts(List<OrderTabCountRsBean> data) {
        for (OrderTabCountRsBean orderTabCountRsBean : data) {
            // Counts above 99 are capped in the label, e.g. 120 shows as "99+" and 7 as "7".
            String count = orderTabCountRsBean.getCount() > 99 ? "99+" : String.valueOf(orderTabCountRsBean.getCount());
            // State 0 updates the second title; any other state, not only 2, overwrites the third.
            if (orderTabCountRsBean.getState() == 0) {
                titles.set(1, "待付款(" + count + ")");
            } else {
                titles.set(2, "待评价(" + count + ")");
            }
            stl.notifyTabsChanged();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.initTabs();
        // The tabs must exist before the counts arrive, since updateTabCounts writes titles at
        // indices 1 and 2.
        this.loadTabCounts();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager;
    }
}
