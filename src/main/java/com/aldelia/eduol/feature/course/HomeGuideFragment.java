/*
 * Builds a tab strip with one page per guide category from the list given to newInstance. initData
 * calls initTabs, which adds each category's name as a tab title and a HomeGuideChildFragment
 * holding that category's news list as the page. The titles and pages are then wired into the
 * ViewPager and the SlidingTabLayout, starting on the first tab.
 */
package com.aldelia.eduol.feature.course;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.counsel.HomeRecommendRsBean;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.base.BaseFragment;
import app.course.ui.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeGuideFragment extends BaseFragment {

    @BindView(R.id.stl_guide)
    public SlidingTabLayout stlGuide;
    @BindView(R.id.vp)
    public ViewPager vp;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public List<HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean> childList;

    /**
     * childList must have been set through newInstance before this runs, because the loop
     * dereferences it. For a list of three categories, titles and fragments each gain three
     * entries in the same order.
     */
    private void initTabs() {
        for (HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean bean : childList) {
            titles.add(bean.getName());
            fragments.add(HomeGuideChildFragment.newInstance(bean.getNewsList()));
        }

        // The child fragment manager owns the nested guide pages. The text sizes are set before
        // the strip is attached to the pager.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        stlGuide.setTabTextSize(15, 14);
        stlGuide.setViewPager(vp);
        stlGuide.setCurrentTab(0);
    }

    public static HomeGuideFragment newInstance(List<HomeRecommendRsBean.VBean.TeachingGuideBean.ChildListBean> childList) {
        HomeGuideFragment fragment = new HomeGuideFragment();
        fragment.childList = childList;
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_guide;
    }
}
