/*
 * Shows video search results in a two-column staggered grid, ten per request. loadData wraps each
 * returned post in a VideoResultLocalBean whose type alternates between 1 and 0. A tap hands the
 * whole loaded list and the tapped position to the video player. The alternate field is state
 * shared by loadData and toVideoItems, and loadData resets it before each request.
 */
package app.search.result;

import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.VideoAdapter;
import app.util.UserManager;

import com.aldelia.eduol.data.local.VideoResultLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.BaseSearchResultFragment;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VideoSearchFragment extends BaseSearchResultFragment {

    public VideoAdapter adapter;

    /**
     * Flips after each converted post. While it is false, the next post gets type 1.
     */
    public boolean alternate = false;


    @Override
    public VideoAdapter getAdapter() {
        if (null == adapter) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new VideoAdapter(getActivity(), null);
            adapter.openLoadAnimation(1);
            adapter.isFirstOnly(false);
            adapter.bindToRecyclerView(recyclerView);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // Resetting it here makes the first post of each page type 1, on refresh and load-more
        // alike. For example, three videos become 1, 0, 1, and the next page starts at 1 again.
        alternate = false;
        // The request sends the keyword, user id, major id and page, then the page size "10". The
        // response value is a list of posts that toVideoItems converts.
        RetrofitHelper.getCounselService().searchVideo(keyword, UserManager.getInstance().getUserId(), String.valueOf(UserManager.getInstance().getMajor().getId()), String.valueOf(page), "10").compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(counselResultRsBean -> {
            twinklingRefreshLayout.finishRefreshing();
            switch (counselResultRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().showSuccessLayout();
                    if (refreshing) {
                        getAdapter().setNewData(toVideoItems(counselResultRsBean.getV()));
                        getAdapter().disableLoadMoreIfNotFullPage();
                    } else {
                        getAdapter().addData(toVideoItems(counselResultRsBean.getV()));
                    }
                    getAdapter().loadMoreComplete();
                    break;
                default:
                    if (refreshing) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getAdapter().loadMoreEnd();
                    }
                    break;
            }
        }, throwable -> {
            if (refreshing) {
                getStatusLayoutManager().showEmptyLayout();
            } else {
                // A failed load-more decrements page, the value the request sends. A failed
                // refresh shows the empty layout instead.
                page--;
                getAdapter().loadMoreFail();
            }
            twinklingRefreshLayout.finishRefreshing();
            throwable.printStackTrace();
        });
    }


    // 条目类型在 1 和 0 之间交替
    private List<VideoResultLocalBean> toVideoItems(List<PostsLocalBean> list) {
        List<VideoResultLocalBean> item = new ArrayList<>();
        for (PostsLocalBean bean : list) {
            VideoResultLocalBean videoItem = alternate ? new VideoResultLocalBean(0, bean) : new VideoResultLocalBean(1, bean);
            alternate = !alternate;
            item.add(videoItem);
        }
        return item;
    }

    /**
     * Unwraps the adapter rows back into posts in the same order, one per row, so a row's position
     * is also the index of its post.
     */
    private ArrayList<PostsLocalBean> toPostsList(List<VideoResultLocalBean> list) {
        ArrayList<PostsLocalBean> item = new ArrayList<>();
        for (VideoResultLocalBean bean : list) {
            item.add(bean.getItem());
        }
        return item;
    }


    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        // The player gets the full loaded list under POSTS_VIDEO together with POSITION, not a
        // single item under DATA as the other result lists pass.
        intent.putExtra("POSTS_VIDEO", toPostsList(getAdapter().getData()));
        intent.putExtra("ITEM_TYPE", 2);
        intent.putExtra("POSITION", position);
        startActivity(intent);
    }
}
