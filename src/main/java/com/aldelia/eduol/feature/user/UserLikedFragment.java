/*
 * Lists the current user's liked posts in pages of ten and lets one audio or video row play at a
 * time. getAdapter builds and wires the adapter on first use. loadData fetches page pagerIndex and
 * replaces the rows on a refresh or appends them otherwise. jumpTo opens the tapped post, and
 * lifecycle callbacks are forwarded to the adapter.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.adapter.CommunityPostsCommonAdapter;
import com.aldelia.eduol.utils.ACacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**我的点赞
 */
public class UserLikedFragment extends BaseUserOperateFragment {
    private CommunityPostsCommonAdapter commonAdapter;
    
    /**
     * Adapter index of the row last set to playing, or -1 before any play tap; it is not reset
     * when the list is refreshed.
     */
    private int lastPosition = -1;
    
    /**
     * The inherited recyclerView must already exist, since the first call attaches the layout
     * manager and binds to it; later calls return the same instance.
     */
    @Override protected CommunityPostsCommonAdapter getAdapter() {
        if (commonAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView
                    .VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            //注意下面得类型需要区分开
            commonAdapter = new CommunityPostsCommonAdapter(getActivity(), null,
                    1);
            commonAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            commonAdapter.isFirstOnly(false);
            commonAdapter.bindToRecyclerView(recyclerView);
            commonAdapter.setPreLoadNumber(2);
            commonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only rows whose item type is 2 react to child clicks; for any other type the tap
                // does nothing here.
                if (commonAdapter.getItem(position).getItemType() != 2) {
                    return;
                }
                //视频音频播放事件处理
                if (lastPosition != -1) {
                    //并且不能超过最大索引
                    if (lastPosition <= (commonAdapter.getData().size() - 1)) {
                        // Example: row 5 was playing and a refresh left four rows; 5 <= 3 fails,
                        // so the stale index is skipped instead of being looked up.
                        commonAdapter.getItem(lastPosition).setPlayState(false);
                        commonAdapter.notifyItemChanged(lastPosition);
                    }
                }
                //设置播放位置的actor
                commonAdapter.getItem(position).setPlayState(true);
                commonAdapter.notifyItemChanged(position);
                // Tapping the row that is already playing turns it off and back on in the same
                // pass, so it stays playing and is redrawn.
                lastPosition = position;
            });
        }
        return commonAdapter;
    }
    
    @Override protected void jumpTo(int position) {
        Intent intent = new Intent(getActivity(), PostsDetailsActivity.class);
        // The whole item goes into the extra, so its class must be Serializable or Parcelable; the
        // item's own type is sent as ITEM_TYPE.
        intent.putExtra("DATA", commonAdapter.getItem(position));
        intent.putExtra("ITEM_TYPE", commonAdapter.getItem(position).getType());
        startActivity(intent);
    }
    
    @Override protected void loadData() {
        RetrofitHelper.getUserService()
                .getUserLiked(String.valueOf(ACacheUtils.getInstance().getUserId()),
                        String.valueOf(pagerIndex), "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(communityPostsBean -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Any status other than "1" counts as no data: a refresh shows the empty
                    // layout, and load-more is ended so no further page is requested.
                    if (!communityPostsBean.getS().equals("1")) {
                        if (isRefresh) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            getAdapter().loadMoreEnd();
                        }
                    } else {
                        getStatusLayoutManager().showSuccessLayout();
                        if (isRefresh) {
                            getAdapter().setNewData(communityPostsBean.getV());
                            // If the first page does not fill the screen, load-more is turned off
                            // so it cannot fire straight away.
                            getAdapter().disableLoadMoreIfNotFullPage();
                        } else {
                            getAdapter().addData(communityPostsBean.getV());
                        }
                        getAdapter().loadMoreComplete();
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Failures are handled like a status other than "1".
                    if (isRefresh) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getAdapter().loadMoreEnd();
                    }
                    throwable.printStackTrace();
                });
    }
    
    @Override public void onDestroy() {
        getAdapter().onDestroy();
        super.onDestroy();
    }
    
    @Override public void onPause() {
        getAdapter().onPause();
        super.onPause();
    }
    
    @Override protected void onVisible() {
        getAdapter().onResume();
    }
    
    @Override protected void onInvisible() {
        getAdapter().onPause();
    }
}
