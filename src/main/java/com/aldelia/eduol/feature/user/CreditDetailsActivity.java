/*
 * Shows the user's credit records in two tabs: credits received and credits spent on exchanges.
 * initData calls initTabs, which sets the segment titles, makes tab taps move the ViewPager and
 * requests the records. On success, groupRecordsByDate groups the records by day, splits each day
 * by the sign of the credit and sorts the days newest first. setupViewPager then builds one
 * CreditDetailsFragment per tab. Until the request succeeds the pager has no adapter, and a page
 * change keeps the selected tab in step.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.CreditDetailsLocalBean;
import com.aldelia.eduol.data.model.user.CreditRecordRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;

import app.course.ui.TabPagerAdapter;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分明细 Activity
 */

@SuppressWarnings("ALL")
public class CreditDetailsActivity extends BaseActivity {

    @BindView(R.id.ctl_credit_details)
    public SegmentTabLayout ctlCreditDetails;
    @BindView(R.id.vp_credit_details)
    public ViewPager vpCreditDetails;


    /**
     * Filled by setupViewPager and handed to TabPagerAdapter. Index 0 is the received tab and
     * index 1 the exchange tab.
     */
    public List<String> pageTitles = new ArrayList<>();
    public List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Labels for the segment tab control. Their order matches pageFragments.
     */
    public String[] tabTitles = {"培训券领取", "我的兑换"};

    /**
     * Loads the current user's credit records, bound to the activity lifecycle, fetched on the io
     * scheduler and handled on the main thread. A non-"1" status shows the server message, and an
     * error shows a generic retry toast.
     */
    private void loadCreditRecords() {
        RetrofitHelper.getUserService()
                .getCreditRecordList(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordRsBean -> {
                    switch (recordRsBean.getS()) {
                        case "1":
                            groupRecordsByDate(recordRsBean);
                            break;
                        default:
                            ToastUtils.showShort(recordRsBean.getMsg());
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showShort("加载失败，请稍后重试");
                });
    }

    private void initTabs() {
        ctlCreditDetails.setTabData(tabTitles);
        ctlCreditDetails.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to page. The reverse direction, page to tab, is wired in setupViewPager.
                vpCreditDetails.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        ctlCreditDetails.setCurrentTab(0);
        // The records are requested only after the tabs exist, because the result builds the pages
        // behind them.
        loadCreditRecords();
    }

    /**
     * Each record's createTime must have at least 10 characters, since its first 10 form the
     * grouping key. Records with the same key land in one day group.
     */
    private void groupRecordsByDate(CreditRecordRsBean recordRsBean) {
        Map<String, List<CreditRecordRsBean.VBean>> data = new HashMap<>();
        for (CreditRecordRsBean.VBean vBean : recordRsBean.getV()) {
            String date = vBean.getCreateTime().substring(0, 10);
            // The first record for a key creates that day's list. Later records are appended to
            // it.
            if (data.get(date) == null) {
                List<CreditRecordRsBean.VBean> sub = new ArrayList<>();
                sub.add(vBean);
                data.put(date, sub);
            } else {
                data.get(date).add(vBean);
            }
        }
        ArrayList<CreditDetailsLocalBean> addData = new ArrayList();
        ArrayList<CreditDetailsLocalBean> decData = new ArrayList();
        for (String key : data.keySet()) {
            CreditDetailsLocalBean addBean = new CreditDetailsLocalBean();
            CreditDetailsLocalBean decBean = new CreditDetailsLocalBean();
            addBean.setDate(key);
            decBean.setDate(key);
            List<CreditDetailsLocalBean.CreditDetailsChildLocalBean> addChildData = new ArrayList<>();
            List<CreditDetailsLocalBean.CreditDetailsChildLocalBean> decChildData = new ArrayList<>();
            for (CreditRecordRsBean.VBean vBean : data.get(key)) {
                // Zero counts as received. A credit of 15 becomes "+15分", and -20 becomes "-20分"
                // because the minus sign comes from the number itself.
                if (vBean.getCredit() >= 0) {
                    CreditDetailsLocalBean.CreditDetailsChildLocalBean childBean = new CreditDetailsLocalBean.CreditDetailsChildLocalBean();
                    childBean.setCredit("+" + vBean.getCredit() + "分");
                    childBean.setTitle(vBean.getTaskName());
                    addChildData.add(childBean);
                } else {
                    CreditDetailsLocalBean.CreditDetailsChildLocalBean childBean = new CreditDetailsLocalBean.CreditDetailsChildLocalBean();
                    childBean.setCredit(vBean.getCredit() + "分");
                    childBean.setTitle(vBean.getTaskName());
                    decChildData.add(childBean);
                }
            }
            addBean.setChildBean(addChildData);
            decBean.setChildBean(decChildData);
            // A day appears in a tab only when it has at least one record of that kind, so neither
            // tab shows empty day headers.
            if (!addBean.getChildBean().isEmpty()) {
                addData.add(addBean);
            }
            if (!decBean.getChildBean().isEmpty()) {
                decData.add(decBean);
            }
        }

        // HashMap keys have no order, so each list is sorted. Comparing rhs to lhs orders the
        // dates as descending strings, which puts the newest first when dates share a fixed-width
        // format. The "" prefix turns a null date into "null" instead of failing.
        Collections.sort(addData, new Comparator<CreditDetailsLocalBean>() {
            @Override
            public int compare(CreditDetailsLocalBean lhs, CreditDetailsLocalBean rhs) {
                return ("" + rhs.getDate()).compareTo("" + lhs.getDate());
            }
        });

        Collections.sort(decData, new Comparator<CreditDetailsLocalBean>() {
            @Override
            public int compare(CreditDetailsLocalBean lhs, CreditDetailsLocalBean rhs) {
                return ("" + rhs.getDate()).compareTo("" + lhs.getDate());
            }
        });
        setupViewPager(addData, decData);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTabs();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return false;
    }

    /**
     * Passes each list to its fragment as a Serializable under DATA. CREDIT_TYPE is 1 for received
     * credits and 2 for exchanges. The lists are ArrayList, which makes putSerializable accept
     * them.
     */
    private void setupViewPager(ArrayList<CreditDetailsLocalBean> addData, ArrayList<CreditDetailsLocalBean> decData) {
        pageTitles.add("培训券领取");
        pageTitles.add("我的兑换");

        // 培训券领取
        Fragment fragmentReceive = new CreditDetailsFragment();
        Bundle bundleReceive = new Bundle();
        bundleReceive.putInt("CREDIT_TYPE", 1);
        bundleReceive.putSerializable("DATA", addData);
        fragmentReceive.setArguments(bundleReceive);

        // 我的兑换
        Fragment fragmentConvert = new CreditDetailsFragment();
        Bundle bundleConvert = new Bundle();
        bundleConvert.putInt("CREDIT_TYPE", 2);
        bundleConvert.putSerializable("DATA", decData);
        fragmentConvert.setArguments(bundleConvert);

        pageFragments.add(fragmentReceive);
        pageFragments.add(fragmentConvert);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageTitles, pageFragments);
        vpCreditDetails.setAdapter(tabPagerAdapter);
        // Only onPageSelected acts: a swipe selects the matching segment tab.
        vpCreditDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ctlCreditDetails.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_details;
    }
}
