/*
 * Abstract base for home-screen list fragments that fetch one home type from the counsel service
 * and show it in a RecyclerView with pull-to-refresh and load-more. Subclasses supply the type, an
 * optional header view, a scroll callback and a binder for first-page data. A request starts on
 * first lazy load, on pull-to-refresh, on an ORDER_LIVE event, or when the adapter asks for more.
 * The shared fields page and isRefresh decide whether a reply replaces the list or is appended.
 * Types 48 and 49 get a sectioned first page and never request a second page; other types list
 * alerts and page by 10.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.HomeLocalBean;
import com.aldelia.eduol.data.model.counsel.MessageNoticeRsBean;
import com.aldelia.eduol.data.model.message.HomeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.counsel.message.ExamFlowActivity;
import com.aldelia.eduol.feature.course.BookAboutActivity;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.feature.user.FastCrossActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.base.BaseFragment;
import app.course.ui.TwoActionCallback;
import app.counsel.adapter.HomeAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseHomeChildFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Data from the last first-page reply, read by the open* actions; null until that reply
     * arrives.
     */
    public HomeRsBean.VBean homeData;
    /**
     * While this is null, openAnnouncement shows a toast instead of opening a post.
     */
    public MessageNoticeRsBean.VBean noticeData;

    @BindView(R.id.trl)
    public TwinklingRefreshLayout trlMessage;
    @BindView(R.id.rv)
    public RecyclerView rv;

    public View contentView;
    /**
     * Lets onLazyLoad send only the first request; later loads come from refresh, load-more or
     * events.
     */
    public boolean firstLoad = true;
    /**
     * Page number sent with each request, starting at 1. reloadList resets it to 1 and load-more
     * increments it; replies are checked against it to drop stale ones.
     */
    public int page = 1;
    public HomeAdapter homeAdapter;
    /**
     * True when the next reply should replace the list and rebind header data, false when its
     * alerts should be appended.
     */
    public boolean isRefresh = true;

    /**
     * Message 1 is posted by the scroll listener with a 200 ms delay and triggers the callback's
     * second action.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (getScrollCallback() != null) {
                        getScrollCallback().onSecondAction();
                    }
                    break;
            }
        }
    };

    /**
     * Home types 48 and 49 use the sectioned layout and no paging.
     */
    private boolean isSpecialType() {
        return getHomeType() == 48 || getHomeType() == 49;
    }

    /**
     * 结果列表
     */
    private void requestHomeList() {
        // Captured at send time so each reply can be compared with the current page. For example,
        // a page-3 load-more reply that arrives after a refresh has reset page to 1 is ignored.
        final int requestPage = page;
        // Sends the default city id, the home type, the page and a page size of 10.
        // bindToLifecycle ties the subscription to the fragment; the network call runs on the io
        // scheduler and results arrive on the main thread.
        RetrofitHelper.getCounselService().getHomeList(UserManager.getInstance().getDefaultCity().getId(), getHomeType(), page, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A reply for a page that is no longer current is dropped.
                    if (requestPage != page) return;
                    trlMessage.finishRefreshing();
                    // Status "1" is the only success case; any other status ends load-more, just
                    // as an error does.
                    switch (result.getS()) {
                        case "1":
                            if (isRefresh) {
                                // homeData is assigned before the subclass binds it, so the open*
                                // actions see the same reply; the list is then rebuilt from
                                // scratch.
                                bindHomeData((homeData = result.getV()));
                                buildHomeItems(result.getV());
                            } else {
                                // Later pages only append alert rows; header data is not rebound.
                                getHomeAdapter().addData(buildAlertItems(result.getV()));
                            }
                            // For paged types, fewer than 10 alerts marks the last page (7 alerts
                            // ends load-more). Sectioned types always report complete, and their
                            // load-more listener then turns loading off.
                            if (!isSpecialType() && result.getV().getAlerts().size() < 10) {
                                getHomeAdapter().loadMoreEnd();
                            } else {
                                getHomeAdapter().loadMoreComplete();
                            }
                            break;
                        default:
                            getHomeAdapter().loadMoreEnd();
                            break;
                    }
                }, throwable -> {
                    // Same staleness check as the success path. The current rows stay in place and
                    // load-more ends.
                    if (requestPage != page) return;
                    trlMessage.finishRefreshing();
                    throwable.printStackTrace();
                    getHomeAdapter().loadMoreEnd();
                });
    }

    public abstract TwoActionCallback getScrollCallback();

    public abstract View getEmptyView();

    public abstract int getHomeType();

    public abstract void bindHomeData(HomeRsBean.VBean data);

    /**
     * Builds a whole first page and replaces the adapter data. Sectioned types get, in order: a
     * live row (-1) when broadcast is non-null, a recommended row (1), an image row (2) followed
     * by an alerts block (5), and a trouble-list row (7) followed by single trouble rows (6). Each
     * of these sections except the live row is skipped when its list is empty. Other types get one
     * row per alert: type 3 when state is 1, otherwise type 4.
     */
    private void buildHomeItems(HomeRsBean.VBean homeRsBean) {
        List<HomeLocalBean> localBeans = new ArrayList<>();
        if (isSpecialType()) {
            // 直播
            if (homeRsBean.getBroadcast() != null) {
                HomeLocalBean localBean = new HomeLocalBean();
                localBean.setLiveInfoLocalBean(homeRsBean.getBroadcast());
                localBean.setItemType(-1);
                localBeans.add(localBean);
            }
            // 推荐
            if (!homeRsBean.getRecommended().isEmpty()) {
                HomeLocalBean localBean = new HomeLocalBean();
                localBean.setRecommendedBeans(homeRsBean.getRecommended());
                localBean.setItemType(1);
                localBeans.add(localBean);
            }
            if (!homeRsBean.getAlerts().isEmpty()) {
                HomeLocalBean modelLocalBean = new HomeLocalBean();
                modelLocalBean.setItemType(2);
                modelLocalBean.setImgRes(getHomeType() == 48 ? R.mipmap.icon_home_write_message : R.mipmap.icon_home_interview_message);
                localBeans.add(modelLocalBean);
                HomeLocalBean localBean = new HomeLocalBean();
                localBean.setAlertsBeans(homeRsBean.getAlerts());
                localBean.setNewsCount(homeRsBean.getNewsCount());
                localBean.setItemType(5);
                localBeans.add(localBean);
            }
            if (!homeRsBean.getTrouble().isEmpty()) {
                HomeLocalBean localBean = new HomeLocalBean();
                localBean.setItemType(7);
                localBean.setTroubleBeans(homeRsBean.getTrouble());
                localBeans.add(localBean);
                // Caps the single trouble rows at five. With 8 troubles the loop runs i = 0..4,
                // while the type-7 row above still carries all 8.
                for (int i = 0, size = homeRsBean.getTrouble().size(); i < (size <= 5 ? size : 5); i++) {
                    HomeLocalBean bean = new HomeLocalBean();
                    bean.setTroubleBean(homeRsBean.getTrouble().get(i));
                    bean.setItemType(6);
                    localBeans.add(bean);
                }
            }
        } else {
            if (!homeRsBean.getAlerts().isEmpty()) {
                for (HomeRsBean.VBean.AlertsBean alertsBean : homeRsBean.getAlerts()) {
                    HomeLocalBean localBean = new HomeLocalBean();
                    if (alertsBean.getState() == 1) {
                        localBean.setItemType(3);
                    } else {
                        localBean.setItemType(4);
                    }
                    localBean.setAlertsBean(alertsBean);
                    localBeans.add(localBean);
                }
            }
        }
        getHomeAdapter().setNewData(localBeans);
    }

    /**
     * Creates the adapter on first use and returns the same instance afterwards. Creation attaches
     * a vertical layout manager, an alpha-in animation shown only on first appearance, the
     * load-more listener and click routing. rv must already be bound before the first call.
     */
    private HomeAdapter getHomeAdapter() {
        if (homeAdapter == null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            homeAdapter = new HomeAdapter(appContext, getHomeType(), null);
            homeAdapter.bindToRecyclerView(rv);
            homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            homeAdapter.isFirstOnly(true);
            homeAdapter.setOnLoadMoreListener(() -> {
                // Only non-sectioned types page. Sectioned types call setEnableLoadMore(false) and request
                // nothing.
                if (!isSpecialType()) {
                    isRefresh = false;
                    ++page;
                    requestHomeList();
                } else {
                    homeAdapter.setEnableLoadMore(false);
                }
            }, rv);
            homeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The view type is read at position plus getHeaderLayoutCount(), while getItem(position) below uses the raw
                // position.
                int viewType = homeAdapter.getItemViewType(position + homeAdapter.getHeaderLayoutCount());
                // Alert rows (3, 4) open the post with its id and type. Type 6 opens one trouble,
                // and type 7 passes the whole trouble list as an ArrayList. Rows of any other type
                // ignore clicks.
                switch (viewType) {
                    case 3:
                    case 4:
                        HomeRsBean.VBean.AlertsBean alertsBean = homeAdapter.getItem(position).getAlertsBean();
                        startActivity(new Intent(appContext, PostsDetailsActivity.class)
                                .putExtra("POSTS_ID", alertsBean.getId())
                                .putExtra("ITEM_TYPE", alertsBean.getType()));
                        break;
                    case 6:
                        // 疑问详情
                        startActivity(new Intent(appContext, TroubleDetailsActivity.class).putExtra("DATA", homeAdapter.getItem(position).getTroubleBean()));
                        break;
                    case 7:
                        // 疑问列表
                        startActivity(new Intent(appContext, TroubleListActivity.class).putExtra("DATA", new ArrayList<>(homeAdapter.getItem(position).getTroubleBeans())));
                        break;
                }
            });
        }
        return homeAdapter;
    }

    /**
     * Maps alerts to rows for appended pages, using the same state rule as the non-sectioned first
     * page. Empty alerts give an empty list, so addData adds nothing.
     */
    private List<HomeLocalBean> buildAlertItems(HomeRsBean.VBean homeRsBean) {
        List<HomeLocalBean> localBeans = new ArrayList<>();
        if (!homeRsBean.getAlerts().isEmpty()) {
            for (HomeRsBean.VBean.AlertsBean alertsBean : homeRsBean.getAlerts()) {
                HomeLocalBean localBean = new HomeLocalBean();
                if (alertsBean.getState() == 1) {
                    localBean.setItemType(3);
                } else {
                    localBean.setItemType(4);
                }
                localBean.setAlertsBean(alertsBean);
                localBeans.add(localBean);
            }
        }
        return localBeans;
    }

    private void setupScrollListener() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getScrollCallback() != null) {
                    getScrollCallback().onFirstAction();
                    // Each scroll clears the pending message and posts a new one. With scroll
                    // events every 100 ms, onSecondAction keeps moving back and fires 200 ms after
                    // the last scroll.
                    scrollHandler.removeCallbacksAndMessages(null);
                    scrollHandler.sendEmptyMessageDelayed(1, 200L);
                }
            }
        });
    }

    private void setupRefresh() {
        // The layout's own load-more is off because paging is driven by the adapter; pulling down
        // calls reloadList.
        trlMessage.setEnableLoadmore(false);
        trlMessage.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                reloadList();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // The flag is cleared right after the first request, so later lazy-load calls do nothing.
        if (firstLoad) {
            requestHomeList();
            firstLoad = false;
        }
    }

    /**
     * 跳转图书介绍
     */
    public void openWrittenBooks() {
        trackEvent("the_written_books");
        startActivity(new Intent(appContext, BookAboutActivity.class));
    }

    /**
     * 打开免费课程 跳转小程序
     */
    public void openFreeLesson() {
        trackEvent("get_free_lesson");
        AppHelper.launchMiniProgram("pages/credit_activity/activity/page");
    }


    /**
     * 打开特色班帖子
     */
    public void openFeaturedPost() {
        // Does nothing until a first-page reply has set homeData.
        if (homeData == null) return;
        Intent intent = new Intent(appContext, PostsDetailsActivity.class);
        intent.putExtra("POSTS_ID", homeData.getFeatures().getId());
        startActivity(intent);
    }

    public void openVipPage() {
        AppHelper.openVipPage(appContext);
    }

    /**
     * 极速过证: opens the fast-pass package screen.
     */
    public void openFastCross() {
        startActivity(new Intent(appContext, FastCrossActivity.class));
    }

    /**
     * 报考流程
     */
    public void openExamFlow() {
        trackEvent("enter_oneself_for_examination_process");
        startActivity(new Intent(appContext, ExamFlowActivity.class));
    }


    public void openCounselHome() {
        AppHelper.launchWechatJumpFirst();
    }

    /**
     * 加入微信群
     */
    public void joinWeChatGroup() {
        trackEvent("weChat_communication_group");
        AppHelper.launchWechatJumpThird();
    }

    /**
     * 公告
     */
    public void openAnnouncement() {
        if (noticeData == null) {
            ToastUtils.showShort("暂无公告");
            return;
        }
        trackEvent("announcement_content_display");
        Intent intent = new Intent(appContext, PostsDetailsActivity.class);
        intent.putExtra("POSTS_ID", noticeData.getId());
        startActivity(intent);
    }

    /**
     * 查询成绩
     */
    public void openScoreResult() {
        if (homeData == null || homeData.getScore() == null) return;
        trackEvent("results_the_query");
        Intent intent = new Intent(appContext, PostsDetailsActivity.class);
        // 1、2:帖子 3:课程 4:网页链接
        switch (homeData.getScore().getConfigType()) {
            case 1:
                intent.putExtra("POSTS_ID", Integer.parseInt(homeData.getScore().getConfig()));
                intent.putExtra("ITEM_TYPE", 1);
                break;
            case 2:
                intent.putExtra("POSTS_ID", Integer.parseInt(homeData.getScore().getConfig()));
                intent.putExtra("ITEM_TYPE", 2);
                break;
            case 3:
                intent = new Intent(appContext, CourseDetailsActivity.class);
                intent.putExtra("COURSE_ID", Integer.parseInt(homeData.getScore().getConfig()));
                intent.putExtra("PROVINCE_ID", UserManager.getInstance().getDefaultCity().getId());
                break;
            case 4:
                intent = new Intent(appContext, CommonWebActivity.class);
                intent.putExtra("DATA", homeData.getScore().getConfig());
                break;
        }
        startActivity(intent);
    }

    /**
     * 跳转到首页的题目页面
     */
    public void skipToQuestion() {
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_QUESTION_FRAGMENT"));
        startActivity(new Intent(appContext, MainActivity.class));
    }

    /**
     * 刷新列表
     */
    public void reloadList() {
        // Reset order: setEnableLoadMore(false), page back to 1, refresh mode on, then the request. The response
        // is therefore handled as a first page.
        getHomeAdapter().setEnableLoadMore(false);
        page = 1;
        isRefresh = true;
        requestHomeList();
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        // Only ORDER_LIVE is handled, and it reloads from page 1.
        switch (eventMessage.getAction()) {
            case "ORDER_LIVE":
                reloadList();
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupScrollListener();
        setupRefresh();
        // The header is added only when the subclass returns one; adding it also creates the
        // adapter before any reply arrives.
        if (getEmptyView() == null) return;
        getHomeAdapter().addHeaderView(getEmptyView());
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_base_home_child;
    }
}
