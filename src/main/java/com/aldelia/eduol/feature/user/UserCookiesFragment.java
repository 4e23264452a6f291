/*
 * Shows the posts the user has browsed for the default city, 10 per page, through the shared posts
 * adapter. loadData replaces or appends pages, and jumpTo opens the post details screen. A child
 * click on a type-2 row marks that row as playing and clears the row that played before it. Pause,
 * resume and destroy are forwarded to the adapter, including visibility changes, so the adapter
 * follows the screen's lifecycle.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.adapter.CommunityPostsCommonAdapter;
import com.aldelia.eduol.utils.ACacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

/**
 * 发现贴子-浏览
 */
public class UserCookiesFragment extends BaseUserOperateFragment {

    private CommunityPostsCommonAdapter communityPostsCommonAdapter;
    /**
     * Position of the row now marked as playing, or -1 when there is none; it keeps at most one
     * row in the playing state.
     */
    private int lastPosition = -1;

    @Override
    protected CommunityPostsCommonAdapter getAdapter() {
        if (communityPostsCommonAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            communityPostsCommonAdapter = new CommunityPostsCommonAdapter(getActivity(), null, 3);
            communityPostsCommonAdapter.bindToRecyclerView(recyclerView);
            communityPostsCommonAdapter.setPreLoadNumber(2);
            communityPostsCommonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (communityPostsCommonAdapter.getItem(position).getItemType()) {
                    case 2:
                        // The previous row is reset only if its position is still inside the list,
                        // since a refresh may have shortened it. For example, tapping row 4 and
                        // then row 7 clears 4, sets 7 and stores 7.
                        if (lastPosition != -1 && lastPosition <= communityPostsCommonAdapter.getData().size() - 1) {
                            communityPostsCommonAdapter.getItem(lastPosition).setPlayState(false);
                            communityPostsCommonAdapter.notifyItemChanged(lastPosition);
                        }
                        communityPostsCommonAdapter.getItem(position).setPlayState(true);
                        communityPostsCommonAdapter.notifyItemChanged(position);
                        lastPosition = position;
                        break;
                }
            });
        }

        return communityPostsCommonAdapter;
    }

    @Override
    protected void jumpTo(int position) {
        // The row is cast to Serializable to pick the putExtra overload, and to PostsLocalBean to
        // read the type sent as ITEM_TYPE.
        startActivity(new Intent(getActivity(), PostsDetailsActivity.class)
                .putExtra("DATA", (Serializable) getAdapter().getData().get(position))
                .putExtra("ITEM_TYPE", ((PostsLocalBean) getAdapter().getData().get(position)).getType()));
    }

    @Override
    protected void loadData() {

        // The request carries the cached user id, the default city id, the current pagerIndex and
        // a page size of 10, all as strings.
        RetrofitHelper.getUserService()
                .getUserCookies(String.valueOf(ACacheUtils.getInstance().getUserId()),
                        String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()),
                        String.valueOf(pagerIndex),
                        "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(communityPostsRsBean -> {
                    swipeRefreshLayout.setRefreshing(false);
                    String s = communityPostsRsBean.getS();
                    switch (s) {
                        case "1":

                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefresh) {
                                getAdapter().setNewData(communityPostsRsBean.getV());
                                getAdapter().disableLoadMoreIfNotFullPage();
                                getAdapter().loadMoreComplete();
                            } else {
                                getAdapter().addData(communityPostsRsBean.getV());
                                getAdapter().loadMoreComplete();
                            }
                            break;
                        default:

                            if (isRefresh) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Errors show the empty layout whether refreshing or loading more.
                    getStatusLayoutManager().showEmptyLayout();
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onDestroy() {
        // The adapter is torn down before the fragment's own teardown runs.
        getAdapter().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        getAdapter().onPause();
        super.onPause();
    }

    @Override
    protected void onInvisible() {
        // Becoming invisible pauses the adapter just as onPause does, and onVisible resumes it.
        getAdapter().onPause();
    }

    @Override
    protected void onVisible() {
        getAdapter().onResume();
    }

}
