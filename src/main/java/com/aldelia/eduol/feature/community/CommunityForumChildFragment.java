/*
 * Paged list of posts for one forum, with the forum taken from the "DATA" argument. loadPosts
 * fetches ten posts per page using pageNum and isRefresh. Pull-to-refresh resets to page 1 and
 * replaces the list, and the adapter's load-more callback advances pageNum and appends. The
 * adapter is created lazily by getAdapter and also drives a player, which is paused when the
 * fragment is hidden or paused, resumed when visible and released on destroy. The first lazy load
 * starts the refresh layout, whose listener calls refreshData.
 */
package com.aldelia.eduol.feature.community;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.community.CommunityHotForumRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseFragment;
import app.community.adapter.PostsAdapter;
import app.util.UserManager;
import app.widget.AdapterAnimation;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;

public class CommunityForumChildFragment extends BaseFragment {


    @BindView(R.id.rv_community_forum_child)
    public RecyclerView rvCommunityForumChild;
    @BindView(R.id.trl_community_forum_child)
    public TwinklingRefreshLayout trlCommunityForumChild;
    /**
     * Ensures only the first onLazyLoad call reaches trlCommunityForumChild.startRefresh().
     */
    public boolean firstLoad = true;

    /**
     * Null until the first getAdapter call; use getAdapter rather than this field.
     */
    public PostsAdapter adapter;
    /**
     * True: a result replaces the list, and "2000" shows the empty layout. False: results are
     * appended, and "2000" ends load-more.
     */
    public boolean isRefresh = true;
    /**
     * One-based page number. refreshData resets it to 1 and each load-more increments it before
     * loading, e.g. 1 then 2.
     */
    public int pageNum = 1;
    /**
     * Adapter index of the item marked playing, or -1 when none.
     */
    public int playingPosition = -1;
    public CommunityHotForumRsBean.VBean forumBean;

    private PostsAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            rvCommunityForumChild.setLayoutManager(manager);
            rvCommunityForumChild.setNestedScrollingEnabled(false);
            // Starts with no data; setNewData fills it on the first successful page.
            adapter = new PostsAdapter(getActivity(), null);
            adapter.bindToRecyclerView(rvCommunityForumChild);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.isFirstOnly(false);
            // Load-more fires when one item is left before the end of the list.
            adapter.setPreLoadNumber(1);
            adapter.setOnLoadMoreListener(() -> {
                // Switches to append mode for the next page.
                isRefresh = false;
                pageNum++;
                loadPosts();
            });
            adapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only items of type 2 react to child clicks.
                if (this.adapter.getItem(position).getItemType() != 2) return;
                // Stop the previously playing item before playing the tapped one
                if (playingPosition != -1 && playingPosition <= this.adapter.getData().size() - 1) {
                    // The size check skips a stale index from a longer list, e.g. playingPosition
                    // 15 after a refresh down to 10 items.
                    this.adapter.getItem(playingPosition).setPlayState(false);
                    this.adapter.notifyItemChanged(playingPosition);
                }
                this.adapter.getItem(position).setPlayState(true);
                this.adapter.notifyItemChanged(position);
                // Remembered so the next tap on another item can stop this one.
                playingPosition = position;
            });
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Passes the tapped post as "DATA" together with ITEM_TYPE 2.
                Intent intent = new Intent(getActivity(), PostsDetailsActivity.class);
                intent.putExtra("DATA", this.adapter.getData().get(position));
                intent.putExtra("ITEM_TYPE", 2);
                startActivity(intent);
            });
        }
        return adapter;
    }

    @Override
    public void onLazyLoad() {
        // Only the first lazy load starts a refresh. Later visits keep the loaded list.
        if (firstLoad) {
            trlCommunityForumChild.startRefresh();
        }
        firstLoad = false;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_community_forum_child;
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u53d1\u5e16...";
    }

    @Override
    public void onEmptyRetry() {
        // Retries keep the current pageNum and isRefresh.
        loadPosts();
    }

    @Override
    public void onLoadingRetry() {
        loadPosts();
    }

    @Override
    public void onInvisible() {
        getAdapter().pausePlayer();
    }

    @Override
    public void onVisible() {
        getAdapter().resumePlayer();
    }

    private void loadPosts() {
        // Sends user id, default city id, forum id, page size "10" and pageNum, all as strings.
        // forumBean must already be set by readArguments.
        RetrofitHelper.getCommunityService()
                .getForumPostsList(String.valueOf(UserManager.getInstance().getUserId()),
                        String.valueOf(UserManager.getInstance().getDefaultCity().getId()),
                        String.valueOf(forumBean.getId()), "10", String.valueOf(pageNum))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Stops the refresh spinner on success, whatever the status code.
                    trlCommunityForumChild.finishRefreshing();
                    // "1": posts returned, "2000": no (more) posts
                    switch (bean.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefresh) {
                                getAdapter().setNewData(bean.getV());
                                // Turns load-more off when the first page does not fill the
                                // screen.
                                getAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getAdapter().addData(bean.getV());
                            }
                            getAdapter().loadMoreComplete();
                            break;
                        case "2000":
                            // "2000" on page 1 means no posts at all. On a later page it means no
                            // more posts. Any other code only stops the spinner.
                            if (isRefresh) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, throwable -> {
                    // On error the spinner is stopped and the error layout is shown for any page.
                    trlCommunityForumChild.finishRefreshing();
                    throwable.printStackTrace();
                    getStatusLayoutManager().showErrorLayout();
                });
    }

    public void refreshData() {
        // Load-more is switched off while page 1 is fetched.
        getAdapter().setEnableLoadMore(false);
        pageNum = 1;
        isRefresh = true;
        loadPosts();
    }

    @Override
    public void onDestroy() {
        // Releases the player before the fragment is torn down.
        getAdapter().releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        getAdapter().pausePlayer();
        super.onPause();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupViews();
        readArguments();
    }

    private void readArguments() {
        forumBean = (CommunityHotForumRsBean.VBean) getArguments()
                .getSerializable("DATA");
        // A true "TAG" argument loads the first page at once, without waiting for onLazyLoad.
        if (getArguments().getBoolean("TAG", false)) {
            loadPosts();
        }
    }

    private void setupViews() {
        initRefresh();
        // This is the first getAdapter call, so the ALPHAIN animation set during creation is
        // replaced by AdapterAnimation.
        getAdapter().openLoadAnimation(new AdapterAnimation());
        setCustomStatusView(trlCommunityForumChild);
    }

    private void initRefresh() {
        // The refresh layout's own load-more is off. Paging goes through the adapter's load-more
        // instead.
        trlCommunityForumChild.setEnableLoadmore(false);
        trlCommunityForumChild.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }
}
