/*
 * Shows one channel's paged message list in a pull-to-refresh RecyclerView, and can also show a
 * header view and a media banner. initData calls initViews, which wires the refresh listener and
 * the shared adapter. onLazyLoad then starts the first refresh once the fragment is visible, and
 * refreshData and loadMessages fetch page 1 while load-more fetches the pages after it. pageIndex
 * and isFirstPage are state shared by the refresh, load-more and response handlers, and the
 * channel id picks both the request and the row layout. getHeaderView and getPresenter return null
 * here, so the header and the scroll callbacks stay off unless they are overridden.
 */
package com.aldelia.eduol.feature.counsel.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.MessageAllLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.counsel.ChannelRsBean;
import com.aldelia.eduol.data.model.counsel.ExamTimeRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.course.BookAboutActivity;
import com.aldelia.eduol.widget.MarqueeTextView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.base.BaseFragment;
import app.config.AppConstants;
import app.counsel.adapter.CounselBannerAdapter;
import app.counsel.adapter.MessageAllAdapter;
import app.course.ui.TwoActionCallback;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.TagSpanUtils;
import app.util.UserManager;
import app.widget.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseMessageFragment extends BaseFragment {
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.trl)
    public TwinklingRefreshLayout trl;

    public CounselBannerAdapter bannerAdapter;

    public ChannelRsBean.VBean channel = null;
    /**
     * Filled by newInstance, or on first access by getChannelId from the CHANNEL_ID argument,
     * which covers a fragment recreated without newInstance.
     */
    public String channelId = null;
    public Banner banner;
    /**
     * Index of the banner page last selected; onPageSelected uses it to clear the play state of
     * the page being left before it moves to the new position.
     */
    public int currentPage = 0;

    /**
     * 标识是否为第一页
     */
    public boolean isFirstPage = true;
    /**
     * 分页索引
     */
    public int pageIndex = 1;

    public MessageAllAdapter messageAdapter;
    /**
     * Makes onLazyLoad start the automatic first refresh only once, even if the fragment becomes
     * visible again.
     */
    public boolean firstLoad = true;

    /**
     * Banner items. loadBanner replaces this list only on a successful non-empty response, and
     * setupBanner and the page listener read it.
     */
    public List<PostsLocalBean> posts = new ArrayList<>();

    /**
     * 初始化适配器
     */
    private MessageAllAdapter ensureAdapter() {
        // The adapter is created and wired on the first call, so initViews, refreshData, the click
        // handler and the response handlers can call ensureAdapter in any order and share one
        // instance.
        if (messageAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext, LinearLayout.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);
            messageAdapter = new MessageAllAdapter(appContext, null);
            messageAdapter.bindToRecyclerView(rv);
            messageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            messageAdapter.isFirstOnly(false);
            // Load-more moves the page forward before it requests. On failure loadMessages moves
            // it back, so a failed page 3 is retried as page 3 and not skipped.
            messageAdapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                pageIndex += 1;
                loadMessages();
            }, rv);
            messageAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(appContext, PostsDetailsActivity.class);
                intent.putExtra("DATA", messageAdapter.getItem(position).getPostsLocalBean());
                intent.putExtra("TYPE_ID", getChannelId());
                intent.putExtra("ITEM_TYPE", 1);
                startActivity(intent);
            });
        }
        return messageAdapter;
    }

    private void loadMessages() {
        // Requests page pageIndex with ten items per page for the channel, the user and the
        // default city; bindToLifecycle ties the subscription to the fragment's lifecycle.
        RetrofitHelper.getCounselService().getMessageList(
                getChannelId(),
                UserManager.getInstance().getUserId(),
                String.valueOf(UserManager.getInstance().getDefaultCity().getId()),
                pageIndex,
                10
        )
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageRsBean -> {
                    // Ends the refresh spinner for both pull-to-refresh and load-more responses,
                    // on success and on error.
                    trl.finishRefreshing();
                    getStatusLayoutManager().showSuccessLayout();
                    if (isFirstPage) {
                        // Only the first element of v is read. An empty news list on page 1 shows
                        // the empty layout and does not clear the adapter.
                        if (!messageRsBean.getV().get(0).getNewsList().isEmpty()) {
                            ensureAdapter().setNewData(buildItems(messageRsBean.getV().get(0).getNewsList()));
                            // When page 1 has too few rows to fill the screen, load-more is turned
                            // off so it does not fire at once.
                            ensureAdapter().disableLoadMoreIfNotFullPage();
                        } else {
                            getStatusLayoutManager().showEmptyLayout();
                        }
                    } else {
                        if (!messageRsBean.getV().get(0).getNewsList().isEmpty()) {
                            ensureAdapter().addData(buildItems(messageRsBean.getV().get(0).getNewsList()));
                            ensureAdapter().loadMoreComplete();
                        } else {
                            // An empty later page marks the end of the list, so load-more stops
                            // asking for pages.
                            ensureAdapter().loadMoreEnd();
                        }
                    }
                }, throwable -> {
                    // A failed first page shows the empty layout. A failed later page rolls
                    // pageIndex back and marks load-more as failed.
                    trl.finishRefreshing();
                    if (isFirstPage) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        pageIndex -= 1;
                        ensureAdapter().loadMoreFail();
                    }
                    throwable.printStackTrace();
                });
    }

    private void setupScrollListener() {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only acts when getPresenter returns a callback. Each scroll event calls
                // onFirstAction and restarts a 200 ms timer, so onSecondAction fires once
                // scrolling pauses; events at 0, 100 and 150 ms give a single onSecondAction at
                // about 350 ms.
                if (getPresenter() != null) {
                    getPresenter().onFirstAction();
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });
    }

    private void setupRefresh() {
        // Load-more at the refresh layout is off because paging runs through the adapter's
        // load-more.
        trl.setEnableLoadmore(false);
        trl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Turning off adapter load-more keeps a load-more request from running alongside the
        // reload of page 1.
        ensureAdapter().setEnableLoadMore(false);
        // Resetting both fields makes the response replace the rows through setNewData instead of
        // appending them.
        pageIndex = 1;
        isFirstPage = true;
        loadMessages();
    }

    /**
     * What 1 is the delayed signal the scroll listener posts after it removes the earlier ones.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (getPresenter() != null) {
                        getPresenter().onSecondAction();
                    }
                    break;
            }
        }
    };

    /**
     * Each post becomes a content row followed by a type 5 row. In channel "47" every post uses
     * type 4. Elsewhere state 2 gives type 3, state 1 without urls gives type 1, and anything else
     * gives type 2; two posts, one with state 2 and one with state 1 and urls, give types 3, 5, 2,
     * 5.
     */
    private List<MessageAllLocalBean> buildItems(List<PostsLocalBean> postsLocalBeanList) {
        List<MessageAllLocalBean> list = new ArrayList<>();

        for (PostsLocalBean item : postsLocalBeanList) {
            if ("47".equals(getChannelId())) {
                list.add(new MessageAllLocalBean(4, item));
                list.add(new MessageAllLocalBean(5));
            } else {
                if (item.getState() == 2) {
                    list.add(new MessageAllLocalBean(3, item));
                } else if (item.getState() == 1 && (item.getUrls() == null || item.getUrls().isEmpty())) {
                    list.add(new MessageAllLocalBean(1, item));
                } else {
                    list.add(new MessageAllLocalBean(2, item));
                }
                list.add(new MessageAllLocalBean(5));
            }

        }

        return list;
    }


    @Override
    public void onLazyLoad() {
        // startRefresh fires the refresh listener, which runs refreshData, so the first load also
        // shows the pull-to-refresh animation.
        if (userVisible && firstLoad) {
            trl.startRefresh();
            firstLoad = false;
        }
    }

    @Override
    public void onEmptyRetry() {
        // A retry from the empty layout reloads from page 1.
        refreshData();
    }

    @Override
    public void onInvisible() {
        if (bannerAdapter != null)
            bannerAdapter.pausePlayer();
    }

    @Override
    public void onVisible() {
        if (bannerAdapter != null)
            bannerAdapter.resumePlayer();
    }

    public void loadBanner() {
        RetrofitHelper.getCounselService().getChannelBanner(UserManager.getInstance().getUserId(), UserManager.getInstance().getDefaultCity().getId(), getChannelId()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelBannerRsBean -> {
                    // Only status "1" with a non-empty v replaces posts and builds the banner.
                    // Other statuses, an empty list and errors leave any current banner as it is.
                    switch (channelBannerRsBean.getS()) {
                        case "1":
                            if (channelBannerRsBean.getV().size() <= 0) {
                                return;
                            }
                            posts = channelBannerRsBean.getV();
                            setupBanner();
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    public String getChannelId() {
        // Returns null when newInstance was not used and there are no arguments.
        if (channelId == null && getArguments() != null) {
            channelId = getArguments().getString("CHANNEL_ID");
        }
        return channelId;
    }

    public void setupBanner() {
        // Needs banner to be assigned. loadBanner calls this only after posts has been set to a
        // non-empty list.
        bannerAdapter = new CounselBannerAdapter(appContext, posts);
        banner.setAdapter(bannerAdapter);
        banner.setBannerGalleryEffect(12, 14);
        banner.isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pauses playback and clears the play state of the page being left, then refreshes
                // the adapter so that page no longer shows as playing.
                bannerAdapter.pausePlayer();
                posts.get(currentPage).setPlayState(false);
                bannerAdapter.notifyDataSetChanged();
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initViews() {
        setupScrollListener();
        setupRefresh();

        setCustomStatusView(trl);
        ensureAdapter().setLoadMoreView(new CustomLoadMoreView());

        // The base getHeaderView returns null, so no header is added unless it is overridden.
        if (getHeaderView() == null) {
            return;
        }
        ensureAdapter().addHeaderView(getHeaderView());
    }

    public void openAttention() {
        AppHelper.launchProvincePage();
    }

    public void openBookAbout() {
        Intent intent = new Intent(appContext, BookAboutActivity.class);
        startActivity(intent);
    }

    public void skipToChoiceCourse() {
        // Posts the event and then starts MainActivity. This method and skipToQuestionFragment
        // differ only in the event name.
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));
        Intent intent = new Intent(appContext, MainActivity.class);
        startActivity(intent);
    }

    /**
     * 打开考试流程
     */
    public void openExamFlow() {
        Intent intent = new Intent(appContext, ExamFlowActivity.class);
        startActivity(intent);
    }

    public void openMemberCenter() {
        AppHelper.launchWechatJumpFirst();
    }

    public void skipToQuestionFragment() {
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_QUESTION_FRAGMENT"));
        Intent intent = new Intent(appContext, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The banner player is released before the superclass tears the fragment down.
        if (bannerAdapter != null)
            bannerAdapter.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdapter != null)
            bannerAdapter.pausePlayer();
        super.onPause();
    }

    /**
     * channel is a plain field, not an argument, so a fragment the system recreates through the
     * no-arg constructor has it null. channelId is also kept in the arguments.
     */
    public static Fragment newInstance(ChannelRsBean.VBean channelRsBean) {
        BaseMessageFragment baseMessageFragment = new BaseMessageFragment();
        baseMessageFragment.channel = channelRsBean;
        baseMessageFragment.channelId = String.valueOf(channelRsBean.getId());
        Bundle args = new Bundle();
        args.putString("CHANNEL_ID", baseMessageFragment.channelId);
        baseMessageFragment.setArguments(args);
        return baseMessageFragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_base_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
    }

    public TwoActionCallback getPresenter() {
        return null;
    }

    /**
     * 显示考试时间
     */
    public void showExamTime(MarqueeTextView tvTime) {
        // Does nothing until an exam time has been stored in AppConstants. Otherwise it gives the
        // marquee a very large repeat limit.
        if (AppConstants.examTimeBean == null) {
            return;
        } else {
            tvTime.setMarqueeRepeatLimit(99999999);
        }

        ExamTimeRsBean.VBean v = AppConstants.examTimeBean;

        String source = v.getName() + "时间暂定" + v.getExamTime();

        List<TagSpanUtils.TagSpan> spanList = new ArrayList<>();
        // Colours the exam-time part of source with the theme colour; the other values are passed
        // to TagSpanUtils as they are.
        spanList.add(new TagSpanUtils.TagSpan(
                v.getExamTime(),
                -1,
                appContext.getResources().getColor(R.color.themeColor),
                false)
        );

        tvTime.setText(TagSpanUtils.buildSpannable(appContext, source, spanList));
    }

    public View getHeaderView() {
        return null;
    }
}
