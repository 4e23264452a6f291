/*
 * Shows the user's own posts in four tabs (published, liked, comments and collected) through a
 * ViewPager with a SlidingTabLayout. It opens on the tab chosen by the TYPE int extra of the
 * starting intent. The back view finishes the activity and the search view opens search.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.common.search.SearchActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.user.tabs.CollectedPostsFragment;
import app.user.tabs.LikedPostsFragment;
import app.user.tabs.PublishedPostsFragment;
import app.user.tabs.UserCommentFragment;
import app.ui.adapter2.UserPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserOperateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.stl)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    /**
     * fragments and tabTitles are parallel lists: index i of each describes the same tab, and the
     * adapter relies on that order.
     */
    public List<BaseUserOperateFragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_edit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id != R.id.iv_search) {
        } else {
            // Search is opened with TYPE 0. Any id other than back and search takes no action.
            startActivity(new Intent(this, SearchActivity.class).putExtra("TYPE", 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_operate;
    }

    @Override
    public void initData(Bundle bundle) {
        initImmersionBar();
        initTabStyle();
        initTabs();
    }

    private void initTabStyle() {
        // Two sizes are passed to setTabTextSize; their roles are defined by SlidingTabLayout.
        this.slidingTabLayout.setTabTextSize(18, 17);
    }

    private void initImmersionBar() {
    }

    private void initTabs() {
        this.tabTitles.add("发布");
        this.tabTitles.add("点赞");
        this.tabTitles.add("评论");
        this.tabTitles.add("历史");
        this.fragments.add(new PublishedPostsFragment());
        this.fragments.add(new LikedPostsFragment());
        this.fragments.add(new UserCommentFragment());
        this.fragments.add(new CollectedPostsFragment());
        // The pager needs its adapter before setViewPager so the tab layout can build its tabs
        // from it. Both must be set before setCurrentTab.
        this.viewPager.setAdapter(new UserPagerAdapter(getSupportFragmentManager(), this.tabTitles, this.fragments));
        this.slidingTabLayout.setViewPager(this.viewPager);
        // TYPE 1 opens the comment tab, TYPE 2 the like tab
        int type = getIntent().getIntExtra("TYPE", -1);
        // Tab 0 is selected for type 0 and for any value other than 1, 2 or 3, including the -1
        // used when the extra is missing. Type 3 selects the collected-posts tab at index 3.
        if (type == 0) {
            this.slidingTabLayout.setCurrentTab(0);
        } else if (type == 1) {
            this.slidingTabLayout.setCurrentTab(2);
        } else if (type == 2) {
            this.slidingTabLayout.setCurrentTab(1);
        } else if (type != 3) {
            this.slidingTabLayout.setCurrentTab(0);
        } else {
            this.slidingTabLayout.setCurrentTab(3);
        }
    }
}
