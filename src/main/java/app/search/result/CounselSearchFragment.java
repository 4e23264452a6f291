/*
 * Shows counsel search results in a vertical list, fetched ten at a time for the current keyword
 * and the user's major. loadData requests a page, toCounselItems turns each post into a typed row
 * followed by an extra entry, and the adapter either replaces its data on a refresh or appends on
 * load-more. onItemClick reads the row type back to choose between the video player and post
 * details. getAdapter builds the adapter on first use, so recyclerView must exist by then.
 */
package app.search.result;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.adapter.CounselResultAdapter;
import app.util.UserManager;

import com.aldelia.eduol.data.local.CounselResultLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.BaseSearchResultFragment;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CounselSearchFragment extends BaseSearchResultFragment {

    public CounselResultAdapter adapter;

    /**
     * A post with state 1 and more than one URL gets type 2. Any other state 1 post gets type 1,
     * and every other state gets type 0. For example, a state 1 post with three URLs becomes type
     * 2, and a state 0 post becomes type 0. Each post is followed by an entry built with 3, so two
     * posts give four entries.
     */
    private List<CounselResultLocalBean> toCounselItems(List<PostsLocalBean> list) {
        List<CounselResultLocalBean> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            try {
                CounselResultLocalBean item = new CounselResultLocalBean();
                if (list.get(i).getState() == 1) {
                    if (list.get(i).getUrls() != null && list.get(i).getUrls().size() > 1) {
                        item.setItemType(2);
                    } else {
                        item.setItemType(1);
                    }
                } else {
                    item.setItemType(0);
                }
                item.setCounselItem(list.get(i));
                items.add(item);
                items.add(new CounselResultLocalBean(3));
            } catch (Exception e) {
                // A post that throws while it is being read is logged and skipped, and the posts
                // after it are still converted.
                e.printStackTrace();
            }
        }
        return items;
    }


    @Override
    public CounselResultAdapter getAdapter() {
        // On the first call this sets the layout manager and binds a new empty adapter. Later
        // calls return that same adapter.
        if (null == adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new CounselResultAdapter(getActivity(), null);
            adapter.openLoadAnimation(1);
            adapter.isFirstOnly(false);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setPreLoadNumber(2);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // The page size is 10. The subscription is tied to the fragment lifecycle. The request
        // runs on the io scheduler, and results arrive on the main thread because the callbacks
        // touch views.
        RetrofitHelper.getCounselService().searchCounsel(keyword, String.valueOf(UserManager.getInstance().getMajor().getId()), page, 10).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(counselResultRsBean -> {
            twinklingRefreshLayout.finishRefreshing();
            // Only status "1" is treated as data. Any other status shows the empty layout on a
            // refresh, or ends load-more otherwise.
            switch (counselResultRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().showSuccessLayout();
                    if (refreshing) {
                        getAdapter().setNewData(toCounselItems(counselResultRsBean.getV().getRows()));
                        getAdapter().disableLoadMoreIfNotFullPage();
                    } else {
                        getAdapter().addData(toCounselItems(counselResultRsBean.getV().getRows()));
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
            twinklingRefreshLayout.finishRefreshing();
            if (refreshing) {
                getStatusLayoutManager().showEmptyLayout();
            } else {
                // A failed load-more decrements page, the value the request sends. A failed
                // refresh leaves page unchanged and shows the empty layout.
                page--;
                getAdapter().loadMoreFail();
            }
            throwable.printStackTrace();
        });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        // Type 0 opens the video player and types 1 and 2 open post details, both with ITEM_TYPE
        // 1. Any other type starts nothing.
        switch (getAdapter().getItem(position).getItemType()) {
            case 0:
                intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                intent.putExtra("ITEM_TYPE", 1);
                startActivity(intent);
                break;
            case 1:
            case 2:
                intent = new Intent(getActivity(), PostsDetailsActivity.class);
                intent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                intent.putExtra("ITEM_TYPE", 1);
                startActivity(intent);
                break;
        }
    }
}
