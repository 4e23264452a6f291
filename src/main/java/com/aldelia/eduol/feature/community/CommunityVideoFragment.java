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

import f.h.a.b.a.c_2;
import app.base.BaseFragment;
import app.community.adapter.VideoAdapter;
import app.util.AppHelper;
import app.main.core.util.UserManager;
import f.s.a.g_2;
import app.main.core.anim.AdapterAnimation;

import g.a.e1.b_2;
import g.a.s0.d.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists community posts of one type as a two-column staggered grid. It refreshes from page 1 and
 * appends later pages as the user scrolls.
 */
public class CommunityVideoFragment extends BaseFragment {

    @BindView(R.id.rv_community_video)
    public RecyclerView rvCommunityVideo;
    @BindView(R.id.trl_community_video)
    public TwinklingRefreshLayout trlCommunityVideo;

    public VideoAdapter adapter;
    public boolean firstLoad = true;
    public int page = 1; //当前页码
    public boolean isRefresh = true; //是否下拉刷新
    public int type = 2;

    // 单双数
    public boolean alternate = false;

    public CommunityVideoFragment(int type) {
        this.type = type;
    }

    /**
     * Fragments the system re-creates use this constructor, so they get type 2 rather than the
     * type passed to the other constructor.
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
        // Runs only on the first lazy load. Later visits keep the list as it is until a refresh.
        if (firstLoad) trlCommunityVideo.i();
        firstLoad = false;
    }

    @Override
    public String getEmptyText() {
        return "暂无发帖...";
    }

    @Override
    public void onEmptyRetry() {
        loadVideos();
    }

    private void initRefreshLayout() {
        trlCommunityVideo.setEnableLoadmore(false);
        trlCommunityVideo.setOnRefreshListener(new g_2() {
            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                refreshList();
            }
        });
    }

    private void initView2() {
        initRefreshLayout();
        ensureAdapter().a(new AdapterAnimation());
        setStatusTargetView(trlCommunityVideo);
    }

    public void refreshList() {
        ensureAdapter().e(false);
        page = 1;
        isRefresh = true;
        // Reset together with page so that a refreshed list again starts with type 1, whatever was
        // loaded before.
        alternate = false;
        loadVideos();
    }

    private void loadVideos() {
        // Requests pages of 10. The user's default city must be set, since its id is read here.
        RetrofitHelper.getCommunityService()
                .getCommunityVideoList(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(UserManager.getInstance().getDefaultCity().getId()), "10", String.valueOf(page), String.valueOf(type))
                .compose(bindToLifecycle())
                .subscribeOn(b_2.b())
                .observeOn(a_2.a())
                .subscribe(bean -> {
                    trlCommunityVideo.f();
                    // Only statuses "1" and "2000" touch the list or status layout. Any other
                    // status leaves both as they were.
                    switch (bean.getS()) {
                        case "1":
                            getStatusLayoutManager().g();
                            if (isRefresh) {
                                ensureAdapter().a(wrapItems(bean.getV()));
                                ensureAdapter().a();
                            } else {
                                ensureAdapter().a((Collection<? extends CommunityVideoLocalBean>) wrapItems(bean.getV()));
                            }
                            ensureAdapter().z();
                            break;
                        case "2000":
                            // On a refresh this switches the status layout. On a later page only
                            // the adapter is told.
                            if (isRefresh)
                                getStatusLayoutManager().d();
                            else
                                ensureAdapter().A();
                            break;
                    }
                }, throwable -> {
                    trlCommunityVideo.f();
                    throwable.printStackTrace();
                    getStatusLayoutManager().d();
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView2();
    }

    private List<CommunityVideoLocalBean> wrapItems(List<PostsLocalBean> items) {
        List<CommunityVideoLocalBean> newItems = new ArrayList<>();
        CommunityVideoLocalBean newItem;
        for (PostsLocalBean item : items) {
            // Item types alternate 1,0,1,0… starting from `alternate`, and the flag carries over
            // between pages. Three items on page 1 give 1,0,1 and leave it true, so page 2 starts
            // with 0.
            newItem = alternate ? new CommunityVideoLocalBean(0, item) : new CommunityVideoLocalBean(1, item);
            newItems.add(newItem);
            alternate = !alternate;
        }
        return newItems;
    }

    private ArrayList<PostsLocalBean> unwrapPosts(List<CommunityVideoLocalBean> items) {
        ArrayList<PostsLocalBean> newItems = new ArrayList<>();
        for (CommunityVideoLocalBean item : items) {
            newItems.add(item.getItem());
        }
        return newItems;
    }

    /**
     * Creates the adapter and configures the RecyclerView once. Every use goes through here, so
     * the layout manager is always set before data arrives.
     */
    private VideoAdapter ensureAdapter() {
        if (adapter == null) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvCommunityVideo.setLayoutManager(manager);
            rvCommunityVideo.setNestedScrollingEnabled(false);

            adapter = new VideoAdapter(getActivity(), null);
            adapter.f(1);
            adapter.b(false);
            adapter.a(rvCommunityVideo);
            adapter.l(1);
            // Load-more callback. It sets isRefresh to false so the response is appended rather
            // than replacing the list, and it advances the page before requesting.
            adapter.a(() -> {
                isRefresh = false;
                page++;
                loadVideos();
            }, rvCommunityVideo);

            adapter.setOnItemClickListener(new c_2.k_2() {
                @Override
                public void a(c_2 adapter, View view, int position) {
                    if (AppHelper.isDoubleClick()) return;
                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                    // The player gets every loaded post in adapter order plus the tapped position.
                    // unwrapPosts keeps that order, so the position indexes straight into the
                    // list.
                    intent.putExtra("POSTS_VIDEO", unwrapPosts(CommunityVideoFragment.this.adapter.c()));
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
        String action = messageEvent.getAction();
        switch (action) {
            // A city change and an explicit list refresh both restart the list from page 1.
            case "UPDATE_LOCATION_CITY":
            case "REFRESH_COMMUNITY_LIST":
                refreshList();
                break;
        }
    }

}
