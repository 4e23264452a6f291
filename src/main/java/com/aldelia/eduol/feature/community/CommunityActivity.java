/*
 * Community home screen with three pages in a ViewPager, driven by a SlidingTabLayout, that opens
 * on index 1. Event-bus messages steer it: after a successful post it returns to index 1 and
 * refreshes that CommunityHotFragment, and two skip actions jump to index 1 or 2. The post button
 * opens PostTopicActivity only for a logged-in user. A hint next to it hides itself three seconds
 * after initData. Back, search and service clicks share one handler that switches on the view id.
 */
package com.aldelia.eduol.feature.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.feature.common.search.SearchActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;

import app.course.ui.TabPagerAdapter;
import app.util.AppHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommunityActivity extends BaseActivity {

    @BindView(R.id.tl_community)
    public SlidingTabLayout tlCommunity;
    @BindView(R.id.vp_community)
    public ViewPager vpCommunity;
    @BindView(R.id.iv_community_post)
    public ImageView ivCommunityPost;
    @BindView(R.id.tv_community_post_hint)
    public TextView tvCommunityPostHint;

    /**
     * Parallel to titles: the title at index i labels the fragment at index i. onEventBus casts
     * index 1 to CommunityHotFragment, so reordering pages must keep that fragment there.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_community;
    }

    private void initTabLayout() {
        tlCommunity.setTabTextSize(18, 17);
    }

    private void initPages() {
        titles.add("\u6240\u6709\u5e16\u5b50");
        titles.add("\u70ed\u699c\u63a8\u8350");
        titles.add("\u89c6\u9891\u8bb2\u89e3");
        fragments.add(new CommunityRecommendFragment());
        fragments.add(new CommunityHotFragment());
        fragments.add(new CommunityVideoBaseFragment());

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpCommunity.setAdapter(pagerAdapter);
        tlCommunity.setViewPager(vpCommunity);
        // Starts on index 1, the CommunityHotFragment page.
        tlCommunity.setCurrentTab(1);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * observeOn moves the timer callback to the main thread before it changes the hint's
     * visibility, and bindToLifecycle ties the subscription to this activity's lifecycle.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initTabLayout();
        initPages();
        // Hide the post hint after three seconds
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(l -> tvCommunityPostHint.setVisibility(View.GONE));
    }

    @OnClick(R.id.iv_community_post)
    public void onViewClicked() {
        // The event is tracked and the post screen opened only when ensureLoggedIn returns true.
        if (AppHelper.ensureLoggedIn(activityContext)) {
            trackEvent("users_post");
            startActivity(new Intent(activityContext, PostTopicActivity.class));
        }
    }

    @Override
    public void onEventBus(EventMessage message) {
        // Matches action strings exactly. Any other action is ignored.
        switch (message.getAction()) {
            case "POST_SUCCESS":
                // Switches to index 1 before refreshing it. The cast relies on the page order set
                // in initPages.
                tlCommunity.setCurrentTab(1);
                ((CommunityHotFragment) fragments.get(1)).refresh();
                break;
            case "SKIP_TO_COMMUNITY_VIDEO":
                if (vpCommunity != null) {
                    vpCommunity.setCurrentItem(2);
                }
                break;
            case "SKIP_TO_COMMUNITY_HOT":
                if (vpCommunity != null) {
                    vpCommunity.setCurrentItem(1);
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_search, R.id.iv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                // Opens search with TYPE 0.
                activityContext.startActivity(new Intent(activityContext, SearchActivity.class)
                        .putExtra("TYPE", 0));
                break;
            case R.id.iv_service:
                // Counts the consulting event before opening the service web page.
                JAnalyticsInterface.onEvent(activityContext, new CountEvent("ugc_consulting_customer_service"));
                AppHelper.openServiceWeb(activityContext);
                break;
        }
    }
}
