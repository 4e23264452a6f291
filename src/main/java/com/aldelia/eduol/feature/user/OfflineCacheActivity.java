/*
 * Shows offline downloads on two pages, completed and in progress, switched by a segment tab bar
 * over a ViewPager. Selecting a tab moves the pager, swiping moves the tab back, and each page
 * change sets the toolbar's right text from that page's editMode. The toolbar's right button
 * toggles edit mode on whichever fragment is showing. Fragments are looked up by index, so the
 * list order must match the tab order.
 */
package com.aldelia.eduol.feature.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.widget.CustomToolBar;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.course.ui.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineCacheActivity extends BaseActivity {

    @BindView(R.id.tb_offline_cache)
    public CustomToolBar tbOfflineCache;
    @BindView(R.id.ctl_offline_cache)
    public SegmentTabLayout ctlOfflineCache;
    @BindView(R.id.vp_offline_cache)
    public ViewPager vpOfflineCache;

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_cache;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initTabLayout();
    }

    private void initToolbar() {
        // Casts by pager index: 0 must be the VideoCacheCompleteFragment and 1 the
        // VideoCachingFragment; any other index does nothing.
        tbOfflineCache.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick() {
                int index = vpOfflineCache.getCurrentItem();
                switch (index) {
                    case 0:
                        VideoCacheCompleteFragment completeFragment = (VideoCacheCompleteFragment) fragments.get(0);
                        completeFragment.toggleEditMode();
                        break;

                    case 1:
                        VideoCachingFragment cachingFragment = (VideoCachingFragment) fragments.get(1);
                        cachingFragment.toggleEditMode();
                        break;
                }
            }
        });
    }

    /**
     * Labels for the segment bar; titles repeats the same two strings for the pager adapter.
     */
    public String[] tabTitleArray = new String[]{"已完成", "缓存中"};

    private void initTabLayout() {
        ctlOfflineCache.setTabData(tabTitleArray);
        ctlOfflineCache.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpOfflineCache.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The tab bar is set up before the pager has pages; initViewPager then attaches the
        // adapter.
        ctlOfflineCache.setCurrentTab(0);
        initViewPager();
    }

    private void initViewPager() {
        titles.add("已完成");
        titles.add("缓存中");

        fragments.add(new VideoCacheCompleteFragment());
        fragments.add(new VideoCachingFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpOfflineCache.setAdapter(adapter);

        vpOfflineCache.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the tab bar in step with swipes, then refreshes the right text for the
                // page now showing.
                ctlOfflineCache.setCurrentTab(position);


                int index = vpOfflineCache.getCurrentItem();
                switch (index) {
                    case 0: {
                        VideoCacheCompleteFragment completeFragment = (VideoCacheCompleteFragment) fragments.get(0);
                        updateRightText(completeFragment.editMode);
                    }
                    break;

                    case 1:
                        VideoCachingFragment cachingFragment = (VideoCachingFragment) fragments.get(1);
                        updateRightText(cachingFragment.editMode);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The right text shows one label in edit mode and the other outside it.
     */
    public void updateRightText(boolean isEditMode) {
        if (isEditMode) {
            tbOfflineCache.setRightText("取消");
        } else {
            tbOfflineCache.setRightText("编辑");
        }
    }
}
