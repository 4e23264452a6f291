/*
 * Shows a two-tab pager of live lessons. setupTabs builds the titles and LiveListFragment
 * instances created with 1 and 2, wraps them in a TabPagerAdapter over the support fragment
 * manager, and links the SlidingTabLayout to the ViewPager. initData calls it once, and the back
 * button finishes the activity.
 */
package com.aldelia.eduol.feature.common.live;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.course.ui.live.LiveListFragment;
import app.counsel.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;


    /**
     * Both lists are recreated, so a second call replaces the tabs instead of appending. titles
     * and fragments must stay index-aligned: 即将直播 goes with 1 and 往期直播 goes with 2.
     */
    private void setupTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("即将直播");
        titles.add("往期直播");
        fragments.add(LiveListFragment.newInstance(1));
        fragments.add(LiveListFragment.newInstance(2));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        stl.setTabTextSize(16, 15);
        stl.setViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initData(Bundle bundle) {
        setupTabs();
    }

}
