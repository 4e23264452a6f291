package app.user.tabs;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.user.BaseUserOperateFragment;

import app.community.adapter.PostsAdapter;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;

/**
 * Lists posts the user has published, with inline video playback.
 */
public class PublishedPostsFragment extends BaseUserOperateFragment {


    public PostsAdapter adapter;
    /**
     * Position of the item last set to playing, or -1 if none. A refresh does not reset it.
     */
    public int playingPosition = -1;

    @Override
    public void onInvisible() {
        getListAdapter().pausePlayer();
    }

    @Override
    public void onVisible() {
        getListAdapter().resumePlayer();
    }

    @Override
    public void loadMoreData() {

        RetrofitHelper.getUserService()
                .getUserPublish(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(pageIndex), "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    swipeRefreshLayout.setRefreshing(false);
                    switch (rsBean.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefreshing) {
                                getListAdapter().setNewData(rsBean.getV());
                                getListAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getListAdapter().addData(rsBean.getV());
                            }
                            getListAdapter().loadMoreComplete();
                            break;
                        default:
                            if (isRefreshing) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getListAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // A thrown error shows the status layout only on refresh; a later page ends its load-more.
                    if (isRefreshing) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getListAdapter().loadMoreEnd();
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), PostsDetailsActivity.class);
        // Reads the adapter field directly, so getListAdapter must already have created it.
        intent.putExtra("DATA", adapter.getData().get(position));
        // ITEM_TYPE is always 2 here, whereas the other lists pass each item's own type.
        intent.putExtra("ITEM_TYPE", 2);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy runs.
        getListAdapter().releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        getListAdapter().pausePlayer();
        super.onPause();
    }

    @Override
    public PostsAdapter getListAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new PostsAdapter(getActivity(), null, 0);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setPreLoadNumber(2);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // 仅类型为 2 的条目切换播放状态
                if (adapter.getItem(position).getItemType() != 2) {
                    return;
                }
                // The bounds check matters because playingPosition can outlive a refresh that
                // shortened the list.
                if (playingPosition != -1 && playingPosition <= adapter.getData().size() - 1) {
                    adapter.getItem(playingPosition).setPlayState(false);
                    adapter.notifyItemChanged(playingPosition);
                }
                adapter.getItem(position).setPlayState(true);
                adapter.notifyItemChanged(position);
                // Remembered so the next type 2 click can clear this item. Only one item is marked
                // playing at a time.
                playingPosition = position;
            });
        }
        return adapter;
    }

}
