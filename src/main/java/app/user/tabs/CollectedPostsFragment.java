/*
 * Shows the signed-in user's collected posts as a paged vertical list, requesting each page from
 * the user service with the user id, the default city id, the inherited page index and a page size
 * of 10. Every method reaches the list through getListAdapter, which builds one adapter on first
 * use and then returns the same instance. That adapter's media player is paused when the tab is
 * hidden or the fragment pauses, resumed when the tab is shown, and released on destroy. The
 * inherited isRefreshing flag decides whether a response replaces the list or is appended to it.
 */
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

public class CollectedPostsFragment extends BaseUserOperateFragment {

    public PostsAdapter adapter;
    /**
     * Index of the row whose play state is on, or -1 before any row has been played; only the
     * child-click handler changes it, so that handler keeps at most one row marked as playing.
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
        // The request runs on the io scheduler and its result is handled on the main thread;
        // bindToLifecycle ties the subscription to this fragment's lifecycle so a late response is
        // not delivered after teardown.
        RetrofitHelper.getUserService()
                .getUserCookies(String.valueOf(UserManager.getInstance().getUserId()),
                        String.valueOf(UserManager.getInstance().getDefaultCity().getId()), String.valueOf(pageIndex), "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // The refresh spinner is stopped first on every success path, and the error
                    // handler does the same, so it never stays spinning after a request ends.
                    swipeRefreshLayout.setRefreshing(false);
                    // Only status "1" counts as success; any other status is handled like the end
                    // of the data: an empty layout after a refresh, or a finished load-more on a
                    // later page.
                    switch (rsBean.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefreshing) {
                                getListAdapter().setNewData(rsBean.getV());
                                // Applied only to a refreshed first page: if that page does not
                                // fill the screen, load-more is switched off.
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
        // The whole post bean goes in as "DATA", and its type is sent separately as "ITEM_TYPE".
        intent.putExtra("DATA", getListAdapter().getData().get(position));
        intent.putExtra("ITEM_TYPE", getListAdapter().getData().get(position).getType());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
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
        // The RecyclerView is configured on the first call only, so recyclerView must already
        // exist before any lifecycle or network callback reaches this method.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new PostsAdapter(getActivity(), null, 3);
            adapter.bindToRecyclerView(recyclerView);
            // Load-more fires when two rows are left before the end of the list.
            adapter.setPreLoadNumber(2);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // 仅类型为 2 的条目切换播放状态
                if (adapter.getItem(position).getItemType() != 2) {
                    return;
                }
                // The upper bound skips the reset when the remembered row no longer exists:
                // playingPosition 7 after a refresh that leaves 5 rows points past the end, and
                // getItem could not supply that row.
                if (playingPosition != -1 && playingPosition <= adapter.getData().size() - 1) {
                    adapter.getItem(playingPosition).setPlayState(false);
                    adapter.notifyItemChanged(playingPosition);
                }
                // Example: row 3 is playing and the user taps a child view of row 5; row 3 is
                // switched off and redrawn, row 5 is switched on and redrawn, and playingPosition
                // becomes 5.
                adapter.getItem(position).setPlayState(true);
                adapter.notifyItemChanged(position);
                playingPosition = position;
            });
        }
        return adapter;
    }
}
