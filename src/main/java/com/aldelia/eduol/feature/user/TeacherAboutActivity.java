/*
 * Shows a two-tab teacher screen: setupTabs fills parallel title and fragment lists, with one
 * TeacherListFragment per tab (false for the first, true for the second), hands them to a
 * TabPagerAdapter on the ViewPager and links the SlidingTabLayout to that pager. The back icon
 * closes the activity.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.counsel.adapter.TabPagerAdapter;
import app.user.tabs.TeacherListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @func 名师关注界面
 */
public class TeacherAboutActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * Index i of fragments pairs with index i of titles, so both lists must be appended in the
     * same order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();


    private void setupTabs() {
        titles.add("名师列表");
        titles.add("我的老师");

        fragments.add(TeacherListFragment.newInstance(false));
        fragments.add(TeacherListFragment.newInstance(true));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        stl.setTabTextSize(16, 15);
        stl.setViewPager(vp);
        stl.setCurrentTab(0);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // setupTabs appends to the same lists on every call, so calling it a second time would add
        // duplicate titles and fragments.
        setupTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_about;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
