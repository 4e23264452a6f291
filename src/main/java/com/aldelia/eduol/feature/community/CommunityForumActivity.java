/*
 * Shows one tab per forum in UserManager's stored forum list. Each page is a
 * CommunityForumChildFragment that receives its forum entry as the "DATA" argument. initData reads
 * the one-based "POSITION" extra before building the tabs, and the tabs then open on the matching
 * zero-based index. When the forum list or its entries are null, the tab strip and pager are made
 * visible but no adapter is set.
 */
package com.aldelia.eduol.feature.community;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.aldelia.eduol.widget.CustomToolBar;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.course.ui.TabPagerAdapter;
import app.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CommunityForumActivity extends BaseActivity {
    @BindView(R.id.tl_community_forum)
    public SlidingTabLayout tlCommunityForum;
    @BindView(R.id.vp_community_forum)
    public ViewPager vpCommunityForum;
    @BindView(R.id.fl_community_forum)
    public FrameLayout flCommunityForum;
    @BindView(R.id.tb_community_forum)
    public CustomToolBar tbCommunityForum;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * One-based position from the intent, read in initData.
     */
    public int position;

    private void initForumTabs() {
    tlCommunityForum.setVisibility(View.VISIBLE);
    vpCommunityForum.setVisibility(View.VISIBLE);
    CommunityHotForumRsBean list = UserManager.getInstance().getForumList();
    // Returns before any titles, fragments or adapter are created.
    if (list == null || list.getV() == null) {
        return;
    }
    // Adds title and fragment together, so index i of both lists refers to the same forum.
    for (CommunityHotForumRsBean.VBean bean : list.getV()) {
        titles.add(bean.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", bean);
        Fragment forumChildFragment = new CommunityForumChildFragment();
        forumChildFragment.setArguments(bundle);
        fragments.add(forumChildFragment);
    }
    TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles,
            fragments);
    vpCommunityForum.setAdapter(pagerAdapter);
        tlCommunityForum.setViewPager(vpCommunityForum);
        // Incoming position is one-based; tabs are zero-based
        tlCommunityForum.setCurrentTab(position > 1 ? position - 1 : 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_forum;
    }

    @Override
    public void initData(Bundle bundle) {
        tlCommunityForum.setTabTextSize(18, 17);
        // Must be read before initForumTabs uses it. A missing extra gives 0, which opens the
        // first tab just as 1 does. For example, 3 opens tab index 2.
        position = getIntent().getIntExtra("POSITION", 0);
        initForumTabs();
    }
}
