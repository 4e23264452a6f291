/*
 * Builds the question home: one tab and one QuestionChildFragment for each sub-course of the
 * user's current major. loadSubCourses runs on the first lazy load and again on
 * UPDATE_CLASSES_TYPE, rebuilding the titles, the child fragments and the pager adapter each time.
 * If there is no major or it has no sub-courses, nothing changes. UserManager's sub-course id
 * starts at the first sub-course and then follows the selected page.
 */
package com.aldelia.eduol.feature.question;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.MajorBean;
import com.aldelia.eduol.data.local.common.SubCourseBean;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.base.BaseFragment;
import app.counsel.adapter.TabPagerAdapter;
import app.util.AppHelper;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题首页
 */

public class QuestionFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tl)
    public SlidingTabLayout tl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.ll)
    public LinearLayout ll;
    /**
     * Limits the lazy load to the first call; event messages rebuild the tabs without it.
     */
    public boolean needsInit = true;
    public TabPagerAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Set only when loadSubCourses finds sub-courses; onPageSelected indexes its list by page
     * position, which matches the tab order built from it.
     */
    public MajorBean major;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_question;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    private void loadSubCourses() {
        MajorBean current = UserManager.getInstance().getMajor();
        if (current != null && current.getSubcourseList() != null && !current.getSubcourseList().isEmpty()) {
            major = current;
            ll.setVisibility(View.VISIBLE);
            // New lists are built for each rebuild, so the new adapter shares none with the one it
            // replaces.
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
            UserManager.getInstance().setSubCourseId(String.valueOf(major.getSubcourseList().get(0).getId()));
            for (int i = 0; i < major.getSubcourseList().size(); i++) {
                SubCourseBean sc = major.getSubcourseList().get(i);
                // A sub-course with no name gets a placeholder title.
                titles.add(AppHelper.stringOr(sc.getName(), "未知"));
                fragments.add(QuestionChildFragment.newInstance(sc.getId()));
            }
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
            vp.setAdapter(pagerAdapter);
            tl.setTabTextSize(17, 14);
            tl.setViewPager(vp);
            tl.setCurrentTab(0);
            tl.notifyDataSetChanged();
            // Removing before adding keeps exactly one copy of this listener across repeated
            // rebuilds.
            vp.removeOnPageChangeListener(this);
            vp.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onLazyLoad() {
        if (needsInit) {
            loadSubCourses();
            needsInit = false;
        }
    }

    @Override
    public void onEventBus(EventMessage message) {
        switch (message.getAction()) {
            // Rebuilds the tabs from whatever major UserManager holds now.
            case "UPDATE_CLASSES_TYPE":
                loadSubCourses();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        UserManager.getInstance().setSubCourseId(String.valueOf(major.getSubcourseList().get(position).getId()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
