/*
 * Shows community video posts in a paged two-column staggered grid, fetched for the current user,
 * their default city and a post type. Pull-to-refresh, the first lazy load and two event bus
 * actions all go through refreshList, which resets to page 1. Scrolling near the end fires the
 * adapter's load-more listener, which moves on to the next page. The fields page, isRefresh and
 * alternate are shared by refreshList, the load-more listener, loadVideos and wrapItems.
 * loadVideos reads isRefresh to decide whether to replace or append the list. ensureAdapter builds
 * the adapter on first use, and tapping an item opens VideoPlayerActivity with every loaded post.
 */
package com.aldelia.eduol.feature.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CommunityVideoLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseFragment;
import app.community.adapter.VideoAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import app.widget.AdapterAnimation;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommunityVideoFragment extends BaseFragment {

    @BindView(R.id.rv_community_video)
    public RecyclerView rvCommunityVideo;
    @BindView(R.id.trl_community_video)
    public TwinklingRefreshLayout trlCommunityVideo;

    /**
     * Stays null until ensureAdapter builds it, so other code reaches it through ensureAdapter,
     * which also sets up the RecyclerView.
     */
    public VideoAdapter adapter;
    /**
     * Lets onLazyLoad start the automatic refresh only the first time the fragment becomes
     * visible.
     */
    public boolean firstLoad = true;
    public int page = 1; //当前页码
    public boolean isRefresh = true; //是否下拉刷新
    /**
     * Sent as the last query parameter of the list request; initData replaces it with the "TYPE"
     * argument when one is present.
     */
    public int type = 2;

    // 单双数
    public boolean alternate = false;

    /**
     * The type goes into the arguments bundle as well as the field, so a re-created fragment can
     * recover it through the no-argument constructor.
     */
    public CommunityVideoFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        setArguments(args);
    }

    /**
     * Fragments the system re-creates use this constructor; initData takes the type back from the
     * arguments that the other constructor set.
     */
    public CommunityVideoFragment() {}

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_community_video;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        // startRefresh opens the refresh header and fires the listener set in initRefreshLayout,
        // so the first load runs through refreshList.
        if (firstLoad) trlCommunityVideo.startRefresh();
        firstLoad = false;
    }

    @Override
    public String getEmptyText() {
        return "暂无发帖...";
    }

    @Override
    public void onEmptyRetry() {
        // Reloads with the current page and isRefresh values as they stand, without resetting them
        // the way refreshList does.
        loadVideos();
    }

    private void initRefreshLayout() {
        // Paging comes from the adapter's load-more footer, so the refresh layout's own load-more
        // is switched off.
        trlCommunityVideo.setEnableLoadmore(false);
        trlCommunityVideo.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshList();
            }
        });
    }

    private void initViews() {
        initRefreshLayout();
        ensureAdapter().openLoadAnimation(new AdapterAnimation());
        // The status layout's empty and success views are placed around the refresh layout.
        setCustomStatusView(trlCommunityVideo);
    }

    public void refreshList() {
        // Load-more is blocked while page 1 is fetched, so the footer cannot request a later page
        // in the middle of a refresh.
        ensureAdapter().setEnableLoadMore(false);
        page = 1;
        isRefresh = true;
        // Resetting alternate makes the first item of page 1 get tag 1 in wrapItems.
        alternate = false;
        loadVideos();
    }

    private void loadVideos() {
        // Requests 10 posts per page, and the user id and city id are read again on every call.
        // Page and type are sent as strings.
        RetrofitHelper.getCommunityService()
                .getCommunityVideoList(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(UserManager.getInstance().getDefaultCity().getId()), "10", String.valueOf(page), String.valueOf(type))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The header is closed for every response, including status codes that the
                    // switch below ignores.
                    trlCommunityVideo.finishRefreshing();
                    // "1" carries a page of posts and "2000" means no posts; any other status only
                    // closes the header.
                    switch (bean.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefresh) {
                                ensureAdapter().setNewData(wrapItems(bean.getV()));
                                // If the first page does not fill the screen, load-more is turned
                                // off, so the footer does not keep asking for pages.
                                ensureAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                ensureAdapter().addData(wrapItems(bean.getV()));
                            }
                            ensureAdapter().loadMoreComplete();
                            break;
                        case "2000":
                            // With no posts on a refresh, the empty view is shown; on a later page
                            // the footer switches to its no-more state instead.
                            if (isRefresh)
                                getStatusLayoutManager().showEmptyLayout();
                            else
                                ensureAdapter().loadMoreEnd();
                            break;
                    }
                }, throwable -> {
                    trlCommunityVideo.finishRefreshing();
                    throwable.printStackTrace();
                    // A failed later page keeps the list; the footer retries the same page.
                    if (isRefresh) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        // Undoes the increment made by the load-more listener. For example, if
                        // page 3 fails, page drops back to 2, and the footer retry moves it to 3
                        // again.
                        page--;
                        ensureAdapter().loadMoreFail();
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to the current field value when the arguments have no "TYPE".
        if (getArguments() != null) type = getArguments().getInt("TYPE", type);
        initViews();
    }

    /**
     * Gives VideoPlayerActivity-bound items VideoAdapter item types 1 and 0 in turn, starting from
     * alternate's current value. Because alternate persists across pages, three items give 1, 0, 1
     * and the next page starts with 0.
     */
    private List<CommunityVideoLocalBean> wrapItems(List<PostsLocalBean> items) {
        List<CommunityVideoLocalBean> newItems = new ArrayList<>();
        CommunityVideoLocalBean newItem;
        for (PostsLocalBean item : items) {
            newItem = alternate ? new CommunityVideoLocalBean(0, item) : new CommunityVideoLocalBean(1, item);
            newItems.add(newItem);
            alternate = !alternate;
        }
        return newItems;
    }

    /**
     * Strips the wrapper so the player receives a plain ArrayList of posts in the same order as
     * the grid.
     */
    private ArrayList<PostsLocalBean> unwrapPosts(List<CommunityVideoLocalBean> items) {
        ArrayList<PostsLocalBean> newItems = new ArrayList<>();
        for (CommunityVideoLocalBean item : items) {
            newItems.add(item.getItem());
        }
        return newItems;
    }

    private VideoAdapter ensureAdapter() {
        if (adapter == null) {
            // Two columns that scroll vertically.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvCommunityVideo.setLayoutManager(manager);
            rvCommunityVideo.setNestedScrollingEnabled(false);

            adapter = new VideoAdapter(getActivity(), null);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.isFirstOnly(false);
            adapter.bindToRecyclerView(rvCommunityVideo);
            // Load-more fires one item before the end of the list.
            adapter.setPreLoadNumber(1);
            // isRefresh is cleared before page is incremented, so loadVideos appends the response
            // instead of replacing the list.
            adapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                page++;
                loadVideos();
            }, rvCommunityVideo);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores a rapid second tap, so the player is not started twice.
                    if (AppHelper.isDoubleClick()) return;
                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                    // Uses the fragment's adapter because the parameter shadows the field. The
                    // whole loaded list is passed together with POSITION, so the player can start
                    // at the tapped post.
                    intent.putExtra("POSTS_VIDEO", unwrapPosts(CommunityVideoFragment.this.adapter.getData()));
                    intent.putExtra("ITEM_TYPE", 2);
                    intent.putExtra("POSITION", position);
                    intent.putExtra("IS_FROM_VIDEO", true);
                    startActivity(intent);
                }
            });
        }
        return adapter;
    }


    @Override
    public void onEventBus(EventMessage messageEvent) {
        // Both actions reload from page 1; any other action is ignored.
        switch (messageEvent.getAction()) {
            case "UPDATE_LOCATION_CITY":
            case "REFRESH_COMMUNITY_LIST":
                refreshList();
                break;
        }
    }

}
