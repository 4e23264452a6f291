/*
 * Hosts a two-tab pager of CommunityVideoFragment pages and turns its own visibility changes into
 * event-bus broadcasts. initData() sets the tab text size and then builds the pager, whose titles
 * and fragments lists are paired by index. On becoming invisible or visible it posts PAUSE_VIDEO
 * or RESUME_VIDEO; the hot and recommend fragments, while added, answer those by pausing or
 * resuming their players.
 */
package com.aldelia.eduol.feature.community;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.base.BaseFragment;
import app.course.ui.TabPagerAdapter;
import app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityVideoBaseFragment extends BaseFragment {
    @BindView(R.id.tl_community)
    public SlidingTabLayout tlCommunity;
    @BindView(R.id.vp_community)
    public ViewPager vpCommunity;
    /**
     * Pager pages in tab order; entry i is labelled by entry i of titles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_community_video_base;
    }

    private void initTabLayout() {
        tlCommunity.setTabTextSize(17, 16);
    }

    private void initViewPager() {
        titles.add("最新");
        titles.add("最热");
        // The first tab, selected below, holds the page built with 2, and the second holds the
        // page built with 1; both lists must keep the same order.
        fragments.add(new CommunityVideoFragment(2));
        fragments.add(new CommunityVideoFragment(1));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        vpCommunity.setAdapter(adapter);
        tlCommunity.setViewPager(vpCommunity);
        tlCommunity.setCurrentTab(0);
    }

    @Override
    public void onInvisible() {
        // Playback is not paused here directly; each subscriber that handles PAUSE_VIDEO or
        // RESUME_VIDEO acts on its own players.
        EventBusUtils.postEvent(new EventMessage("PAUSE_VIDEO"));
    }

    @Override
    public void onVisible() {
        EventBusUtils.postEvent(new EventMessage("RESUME_VIDEO"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTabLayout();
        initViewPager();
    }
}
