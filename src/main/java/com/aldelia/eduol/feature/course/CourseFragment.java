/*
 * Shows a course screen with three tab pages that are built the first time the fragment lazy-loads
 * and are switched in response to event-bus messages. onLazyLoad calls initTabs once, guarded by
 * needInit, which fills the parallel titles and fragments lists and wires them through a
 * TabPagerAdapter into the ViewPager and the SlidingTabLayout. onEventBus maps three action
 * strings to tab indices 0, 1 and 2, the same order in which initTabs adds the pages.
 */
package com.aldelia.eduol.feature.course;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.base.BaseFragment;
import app.course.ui.TabPagerAdapter;
import app.course.fragment.ChoiceCourseFragment;
import app.course.fragment.LiveCourseFragment;
import app.course.fragment.MyCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {
    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * Starts true and is cleared after the first initTabs, so later lazy loads do not append a
     * second set of titles and fragments.
     */
    public boolean needInit = true;

    /**
     * Titles and fragments are added in matching order, so index i of each list describes the same
     * page. The adapter uses the child fragment manager because the pages are nested inside this
     * fragment. The tab strip is attached only after the pager has its adapter.
     */
    private void initTabs() {
        titles.add("直播课表");
        titles.add("选择课程");
        titles.add("我的课程");

        fragments.add(new LiveCourseFragment());
        fragments.add(new ChoiceCourseFragment());
        fragments.add(new MyCourseFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        stl.setTabTextSize(16, 13);
        stl.setCurrentTab(0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyLoad() {
        if (needInit) {
            // 初始化
            initTabs();
            needInit = false;
        }
    }

    @Override
    public void onEventBus(EventMessage event) {
        // Actions other than the three listed fall through with no effect. The indices must stay
        // in step with the add order in initTabs.
        switch (event.getAction()) {
            case "SKIP_TO_COURSE_LIVE":
                // 跳转到直播课表
                stl.setCurrentTab(0);
                break;

            case "SKIP_TO_CHOICE_COURSE":
                // 跳转到选择课程
                stl.setCurrentTab(1);
                break;

            case "SKIP_TO_MY_COURSE":
                // 跳转到我的课程
                stl.setCurrentTab(2);
                break;
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }
}
