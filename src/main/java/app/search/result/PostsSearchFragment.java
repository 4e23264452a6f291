/*
 * Shows community post search results in a vertical list, ten per page, queried by user id, major
 * id and keyword. toPostsItems gives each post a row type based on its state and URL count and
 * adds an extra entry after it. loadData then replaces or appends those rows depending on
 * refreshing. onItemClick maps the row type back to the video player or to post details.
 */
package app.search.result;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.adapter.PostsResultAdapter;
import app.util.UserManager;

import com.aldelia.eduol.data.local.PostsResultLocalBean;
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

public class PostsSearchFragment extends BaseSearchResultFragment {

    public PostsResultAdapter adapter;
    public Intent intent;

    /**
     * State 1 posts are typed by URL count: more than one gives 3, exactly one gives 2, and none
     * or a null list gives 0. Any other state gives 1. For example, state 1 with two URLs is type
     * 3, state 1 with an empty list is type 0, and state 2 is type 1. Each post is followed by an
     * entry built with 4, so n converted posts give 2n entries.
     */
    private List<PostsResultLocalBean> toPostsItems(List<PostsLocalBean> list) {
        List<PostsResultLocalBean> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            try {
                PostsResultLocalBean item = new PostsResultLocalBean();
                if (list.get(i).getState() == 1) {
                    if (list.get(i).getUrls() != null && list.get(i).getUrls().size() > 1) {
                        item.setItemType(3);
                    } else if (list.get(i).getUrls() != null && list.get(i).getUrls().size() == 1) {
                        item.setItemType(2);
                    } else {
                        item.setItemType(0);
                    }
                } else {
                    item.setItemType(1);
                }
                // The post is stored with setCounselItem, and onItemClick reads it back with
                // getCounselItem.
                item.setCounselItem(list.get(i));
                items.add(item);
                items.add(new PostsResultLocalBean(4));
            } catch (Exception e) {
                // A post that throws while it is being typed is logged and dropped, and its
                // trailing entry is dropped with it.
                e.printStackTrace();
            }
        }
        return items;
    }


    @Override
    public PostsResultAdapter getAdapter() {
        // Built once, on the first call. It sets up recyclerView and binds an empty adapter with
        // load animation.
        if (null == adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new PostsResultAdapter(getActivity(), null);
            adapter.openLoadAnimation(1);
            adapter.isFirstOnly(false);
            adapter.bindToRecyclerView(recyclerView);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // The request sends the user id and the major id, both as strings, then the keyword, page
        // and a page size of 10. In both branches the rows go through toPostsItems before reaching
        // the adapter.
        RetrofitHelper.getCounselService().searchPosts(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(UserManager.getInstance().getMajor().getId()), keyword, page, 10).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(counselResultRsBean -> {
            twinklingRefreshLayout.finishRefreshing();
            switch (counselResultRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().showSuccessLayout();
                    if (refreshing) {
                        getAdapter().setNewData(toPostsItems(counselResultRsBean.getV().getRows()));
                        // After a replace, load-more is turned off when the first page does not
                        // fill the list.
                        getAdapter().disableLoadMoreIfNotFullPage();
                    } else {
                        getAdapter().addData(toPostsItems(counselResultRsBean.getV().getRows()));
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
        // Type 1 opens the video player, and types 0, 2 and 3 open post details. Type 4
        // rows do nothing. ITEM_TYPE is 2 here, where counsel search passes 1.
        switch (getAdapter().getItem(position).getItemType()) {
            case 1:
                intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                intent.putExtra("ITEM_TYPE", 2);
                startActivity(intent);
                break;
            case 0:
            //单图
            case 2:
                //多图
            case 3:
                intent = new Intent(getActivity(), PostsDetailsActivity.class);
                intent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                intent.putExtra("ITEM_TYPE", 2);
                startActivity(intent);
                break;
        }
    }

}
