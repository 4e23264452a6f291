/*
 * Lists the posts the current user published, ten per page, with the same one-at-a-time playback
 * rule as the liked list. getAdapter lazily wires the RecyclerView and adapter. loadData fetches
 * page pagerIndex and replaces the rows on a refresh or appends them on load-more. jumpTo opens
 * the tapped post with a fixed item type of 2, and lifecycle callbacks are forwarded to the
 * adapter.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.community.adapter.CommunityPostsCommonAdapter;
import com.aldelia.eduol.utils.ACacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**我的发布
 */
public class UserPublishFragment extends BaseUserOperateFragment {
    private CommunityPostsCommonAdapter communityPostsCommonAdapter;
    /**
     * Index of the row last set to playing, or -1 until the first play tap; the bounds check below
     * guards against it outliving a shorter reloaded list.
     */
    private int lastPosition = -1;
    
    @Override
    protected CommunityPostsCommonAdapter getAdapter() {
        // Requires the inherited recyclerView to be ready; only the first call configures it, and
        // every later call returns the cached adapter.
        if (communityPostsCommonAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView
                    .VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            // Constructed with 0 as the third argument, where the liked list passes 1.
            communityPostsCommonAdapter = new CommunityPostsCommonAdapter(getActivity(), null,
                    0);
            communityPostsCommonAdapter.bindToRecyclerView(recyclerView);
            // Load-more starts when the user scrolls within two rows of the end.
            communityPostsCommonAdapter.setPreLoadNumber(2);
            communityPostsCommonAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (communityPostsCommonAdapter.getItem(position).getItemType()
                        != 2) {// 非视频播放item
                    return;
                }
                //视频音频播放事件处理
                if (lastPosition != -1) {
                    //并且不能超过最大索引
                    if (lastPosition <= (communityPostsCommonAdapter.getData().size() - 1)) {
                        // Example: row 2 was playing and row 6 is tapped; row 2 is switched off
                        // and redrawn, then row 6 is switched on and lastPosition becomes 6.
                        communityPostsCommonAdapter.getItem(lastPosition).setPlayState(false);
                        communityPostsCommonAdapter.notifyItemChanged(lastPosition);
                    }
                }
                //设置播放位置的actor
                communityPostsCommonAdapter.getItem(position).setPlayState(true);
                communityPostsCommonAdapter.notifyItemChanged(position);
                lastPosition = position;
            });
        }
        return communityPostsCommonAdapter;
    }
    
    @Override
    protected void jumpTo(int position) {
        Intent intent=new Intent(getActivity(),PostsDetailsActivity.class);
        // Read straight from the data list, so position must be a valid index; the item must be
        // Serializable or Parcelable to go into the intent.
        intent.putExtra("DATA",communityPostsCommonAdapter.getData().get(position));
        intent.putExtra("ITEM_TYPE",2);
        startActivity(intent);
    }
    
    @Override
    protected void loadData() {
        RetrofitHelper.getUserService()
                .getUserPublish(String.valueOf(ACacheUtils.getInstance().getUserId()),
                        String.valueOf(pagerIndex), "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(communityPostsBean -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // A status other than "1" is read as no more data.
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
                            // Turns load-more off when the first page is too short to fill the
                            // screen.
                            getAdapter().disableLoadMoreIfNotFullPage();
                        } else {
                            getAdapter().addData(communityPostsBean.getV());
                        }
                        // Completes this page on both refresh and append, letting the next
                        // load-more fire.
                        getAdapter().loadMoreComplete();
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // A failure on a refresh shows the empty layout; otherwise load-more is marked failed.
                    if (isRefresh) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getAdapter().loadMoreFail();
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
