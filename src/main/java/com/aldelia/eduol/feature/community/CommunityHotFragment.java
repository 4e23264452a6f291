/*
 * Shows a feed of hot posts for the user's default city inside a pull-to-refresh layout, with a
 * header that holds a two-column grid of hot topics. A refresh resets paging and starts two
 * independent requests: loadTopics for the header grid and loadHotList for the posts. Load-more
 * raises page and calls loadHotList again, and the firstPage flag decides whether a response
 * replaces the list or appends to it. Both adapters and the header are built on first access and
 * then reused. Video rows share one playingPosition, and visibility, pause, destroy and event-bus
 * messages drive the players through the posts adapter.
 */
package com.aldelia.eduol.feature.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.widget.AdapterAnimation;
import app.base.BaseFragment;
import app.community.adapter.HotTopicAdapter;
import app.community.adapter.PostsAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;

public class CommunityHotFragment extends BaseFragment {
    @BindView(R.id.rv_community_hot_posts)
    public RecyclerView rvCommunityHotPosts;
    @BindView(R.id.trl_community_hot)
    public TwinklingRefreshLayout trlCommunityHot;

    /**
     * Created on the first call to getPostsAdapter(); all other code reaches it through that
     * getter.
     */
    public PostsAdapter postsAdapter;
    public HotTopicAdapter topicAdapter;

    /**
     * Set by getHeaderView() from the inflated header; getTopicAdapter() needs it to be non-null,
     * so the header must be inflated first, which initViews() does.
     */
    public RecyclerView hotTopicRecyclerView;
    public View headerView;

