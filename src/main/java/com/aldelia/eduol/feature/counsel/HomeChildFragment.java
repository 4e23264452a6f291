/*
 * Shows one channel's posts as a paged list that is loaded lazily and extended by load-more.
 * loadMessages fetches a page of 10 for the channel, user and default city, and the hasMore flag
 * decides whether the result replaces the list or is appended to it. convertToMessages turns each
 * post into typed adapter items. Scrolling reports to the TwoActionCallback: onFirstAction fires
 * on every scroll, and onSecondAction fires once scrolling has been quiet for 200 ms.
 */
package com.aldelia.eduol.feature.counsel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.MessageAllLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;

import app.base.BaseFragment;
import app.course.ui.TwoActionCallback;
import app.counsel.adapter.MessageAllAdapter;
import app.util.UserManager;
import app.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

/**
 * 资讯页二级页面之一
 */
public class HomeChildFragment extends BaseFragment {

    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    /**
     * Stays -1 unless newInstance sets it. It is sent as a string in the request, forwarded to the
     * detail page, and 47 switches the item types in convertToMessages.
     */
    public int channelId = -1;

    /**
     * Cleared after the first visible load, so onLazyLoad fetches only once.
     */
    public boolean firstLoad = true;

    public MessageAllAdapter adapter;
    /**
     * pageNo starts at 1 and moves up on load-more and back down on a failed load-more. While
     * hasMore is true the next response replaces the list; the load-more listener sets it to false
     * so that responses are appended.
     */
    public int pageNo = 1;
    public boolean hasMore = true;

    public TwoActionCallback listener;

    /**
     * Receives message 1 when the 200 ms delay set in setupScrollListener runs out, and then
     * reports that scrolling has settled.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (listener != null) {
                    listener.onSecondAction();
                }
            }
        }
    };

    @Override
    public void onLazyLoad() {
        // Needs both the visible state and the first-load flag, so returning to the page does not
        // fetch again.
        if (userVisible && firstLoad) {
            loadMessages();
            firstLoad = false;
        }
    }

    /**
     * Load-more is switched off and the fields are reset to first-page state, so the response
     * replaces the list instead of appending to it.
     */
    public void refresh() {
        getRecyclerAdapter().setEnableLoadMore(false);
        pageNo = 1;
        hasMore = true;
        loadMessages();
    }

    /**
     * The channel and callback are kept in plain fields that loadMessages and the scroll listener
     * read later.
     */
    public static HomeChildFragment newInstance(int channelId, TwoActionCallback listener) {
        HomeChildFragment fragment = new HomeChildFragment();
        fragment.channelId = channelId;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupScrollListener();
        setupViews();
    }

    /**
     * Builds the adapter on the first call and returns the same instance afterwards, so it relies
     * on recyclerView already being bound.
     */
    private MessageAllAdapter getRecyclerAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MessageAllAdapter(appContext, null);
            adapter.bindToRecyclerView(recyclerView);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.isFirstOnly(false);
            // Switches to append mode and asks for the next page, for example pageNo 1 becomes 2.
            adapter.setOnLoadMoreListener(() -> {
                hasMore = false;
                pageNo++;
                loadMessages();
            }, recyclerView);
            // Opens the detail page for the clicked item, passing its post together with this
            // channel id.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(appContext, PostsDetailsActivity.class);
                intent.putExtra("DATA", getRecyclerAdapter().getItem(position).getPostsLocalBean());
                intent.putExtra("TYPE_ID", channelId);
                intent.putExtra("ITEM_TYPE", 1);
                startActivity(intent);
            });
        }
        return adapter;
    }

    private void loadMessages() {

        RetrofitHelper.getCounselService()
                .getMessageList(String.valueOf(channelId), UserManager.getInstance().getUserId(),
                        String.valueOf(UserManager.getInstance().getDefaultCity().getId()), pageNo, 10)
                .compose(bindToLifecycle())
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(response -> {
                    getStatusLayoutManager().showSuccessLayout();
                    // The first-page path: a non-empty list replaces the data and an empty one
                    // shows the empty layout.
                    if (hasMore) {
                        if (!response.getV().get(0).getNewsList().isEmpty()) {
                            getRecyclerAdapter().setNewData(convertToMessages(response.getV().get(0).getNewsList()));
                            // Turns load-more off when the first page does not fill the list, so
                            // it cannot trigger straight away.
                            getRecyclerAdapter().disableLoadMoreIfNotFullPage();
                        } else {
                            getStatusLayoutManager().showEmptyLayout();
                        }
                    } else {
                        if (!response.getV().get(0).getNewsList().isEmpty()) {
                            // Collection overload appends to the existing list
                            getRecyclerAdapter().addData(convertToMessages(response.getV().get(0).getNewsList()));
                            getRecyclerAdapter().loadMoreComplete();
                        } else {
                            // An empty extra page ends load-more.
                            getRecyclerAdapter().loadMoreEnd();
                        }
                    }
                }, throwable -> {
                    // A failed first page shows the empty layout. A failed extra page steps pageNo
                    // back, so a retry after failing on page 2 asks for page 2 again.
                    if (hasMore) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        pageNo--;
                        getRecyclerAdapter().loadMoreFail();
                    }
                    throwable.printStackTrace();
                });
    }

    private void setupScrollListener() {
        // Every scroll event reports onFirstAction and restarts the 200 ms timer. Clearing the
        // pending messages first means only the last scroll in a burst leads to onSecondAction.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    listener.onFirstAction();
                    scrollHandler.removeCallbacksAndMessages(null);
                    scrollHandler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });
    }

    private void setupViews() {
        setCustomStatusView(recyclerView);
        // Sets up the status view around the list before the adapter is built and a custom
        // load-more view is set on it.
        adapter = getRecyclerAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    /**
     * Each post produces two items: its own typed item followed by a type-5 item that has no post.
     * For example, 3 posts give 6 items.
     */
    private List<MessageAllLocalBean> convertToMessages(List<PostsLocalBean> postsLocalBeans) {
        List<MessageAllLocalBean> messages = new ArrayList<>();
        for (PostsLocalBean postsLocalBean : postsLocalBeans) {
            if (channelId == 47) {
                messages.add(new MessageAllLocalBean(4, postsLocalBean));
                messages.add(new MessageAllLocalBean(5));
            } else {
                // Outside channel 47 the type follows the post state: state 2 gives type 3, state
                // 1 with no urls gives type 1, and anything else gives type 2.
                if (postsLocalBean.getState() == 2) {
                    messages.add(new MessageAllLocalBean(3, postsLocalBean));
                } else {
                    if (postsLocalBean.getState() == 1 &&
                            (postsLocalBean.getUrls() == null || postsLocalBean.getUrls().isEmpty())) {
                        messages.add(new MessageAllLocalBean(1, postsLocalBean));
                    } else {
                        messages.add(new MessageAllLocalBean(2, postsLocalBean));
                    }
                }
                messages.add(new MessageAllLocalBean(5));
            }
        }
        return messages;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_message_child;
    }
}
