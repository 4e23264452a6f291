/*
 * Shows a feed of recommended posts for the user's default city, with a header that holds a
 * horizontal row of forum entries. The forum row loads once from initData(): it puts a synthetic
 * all-forums entry first and stores a non-empty forum list in UserManager. Posts load on
 * pull-to-refresh and page further through the adapter's load-more, and the shared page and
 * firstPage fields decide between replacing and appending. refresh() reloads only the posts, and a
 * failed later page rolls page back. Video rows share one playingPosition, and visibility,
 * lifecycle and event-bus messages pause, resume or release the players.
 */
package com.aldelia.eduol.feature.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.widget.AdapterAnimation;
import app.base.BaseFragment;
import app.community.adapter.HotForumAdapter;
import app.community.adapter.PostsAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommunityRecommendFragment extends BaseFragment {
    @BindView(R.id.rv_community_recommend)
    public RecyclerView rvCommunityRecommend;
    @BindView(R.id.trl_community_recommend)
    public TwinklingRefreshLayout trlCommunityRecommend;

    public PostsAdapter postsAdapter;
    public HotForumAdapter forumAdapter;

    /**
     * Set by getHeaderView(); getForumAdapter() needs it, so the header must be inflated before
     * the forum response arrives.
     */
    public RecyclerView forumRecyclerView;
    public View headerView;

    /**
     * 1-based page index sent with each request; load-more raises it, a failed later page lowers
     * it again, and refresh() resets it to 1.
     */
    public int page = 1;
    public boolean firstLoad = true;
    /**
     * True while the next response is for page 1, so a success replaces the list and an empty
     * result or a failure shows the empty layout.
     */
    public boolean firstPage = true;
    /**
     * Data index, with no header offset, of the post whose video was last started, or -1 when none
     * has started.
     */
    public int playingPosition = -1;

    /**
     * Binds a horizontal list to forumRecyclerView on the first call; the list view exists only
     * after getHeaderView() has run.
     */
    private HotForumAdapter getForumAdapter() {
        if (forumAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false);
            forumRecyclerView.setLayoutManager(layoutManager);
            forumRecyclerView.setNestedScrollingEnabled(false);
            forumAdapter = new HotForumAdapter(null);

            forumAdapter.bindToRecyclerView(forumRecyclerView);
            forumAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppHelper.isDoubleClick()) {
                    return;
                }
                // Tracked labels depend only on the tapped index: 0 is the synthetic all-forums
                // entry, 1 to 3 are the first three server forums, and higher indexes are not
                // tracked.
                switch (position) {
                    case 0:
                        trackEvent("all_of_the_bbs");
                        break;
                    case 1:
                        trackEvent("the_test_result");
                        break;
                    case 2:
                        trackEvent("t_have_a_ring");
                        break;
                    case 3:
                        trackEvent("the_examinee_to_communicate");
                        break;
                    default:
                        break;
                }
                // The forum screen receives the raw index, so 0 means the all-forums entry and
                // server forum k arrives as k + 1.
                startActivity(new Intent(appContext, CommunityForumActivity.class).putExtra("POSITION", position));
            });
        }
        return forumAdapter;
    }

    private void loadForumList() {
        RetrofitHelper.getCommunityService().getCommunityHotForumList().compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotForumRsBean -> {

                    // Only a non-empty forum list replaces the one kept in UserManager; a null or
                    // empty response keeps the stored list.
                    if (hotForumRsBean.getV() != null && !hotForumRsBean.getV().isEmpty()) {
                        UserManager.getInstance().setForumList(hotForumRsBean);
                    }
                    // The header is attached on each successful response; loadForumList() is
                    // called only from initData(), not from refresh().
                    getPostsAdapter().addHeaderView(getHeaderView());
                    // The first entry stands for all forums
                    List<CommunityHotForumRsBean.VBean> forumList = new ArrayList<>();
                    // The synthetic entry has only its name set; when the response list is null,
                    // it is the only entry shown.
                    CommunityHotForumRsBean.VBean global = new CommunityHotForumRsBean.VBean();
                    global.setName("全部论坛");
                    forumList.add(global);
                    if (hotForumRsBean.getV() != null) {
                        forumList.addAll(hotForumRsBean.getV());
                    }
                    getForumAdapter().setNewData(forumList);
                }, Throwable::printStackTrace);
    }

    /**
     * Builds the vertical post list once; the listeners set here last as long as the adapter does.
     */
    private PostsAdapter getPostsAdapter() {
        if (postsAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            rvCommunityRecommend.setLayoutManager(layoutManager);
            rvCommunityRecommend.setNestedScrollingEnabled(false);
            postsAdapter = new PostsAdapter(appContext, null);
            postsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            postsAdapter.isFirstOnly(false);
            postsAdapter.bindToRecyclerView(rvCommunityRecommend);
            postsAdapter.setPreLoadNumber(1);
            // Load-more marks the next response as a later page and requests page + 1.
            postsAdapter.setOnLoadMoreListener(() -> {
                firstPage = false;
                page++;
                loadRecommendList();
            }, rvCommunityRecommend);
            postsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Child clicks on rows that are not of item type 2 are ignored.
                if (postsAdapter.getItem(position).getItemType() != 2) {
                    return;
                }

                // Only one video item plays at a time: stop the previous one first
                if (playingPosition != -1 && playingPosition <= this.postsAdapter.getData().size() - 1) {
                    postsAdapter.getItem(playingPosition).setPlayState(false);
                    // The adapter position is the data position plus the header count.
                    postsAdapter.notifyItemChanged(playingPosition + postsAdapter.getHeaderLayoutCount());
                }

                postsAdapter.getItem(position).setPlayState(true);
                postsAdapter.notifyItemChanged(position + postsAdapter.getHeaderLayoutCount());
                playingPosition = position;
            });
            postsAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppHelper.isDoubleClick()) {
                    return;
                }

                Intent intent = new Intent(getActivity(), PostsDetailsActivity.class);
                // The tapped item goes to the detail screen as DATA with ITEM_TYPE 2, the same
                // extras the hot feed sends for posts.
                intent.putExtra("DATA", postsAdapter.getData().get(position));
                intent.putExtra("ITEM_TYPE", 2);
                startActivity(intent);

            });
        }
        return postsAdapter;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_community_recommend;
    }

    private void loadRecommendList() {
        // Requests 10 posts of the current page for the user and the default city; the "1"
        // argument is sent unchanged on every call.
        RetrofitHelper.getCommunityService().getCommunityRecommendList(String.valueOf(UserManager.getInstance().getUserId()),
                String.valueOf(UserManager.getInstance().getDefaultCity().getId()), "1", "10", String.valueOf(page))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recommendListRsBean -> {
                    // finishRefreshing() runs on success and failure before the response is handled.
                    trlCommunityRecommend.finishRefreshing();
                    switch (recommendListRsBean.getS()) {
                        case "1":
                            // The content view is restored first, so a successful retry after an
                            // empty state shows the list.
                            getStatusLayoutManager().showSuccessLayout();
                            if (firstPage) {
                                getPostsAdapter().setNewData(recommendListRsBean.getV());
                                getPostsAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getPostsAdapter().addData(recommendListRsBean.getV());
                            }
                            getPostsAdapter().loadMoreComplete();
                            break;
                        // "2000": no (more) data
                        case "2000":
                            // On the first page, no data shows the empty status; later it only
                            // calls loadMoreEnd() on the adapter.
                            if (firstPage) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getPostsAdapter().loadMoreEnd();
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // On the first page a failure shows the same empty layout as an empty first
                    // page, unlike the hot list; a later page marks load-more failed instead.
                    trlCommunityRecommend.finishRefreshing();
                    if (firstPage) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        // Undoes the load-more increment so that the next attempt asks for the
                        // same page: a failed page 3 sets page back to 2, and the next load-more
                        // raises it to 3 again.
                        page--;
                        getPostsAdapter().loadMoreFail();
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Called only from initData(); pull-to-refresh does not reload the forum row.
     */
    private void loadForumData() {
        loadForumList();
    }

    /**
     * Inflates the header once with no parent, stores its forum list view for getForumAdapter(),
     * and makes the join image open the province page after a tracked tap.
     */
    private View getHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_community_recommend, null);
            forumRecyclerView = headerView.findViewById(R.id.rv_forum);
            View joinGroup = headerView.findViewById(R.id.iv_join_group);
            joinGroup.setOnClickListener(v -> {
                if (AppHelper.isDoubleClick()) {
                    return;
                }
                trackEvent("follow_the_public_account");
                AppHelper.launchProvincePage();
            });
        }
        return headerView;
    }

    private void initRefreshLayout() {
        // The layout's own pull-up loading is off because pages come from the adapter's load-more;
        // each pull calls refresh().
        trlCommunityRecommend.setEnableLoadmore(false);
        trlCommunityRecommend.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void initViews() {
        initRefreshLayout();
        // On a fresh fragment this call creates the posts adapter and replaces its ALPHAIN
        // animation with AdapterAnimation.
        getPostsAdapter().openLoadAnimation(new AdapterAnimation());
        setCustomStatusView(trlCommunityRecommend);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The header is inflated first so that forumRecyclerView exists before the forum response
        // reaches getForumAdapter().
        getHeaderView();
        initViews();
        loadForumData();
    }

    @Override
    public void onLazyLoad() {
        // firstLoad is cleared on every call, so only the first lazy load calls startRefresh().
        if (firstLoad) {
            trlCommunityRecommend.startRefresh();
        }
        firstLoad = false;
    }

    @Override
    public void onEmptyRetry() {
        // Retries use the current value of page, so after an empty or failed first page they
        // repeat page 1.
        loadRecommendList();
    }

    @Override
    public String getEmptyText() {
        return "暂无发帖...";
    }

    @Override
    public void onLoadingRetry() {
        loadRecommendList();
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

    public void refresh() {
        // Load-more is off while paging restarts at 1, and firstPage makes the next success
        // replace the whole list.
        getPostsAdapter().setEnableLoadMore(false);
        page = 1;
        firstPage = true;
        loadRecommendList();
    }

    @Override
    public void onDestroy() {
        // Players are released before the base class tears the fragment down.
        getPostsAdapter().releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        // City changes and refresh requests reload only the posts; the video actions take effect
        // only while the fragment is added.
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