    public boolean firstLoad = true;
    /**
     * 1-based page index sent with each hot-list request; load-more increments it and refresh()
     * resets it to 1.
     */
    public int page = 1;
    /**
     * True while the next response is for page 1: a successful response then replaces the list
     * instead of appending to it, and a "2000" response shows the empty layout.
     */
    public boolean firstPage = true;
    /**
     * Data index (with no header offset) of the post whose video was last started, or -1 when none
     * has started.
     */
    public int playingPosition = -1;
    public boolean hasLoaded = true;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_community_hot;
    }

    /**
     * Binds the grid to hotTopicRecyclerView on the first call, so it may only be reached after
     * getHeaderView() has stored that view.
     */
    private HotTopicAdapter getTopicAdapter() {
        if (topicAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            hotTopicRecyclerView.setLayoutManager(layoutManager);
            hotTopicRecyclerView.setNestedScrollingEnabled(false);
            topicAdapter = new HotTopicAdapter(null);
            topicAdapter.bindToRecyclerView(hotTopicRecyclerView);
            // Taps that AppHelper reports as double clicks are dropped. A topic opens by its id
            // alone, while a post tap hands over the whole item.
            topicAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppHelper.isDoubleClick()) {
                    return;
                }
                trackEvent("hot_list_hot_topic");
                Intent intent = new Intent(getActivity(), PostsDetailsActivity.class);
                intent.putExtra("POSTS_ID", topicAdapter.getItem(position).getId());
                intent.putExtra("ITEM_TYPE", 2);
                startActivity(intent);
            });
        }
        return topicAdapter;
    }

    /**
     * Builds the vertical post list once and wires its four listeners; every later call returns
     * the same adapter, so each listener is registered only once.
     */
    private PostsAdapter getPostsAdapter() {
        if (postsAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rvCommunityHotPosts.setLayoutManager(layoutManager);
            rvCommunityHotPosts.setNestedScrollingEnabled(false);
            postsAdapter = new PostsAdapter(getActivity(), null);
            postsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            postsAdapter.isFirstOnly(false);
            postsAdapter.bindToRecyclerView(rvCommunityHotPosts);
            // With a pre-load number of 1, load-more is requested just before the last row is
            // reached.
            postsAdapter.setPreLoadNumber(1);
            postsAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppHelper.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PostsDetailsActivity.class);
                // The tapped item from getData() goes to the detail screen as DATA, whereas topic
                // taps send only POSTS_ID.
                intent.putExtra("DATA", postsAdapter.getData().get(position));
                intent.putExtra("ITEM_TYPE", 2);
                startActivity(intent);
            });
            postsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Child clicks on rows of any other item type are ignored.
                if (postsAdapter.getItem(position).getItemType() != 2) {
                    return;
                }
                // Only one video item plays at a time: stop the previous one first
                if (playingPosition != -1 && playingPosition <= postsAdapter.getData().size() - 1) {
                    postsAdapter.getItem(playingPosition).setPlayState(false);
                    // Data positions are shifted by the header count to get the adapter position,
                    // e.g. data 3 with one header is row 4.
                    postsAdapter.notifyItemChanged(playingPosition + postsAdapter.getHeaderLayoutCount());
                }

                postsAdapter.getItem(position).setPlayState(true);
                postsAdapter.notifyItemChanged(position + postsAdapter.getHeaderLayoutCount());
                // Tapping the row that is already playing sets it to false and then back to true,
                // so it stays the one recorded here.
                playingPosition = position;
            });
            // Load-more marks the next response as a later page and asks for page + 1; the
            // response handler then ends the load-more state.
            postsAdapter.setOnLoadMoreListener(() -> {
                firstPage = false;
                page++;
                loadHotList();
            }, rvCommunityHotPosts);
        }
        return postsAdapter;
    }

    private void loadTopics(){
        // Topics are requested for the default city only; the call is bound to the fragment
        // lifecycle, runs on an IO thread and delivers its result on the main thread.
        RetrofitHelper.getCommunityService().getCommunityHotTopicList(String.valueOf(UserManager.getInstance().getDefaultCity().getId()))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotTopicRsBean -> {
                    // Only status "1" updates the header; any other status, or an error, leaves
                    // the header and grid as they were.
                    switch (hotTopicRsBean.getS()) {
                        case "1":
                            // Add the header only once
                            if( getPostsAdapter().getHeaderLayoutCount() <= 0 ){
                                // refresh() calls loadTopics() again, so without the header check the
                                // header would be added on every pull.
                                getPostsAdapter().addHeaderView(getHeaderView());
                            }
                            // getTopicAdapter() is reached only after the header is attached, so
                            // hotTopicRecyclerView has already been found in it.
                            getTopicAdapter().setNewData(hotTopicRsBean.getV());
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Called only from initData(); later topic reloads go through refresh().
     */
    private void loadTopicData() {
        loadTopics();
    }

    /**
     * Inflates the header once with no parent. Its grid is stored for getTopicAdapter(), and its
     * image view opens the province page after a tracked click.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_community_hot, null);
            hotTopicRecyclerView = headerView.findViewById(R.id.rv_community_hot_topic);
            View getResource = headerView.findViewById(R.id.iv_get_resource);
            getResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppHelper.isDoubleClick()) {
                        return;
                    }
                    // The static reportClick helper only forwards the label to trackEvent on the
                    // given fragment.
                    reportClick(CommunityHotFragment.this, "follow_the_public_account");
                    AppHelper.launchProvincePage();
                }
            });
        }
        return headerView;
    }

    /**
     * The layout's own pull-up loading is off because paging uses the adapter's load-more; each
     * pull calls refresh().
     */
    private void initRefreshLayout() {
        trlCommunityHot.setEnableLoadmore(false);
        trlCommunityHot.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * The header is inflated first so that later topic loads can find its grid.
     */
    private void initViews() {
        getHeaderView();
        initRefreshLayout();
        // Replaces the ALPHAIN animation set in getPostsAdapter() with AdapterAnimation; on a
        // fresh fragment this call is also what creates the posts adapter.
        getPostsAdapter().openLoadAnimation(new AdapterAnimation());
        setCustomStatusView(trlCommunityHot);
    }

    public static void reportClick(CommunityHotFragment thiz, String label) {
        thiz.trackEvent(label);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        loadTopicData();
    }

    @Override
    public void onLazyLoad() {
        // Only the first lazy load calls startRefresh(), which fires the refresh listener and so
        // refresh(); later visibility changes keep the loaded list.
        if (firstLoad) {
            trlCommunityHot.startRefresh();
            firstLoad = false;
        }
    }

    @Override
    public void onEmptyRetry() {
        // Both retries request the current value of page, not necessarily page 1.
        loadHotList();
    }

    @Override
    public String getEmptyText() {
        return "暂无发帖...";
    }

    @Override
    public void onLoadingRetry() {
        loadHotList();
    }

    @Override
    public void onInvisible() {
        // Video playback is paused and resumed through the posts adapter.
        getPostsAdapter().pausePlayer();

    }

    @Override
    public void onVisible() {
        getPostsAdapter().resumePlayer();
    }

    public void loadHotList() {
        // Requests 10 posts of the current page for the user and the default city.
        RetrofitHelper.getCommunityService().getCommunityHotList(String.valueOf(UserManager.getInstance().getUserId()),
                String.valueOf(UserManager.getInstance().getDefaultCity().getId()), "10", String.valueOf(page))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotListRsBean -> {
                    // finishRefreshing() runs on every outcome, failure included, before the response is handled.
                    trlCommunityHot.finishRefreshing();
                    switch (hotListRsBean.getS()) {
                        case "1":
                            // The content view is restored first, so a successful retry after an
                            // empty or error state shows the list again.
                            getStatusLayoutManager().showSuccessLayout();
                            if (firstPage) {
                                getPostsAdapter().setNewData(hotListRsBean.getV());
                                // When page 1 does not fill the screen, load-more is turned off
                                // for this short list.
                                getPostsAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getPostsAdapter().addData(hotListRsBean.getV());
                            }
                            // Ends the pending load-more state for both a first page and a later
                            // page.
                            getPostsAdapter().loadMoreComplete();
                            break;
                        // "2000": no (more) data
                        case "2000":
                            // On the first page "2000" means no posts at all and shows the empty
                            // status; on later pages it calls loadMoreEnd() instead.
                            if (firstPage) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getPostsAdapter().loadMoreEnd();
                            }
                            break;
                        // Any other status code changes nothing except the refresh indicator.
                        default:
                            break;
                    }
                }, throwable -> {
                    // Any failure, on the first page or a later one, switches to the error layout.
                    trlCommunityHot.finishRefreshing();
                    throwable.printStackTrace();
                    getStatusLayoutManager().showErrorLayout();

                });
    }

    public void refresh() {
        // Load-more is switched off while page and firstPage are reset, so the next success
        // replaces the whole list.
        getPostsAdapter().setEnableLoadMore(false);
        page = 1;
        firstPage = true;
        // Topics and posts load in parallel, and their responses can arrive in either order; each
        // response updates only its own adapter.
        loadTopics();
        loadHotList();
    }

    @Override
    public void onDestroy() {
        // Players are released before the base class tears the fragment down.
        getPostsAdapter().releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        // A city change or a refresh request reloads both topics and posts; the video actions take
        // effect only while the fragment is added.
        switch (eventMessage.getAction()) {
            case "UPDATE_LOCATION_CITY":
            case "REFRESH_COMMUNITY_LIST":
                refresh();
                break;
            case "PAUSE_VIDEO":
                if (isAdded()) {
                    onInvisible();
                }
                break;
            case "RESUME_VIDEO":
                if (isAdded()) {
                    onVisible();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Playback also pauses on every onPause, separately from the onInvisible path.
        getPostsAdapter().pausePlayer();
        super.onPause();
    }

}
