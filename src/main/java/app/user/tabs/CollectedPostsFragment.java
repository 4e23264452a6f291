package app.user.tabs;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.user.BaseUserOperateFragment;

import app.community.adapter.PostsAdapter;
import app.client.core.util.UserManager;

import g.a.e1.b_2;
import g.a.s0.d.a_2;

import java.util.Collection;

/**
 * Lists posts the user has collected in the default city, with inline video playback.
 */
public class CollectedPostsFragment extends BaseUserOperateFragment {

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
                .getUserCookies(String.valueOf(UserManager.getInstance().getUserId()),
                        String.valueOf(UserManager.getInstance().getDefaultCity().getId()), String.valueOf(pageIndex), "10")
                .compose(g())
                .subscribeOn(b_2.b())
                .observeOn(a_2.a())
                .subscribe(rsBean -> {
                    swipeRefreshLayout.setRefreshing(false);
                    switch (rsBean.getS()) {
                        case "1":
                            getStatusLayoutManager().g();
                            if (isRefreshing) {
                                getListAdapter().a(rsBean.getV());
                                getListAdapter().a();
                            } else {
                                getListAdapter().a((Collection<? extends PostsLocalBean>) rsBean.getV());
                            }
                            getListAdapter().z();
                            break;
                        default:
                            if (isRefreshing) {
                                getStatusLayoutManager().d();
                            } else {
                                getListAdapter().A();
                            }
                            break;
                    }
                }, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // A thrown error always shows the status layout, even for a later page.
                    getStatusLayoutManager().d();
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), PostsDetailsActivity.class);
        intent.putExtra("DATA", getListAdapter().c().get(position));
        intent.putExtra("ITEM_TYPE", getListAdapter().c().get(position).getType());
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

            adapter = new PostsAdapter(getActivity(), null, 3);
            adapter.a(recyclerView);
            adapter.l(2);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // 仅类型为 2 的条目切换播放状态
                if (adapter.d(position).getItemType() != 2) {
                    return;
                }
                // The bounds check matters because playingPosition survives refreshes and can
                // point past a shorter list. In that case the old item is not cleared.
                if (playingPosition != -1 && playingPosition <= adapter.c().size() - 1) {
                    adapter.d(playingPosition).setPlayState(false);
                    adapter.notifyItemChanged(playingPosition);
                }
                adapter.d(position).setPlayState(true);
                adapter.notifyItemChanged(position);
                // Clicking the item that is already playing sets it false, then true again, and
                // refreshes that row twice.
                playingPosition = position;
            });
        }
        return adapter;
    }
}
