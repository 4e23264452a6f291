/*
 * Shows a home "recommend" page made of a banner, a tabbed teaching guide, hot posts, a live list
 * and notices, all filled from one counsel-service request made with the city id and
 * recommendType. initData binds pull-to-refresh and the scroll listener, then calls
 * loadHomeRecommend, whose success path hands each part of the response to its own setup method.
 * Each section's container is made visible only when its list is non-empty. Shortcut taps either
 * start an activity, post an EventBus action for the host to handle, or open a web page whose link
 * may come from a per-province lookup.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.local.UploadPhoneBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.counsel.HomeRecommendRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.live.LiveDetailsActivity;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.CommunityActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.course.HomeGuideFragment;
import com.aldelia.eduol.feature.employment.ui.PersonalResumeActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.base.BaseFragment;
import app.counsel.adapter.HomeLiveAdapter;
import app.counsel.adapter.HomeNoticeAdapter;
import app.course.ui.TabPagerAdapter;
import app.course.ui.TwoActionCallback;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs the layout from getLayoutId2 bound before initData runs, since setupRefresh and
 * setScrollListener use the bound views directly.
 */
public class HomeRecommendFragment extends BaseFragment {
    @BindView(R.id.trl)
    public TwinklingRefreshLayout trl;
    @BindView(R.id.nsv)
    public NestedScrollView nsv;
    @BindView(R.id.tv_exam)
    public TextView tvExam;
    @BindView(R.id.tv_query)
    public TextView tvQuery;
    @BindView(R.id.tv_system)
    public TextView tvSystem;
    @BindView(R.id.tv_qualification)
    public TextView tvQualification;
    @BindView(R.id.tv_tool)
    public TextView tvTool;
    @BindView(R.id.tv_employment)
    public TextView tvEmployment;
    @BindView(R.id.tv_earnings)
    public TextView tvEarnings;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ll_guide_state)
    public LinearLayout llGuideState;
    @BindView(R.id.stl_guide)
    public SlidingTabLayout stlGuide;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.iv_hot_cover_1)
    public ImageView ivHotCover1;
    @BindView(R.id.tv_hot_1)
    public TextView tvHot1;
    @BindView(R.id.iv_hot_cover_2)
    public ImageView ivHotCover2;
    @BindView(R.id.tv_hot_2)
    public TextView tvHot2;
    @BindView(R.id.tv_hot_more)
    public TextView tvHotMore;
    @BindView(R.id.ll_hot_state)
    public LinearLayout llHotState;
    @BindView(R.id.tv_live_more)
    public TextView tvLiveMore;
    @BindView(R.id.rv_live)
    public RecyclerView rvLive;
    @BindView(R.id.ll_live_state)
    public LinearLayout llLiveState;
    @BindView(R.id.rv_notice)
    public RecyclerView rvNotice;
    @BindView(R.id.tv_notice_1)
    public TextView tvNotice1;
    @BindView(R.id.tv_notice_2)
    public TextView tvNotice2;
    @BindView(R.id.tv_notice_more)
    public TextView tvNoticeMore;
    @BindView(R.id.ll_notice_state)
    public LinearLayout llNoticeState;
    /**
     * Sent as the type argument of getHomeRecommend, so each instance asks for one kind of
     * recommendation.
     */
    public int recommendType;//首页推荐类型

    /**
     * Gets onFirstAction on every scroll change and onSecondAction once scrolling has paused; may
     * be null, in which case scrolling triggers nothing.
     */
    public TwoActionCallback scrollCallback;
    public HomeLiveAdapter liveAdapter;
    public HomeNoticeAdapter noticeAdapter;

    public int pageOffset = 0;
    public int pageCount = 0;

    /**
     * Handles only what == 1, which setScrollListener sends after a 200 ms delay; other messages
     * are ignored and returning false leaves them unconsumed.
     */
    public Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            if (scrollCallback != null) {
                scrollCallback.onSecondAction();
            }
        }
        return false;
    });

    /**
     * Created lazily by getBannerAdapter and reused on every refresh, so the click listener is set
     * only once.
     */
    public BannerImageAdapter bannerAdapter;

    /**
     * fragments and tabTitles are parallel lists with one entry per teaching-guide group, appended
     * only on the first successful load.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Starts true and is cleared after the first non-empty guide list, so a refresh does not
     * append duplicate tabs and fragments to the lists above.
     */
    public boolean guideLoaded = true;//教学导航是否首次加载

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Stores the type and callback straight into fields instead of an arguments Bundle.
     */
    public static HomeRecommendFragment newInstance(int recommendType, TwoActionCallback callback) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.scrollCallback = callback;
        fragment.recommendType = recommendType;
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners are set up before the first request, so a pull-to-refresh during that request
        // simply starts another load.
        setupRefresh();
        setScrollListener();
        loadHomeRecommend();
    }

    /**
     * 微师入驻
     */
    private void enterWsb() {
        // A repeated tap inside the double-click window and a user who is not logged in both end
        // here, before the loading view is shown.
        if (AppHelper.isDoubleClick()) {
            return;
        }
        if (!AppHelper.ensureLoggedIn(appContext)) {
            return;
        }
        showLoadingView();
        UploadPhoneBean postBean = new UploadPhoneBean();
        // The phone number is read from the logged-in user, which is why the login check above
        // must pass first.
        postBean.setPhone(UserManager.getInstance().getUserInfo().getV().getPhone());
        RetrofitHelper.getWSBCommonService()
                .checkIsEnterWSB(postBean)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideLoadingView();
                    // Any code other than 1 opens the intro web page with its toolbar hidden; code
                    // 1 opens the workbench page through launchMiniProgramPrimary.
                    if (bean.getCode() != 1) {
                        Intent intent = new Intent(appContext, CommonWebActivity.class);
                        intent.putExtra("DATA", "http://h5.example/mm/wsbH5/home.html?typeSource=1");
                        intent.putExtra("TITLE", "微师介绍");
                        intent.putExtra("IS_SHOW_TOOL", false);
                        startActivity(intent);
                    } else {
                        AppHelper.launchMiniProgramPrimary("pages/workbench/workbench");
                    }
                }, e -> {
                    // Errors hide the loading view too, so the page is never left blocked by it.
                    hideLoadingView();
                    ToastUtils.showShort("系统错误 稍后再试");
                    e.printStackTrace();
                });
    }

    private BannerImageAdapter getBannerAdapter() {
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageAdapter<HomeRecommendRsBean.VBean.HomePageImgBean>(null) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeRecommendRsBean.VBean.HomePageImgBean data, int position, int size) {
                    // Each image URL is the fixed host prefix plus the item's imgurl, drawn with a
                    // corner radius of 4.
                    AppHelper.loadImageRadius(appContext, holder.imageView, "http://res.example/" + data.getImgurl(), 4);
                }
            };
            // Every banner tap requires login first, then branches on the item's type; types other
            // than 1, 2 and 3 do nothing.
            bannerAdapter.setOnBannerListener((OnBannerListener<HomeRecommendRsBean.VBean.HomePageImgBean>) (data, position) -> {
                if (!AppHelper.ensureLoggedIn(appContext)) {
                    return;
                }
                switch (data.getType()) {
                    case 1: {
                        Intent intent = new Intent(appContext, CommonWebActivity.class);
                        intent.putExtra("DATA", data.getUrl());
                        intent.putExtra("TITLE", data.getName());
                        startActivity(intent);
                    }
                    break;
                    case 2: {
                        // A type-2 item whose name contains "微师入驻" follows the same path as the
                        // earnings shortcut; any other type-2 item opens a fixed page through
                        // launchMiniProgramSecondary.
                        if (data.getName().contains("微师入驻")) {
                            enterWsb();
                        } else {
                            AppHelper.launchMiniProgramSecondary("pages/home/index/page");
                        }
                    }
                    break;
                    case 3: {
                        startActivity(new Intent(appContext, PersonalResumeActivity.class));
                    }
                    break;
                }
            });
        }
        return bannerAdapter;
    }

    @Override
    public void onEventBus(EventMessage msg) {
        // Only "UPDATE_CLASSES_TYPE" is handled, which re-selects the guide tab to match the
        // current module; other actions are ignored.
        switch (msg.getAction()) {
            case "UPDATE_CLASSES_TYPE":
                updateGuideTab();
                break;
        }
    }

    private void loadHomeRecommend() {
        // Always requests page 1 with size 20 for the default city, so a refresh reloads the first
        // page instead of paging.
        RetrofitHelper.getCounselService()
                .getHomeRecommend(UserManager.getInstance().getDefaultCity().getId(), recommendType, 1, 20)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only status "1" updates the page; other statuses and errors leave what is
                    // already shown unchanged, and errors are only printed.
                    switch (bean.getS()) {
                        case "1": {
                            setupBanner(bean.getV().getHomePageImg());
                            setupTeachingGuide(bean.getV().getTeachingGuide());
                            setupLive(bean.getV().getBroadcast());
                            setupHot(bean.getV().getRecommended());
                            // Sections already made visible stay visible if a later refresh
                            // returns an empty list for them, because the setup methods return
                            // before touching visibility.
                            setupNotice(bean.getV().getAlerts());
                        }
                        break;
                    }
                }, e -> e.printStackTrace());
    }

    private void setScrollListener() {
        // Debounces the second callback: each scroll event calls onFirstAction, drops any pending
        // message and queues a new one. Events at 0, 100 and 150 ms give a single onSecondAction
        // at about 350 ms.
        nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollCallback != null) {
                scrollCallback.onFirstAction();
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 200);
            }
        });
    }

    private void setupRefresh() {
        // Only pull-down refresh is used; load-more and over-scroll are turned off.
        trl.setEnableLoadmore(false);
        trl.setEnableOverScroll(false);
        trl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The refresh indicator is closed at once rather than when the reload finishes, so
                // it never waits on the network.
                trl.finishRefreshing();
                loadHomeRecommend();
            }
        });
    }

    @OnClick({R.id.tv_exam, R.id.tv_query, R.id.tv_system, R.id.tv_qualification, R.id.tv_tool, R.id.tv_employment, R.id.tv_earnings, R.id.tv_money,
            R.id.tv_hot_more, R.id.tv_live_more, R.id.tv_notice_more})
    public void onClick(View view) {
        switch (view.getId()) {
            // This case has an empty block and no break, so a tv_exam tap runs the tv_notice_more
            // case and posts "SKIP_TO_EXAM" too.
            case R.id.tv_exam: {//考试
            }
            case R.id.tv_notice_more: {//更多通知
                // Posting an action leaves the navigation to whichever subscriber handles that
                // action string.
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_EXAM"));
            }
            break;
            case R.id.tv_query: {//成绩查询
                // The url argument is used only when the current module matches in openLink;
                // otherwise the link is chosen by this title from the province lookup.
                openLink("成绩查询", "http://cjcx.neea.edu.cn/html1/folder/1508/206-1.htm?sid=2nasVMoohJ6cFnsQEIjGYmh");
            }
            break;
            case R.id.tv_system: {//报名系统
                openLink("报名系统", "http://ntce.neea.edu.cn/html1/folder/16013/15-1.htm");
            }
            break;
            case R.id.tv_qualification: {//笔试
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_WRITTEN"));
            }
            break;
            case R.id.tv_tool: {//教学工具
                startActivity(new Intent(appContext, TeachingToolActivity.class));
            }
            break;
            case R.id.tv_earnings: {//我的收益
                // Shares the double-click guard, login check and code branching of enterWsb with
                // the banner's type-2 item.
                enterWsb();
            }
            break;
            case R.id.tv_money: {//学习币
                // Only the credit-centre shortcut checks login in this method before starting its
                // activity.
                if (!AppHelper.ensureLoggedIn(appContext)) {
                    return;
                }
                startActivity(new Intent(appContext, CreditCenterActivity.class));
            }
            break;
            case R.id.tv_employment: {//就业
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_EMPLOYMENT"));
            }
            break;
            case R.id.tv_hot_more: {//更多热点
                startActivity(new Intent(appContext, CommunityActivity.class));
            }
            break;
            case R.id.tv_live_more: {//更多直播
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_COURSE_LIVE"));
            }
            break;
        }
    }

    private void openLink(String title, String url) {
        if (AppHelper.isDoubleClick()) {
            return;
        }
        // A null module takes the province branch, like a module whose name lacks "教师资格证".
        if (UserManager.getInstance().getModule() != null && UserManager.getInstance().getModule().getName().contains("教师资格证")) {
            Intent intent = new Intent(appContext, CommonWebActivity.class);
            intent.putExtra("TITLE", title);
            intent.putExtra("DATA", url);
            startActivity(intent);
        } else {
            openProvinceLink(title);
        }
    }

    /**
     * Shows the loading view and fetches links for the default city; status "1" opens a web page,
     * any other status or an error shows a failure toast naming the title.
     */
    private void openProvinceLink(String title) {
        showLoadingView();
        RetrofitHelper.getCounselService()
                .getUrlsByProvince(UserManager.getInstance().getDefaultCity().getId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    hideLoadingView();
                    switch (bean.getS()) {
                        case "1": {
                            Intent intent = new Intent(appContext, CommonWebActivity.class);
                            intent.putExtra("TITLE", title);
                            // Titles are matched exactly: "报名系统" uses the sign-up link and "成绩查询"
                            // uses the exam-result link; a title matching neither starts the
                            // activity without a DATA extra.
                            switch (title) {
                                case "报名系统": {
                                    intent.putExtra("DATA", bean.getV().getSignupIn());
                                }
                                break;
                                case "成绩查询": {
                                    intent.putExtra("DATA", bean.getV().getExamSelect());
                                }
                                break;
                            }
                            startActivity(intent);
                        }
                        break;
                        default: {
                            ToastUtils.showShort("获取" + title + "链接失败");
                        }
                        break;
                    }
                }, e -> {
                    hideLoadingView();
                    ToastUtils.showShort("获取" + title + "链接失败");
                    e.printStackTrace();
                });
    }

    private void updateGuideTab() {
        // Uses the same module-name test as openLink. Index 1 is selected for every other module,
        // so this assumes the guide has at least two tabs.
        if (UserManager.getInstance().getModule() != null && UserManager.getInstance().getModule().getName().contains("教师资格证")) {
            stlGuide.setCurrentTab(0);
        } else {
            stlGuide.setCurrentTab(1);
        }
    }

    private void setupBanner(List<HomeRecommendRsBean.VBean.HomePageImgBean> list) {
        // The cached adapter is set again and given the new list on each load; the indicator is
        // recreated and the loop time is 2000 ms.
        banner.setAdapter(getBannerAdapter());
        banner.setIndicator(new CircleIndicator(appContext));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setLoopTime(2000);
        getBannerAdapter().setDatas(list);
        getBannerAdapter().notifyDataSetChanged();
    }

    private void setupTeachingGuide(List<HomeRecommendRsBean.VBean.TeachingGuideBean> list) {
        // An empty guide list leaves the section hidden and guideLoaded true, so a later load can
        // still build it.
        if (AppHelper.isEmptyList(list)) {
            return;
        }
        if (guideLoaded) {
            guideLoaded = false;
            llGuideState.setVisibility(View.VISIBLE);
            for (HomeRecommendRsBean.VBean.TeachingGuideBean topBean : list) {
                tabTitles.add(topBean.getName());
                // Each group's name becomes a tab title and its child list feeds one
                // HomeGuideFragment, keeping both lists in the same order.
                fragments.add(HomeGuideFragment.newInstance(topBean.getChildList()));
            }
            // The child fragment manager ties the guide fragments to this fragment's lifecycle.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
            vp.setAdapter(adapter);
            stlGuide.setTabTextSize(16, 14);
            stlGuide.setViewPager(vp);
            // Runs after setViewPager so the tab selection applies to the tabs just created.
            updateGuideTab();
        }
    }

    private void setupHot(List<PostsLocalBean> list) {
        // Only the first two posts are shown. Each shown post must have at least one urls entry,
        // because its cover comes from the first entry's first image on the fixed host.
        if (AppHelper.isEmptyList(list)) {
            return;
        }
        llHotState.setVisibility(View.VISIBLE);
        if (list.size() > 0) {
            AppHelper.loadImage(appContext, ivHotCover1, "http://res.example/" + list.get(0).getUrls().get(0).getFirstImgUrl());
            tvHot1.setText(list.get(0).getTitle());
            // Each cover's click listener captures its own list item, so a refresh replaces the
            // listener along with the image and title.
            ivHotCover1.setOnClickListener(v -> startActivity(new Intent(appContext, PostsDetailsActivity.class).putExtra("DATA", list.get(0))));
        }
        if (list.size() > 1) {
            AppHelper.loadImage(appContext, ivHotCover2, "http://res.example/" + list.get(1).getUrls().get(0).getFirstImgUrl());
            tvHot2.setText(list.get(1).getTitle());
            ivHotCover2.setOnClickListener(v -> startActivity(new Intent(appContext, PostsDetailsActivity.class).putExtra("DATA", list.get(1))));
        }
    }

    private void setupLive(List<LiveInfoLocalBean> list) {
        if (AppHelper.isEmptyList(list)) {
            return;
        }
        llLiveState.setVisibility(View.VISIBLE);
        // Handing over a new list replaces the old items instead of adding to them, so refreshes
        // do not accumulate.
        getLiveAdapter().setNewData(list);
    }

    private void setupNotice(List<PostsLocalBean> list) {
        if (AppHelper.isEmptyList(list)) {
            return;
        }
        llNoticeState.setVisibility(View.VISIBLE);
        getNoticeAdapter().setNewData(list);
    }

    /**
     * Built lazily on first use: a horizontal list bound to rvLive, created with no data and
     * filled later by setNewData.
     */
    public HomeLiveAdapter getLiveAdapter() {
        if (liveAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false);
            rvLive.setLayoutManager(linearLayoutManager);
            liveAdapter = new HomeLiveAdapter(null);
            liveAdapter.bindToRecyclerView(rvLive);
            liveAdapter.setOnItemClickListener((adapter, v, position) -> {
                // Items with view type 1 are not opened; every other item is passed to the details
                // screen as the DATA extra.
                if (liveAdapter.getItemViewType(position) == 1) {
                    return;
                }
                Intent intent = new Intent(appContext, LiveDetailsActivity.class);
                intent.putExtra("DATA", liveAdapter.getItem(position));
                startActivity(intent);
            });
        }
        return liveAdapter;
    }

    /**
     * Built lazily as a vertical list bound to rvNotice; a tap passes that notice item to the post
     * details screen as DATA.
     */
    public HomeNoticeAdapter getNoticeAdapter() {
        if (noticeAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            rvNotice.setLayoutManager(linearLayoutManager);
            noticeAdapter = new HomeNoticeAdapter(null);
            noticeAdapter.bindToRecyclerView(rvNotice);
            noticeAdapter.setOnItemClickListener((adapter, v, position) -> {
                Intent intent = new Intent(appContext, PostsDetailsActivity.class);
                intent.putExtra("DATA", noticeAdapter.getItem(position));
                startActivity(intent);
            });
        }
        return noticeAdapter;
    }
}
