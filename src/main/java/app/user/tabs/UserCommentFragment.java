/*
 * Lists the comments the signed-in user has written, page by page, and opens the commented item
 * when a row is tapped. loadMoreData requests a page of 10 with the inherited page index, converts
 * each raw entry with convertComments, and replaces or appends rows depending on the inherited
 * isRefreshing flag. convertComments picks either the news or the post as the commented item and
 * assigns a row type that decides both the row layout and where a tap leads. Row type 0 opens the
 * video player; types 1 to 3 open the post details screen.
 */
package app.user.tabs;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.data.local.UserCommentLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.user.UserCommentedRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.feature.user.BaseUserOperateFragment;

import app.ui.adapter2.UserCommentAdapter;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserCommentFragment extends BaseUserOperateFragment {


    public UserCommentAdapter adapter;


    @Override
    public void loadMoreData() {
        // The request runs on the io scheduler and its result is handled on the main thread, with
        // the subscription bound to this fragment's lifecycle.
        RetrofitHelper.getUserService()
                .getUserCommented(String.valueOf(UserManager.getInstance().getUserId()), String.valueOf(pageIndex), "10")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    swipeRefreshLayout.setRefreshing(false);
                    // Only status "1" is success; any other status shows the empty layout after a
                    // refresh, or ends load-more for a later page.
                    switch (rsBean.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            if (isRefreshing) {
                                // Raw entries are converted before they reach the adapter, so
                                // entries that fail to convert are left out of the list.
                                getListAdapter().setNewData(convertComments(rsBean.getV()));
                                // Only the refreshed first page switches load-more off when its
                                // rows do not fill the screen.
                                getListAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getListAdapter().addData(convertComments(rsBean.getV()));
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
                    // A thrown error shows the status layout for the first page only.
                    swipeRefreshLayout.setRefreshing(false);
                    // On a later page, an error ends load-more in the same way as a non-success
                    // status.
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
        // Row types outside 0 to 3 match no case, so tapping them does nothing.
        switch (getListAdapter().getItem(position).getItemType()) {
            case 0:
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                PostsLocalBean item = getListAdapter().getItem(position).getItem();
                if (item.getUrls() != null && !item.getUrls().isEmpty()) {
                    // The first url's url field is overwritten with its video url before sending;
                    // this changes the bean held by the adapter, so the row keeps the new value
                    // afterwards.
                    item.getUrls().get(0).setUrl(item.getUrls().get(0).getVideoUrl());
                }
                intent.putExtra("DATA", item);
                // The item type passed along is the news-or-post type copied from the raw entry,
                // not the row type.
                intent.putExtra("ITEM_TYPE", getListAdapter().getItem(position).getType());
                startActivity(intent);
                break;
            case 1:
            case 2:
            case 3:
                Intent detailsIntent = new Intent(getActivity(), PostsDetailsActivity.class);
                // Types 1 to 3 all open the post details screen with the same extras.
                detailsIntent.putExtra("DATA", getListAdapter().getItem(position).getItem());
                detailsIntent.putExtra("ITEM_TYPE", getListAdapter().getItem(position).getType());
                startActivity(detailsIntent);
                break;
        }
    }

    @Override
    public UserCommentAdapter getListAdapter() {
        // The list is set up on the first call only; unlike the post tabs, there are no
        // child-click or player hooks here.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new UserCommentAdapter(getActivity(), null);
            adapter.openLoadAnimation(1);
            // The load animation runs every time a row comes into view, not only on its first
            // appearance.
            adapter.isFirstOnly(false);
            adapter.bindToRecyclerView(recyclerView);
            // Load-more fires when two rows are left before the end.
            adapter.setPreLoadNumber(2);
        }
        return adapter;
    }

    /**
     * 根据Json生成本地评论数据
     */
    private List<UserCommentLocalBean> convertComments(List<UserCommentedRsBean.VBean> source) {

        List<UserCommentLocalBean> result = new ArrayList<>();
        // Each entry is converted inside its own try block, so an entry that throws is skipped and
        // the loop carries on; for example, if the second of three entries has a null item,
        // setType throws on it and the result holds the other two.
        for (int i = 0; i < source.size(); i++) {
            try {
                UserCommentedRsBean.VBean vBean = source.get(i);
                UserCommentLocalBean tempBean = new UserCommentLocalBean();
                PostsLocalBean item;
                // Type 1 takes the news bean and every other type takes the post bean; the chosen
                // bean also gets the entry's type.
                if (vBean.getType() == 1) {
                    item = vBean.getNews();
                } else {
                    item = vBean.getPost();
                }

                item.setType(vBean.getType());
                // state 为 1 时按链接数量区分 1/2/3，否则为 0
                if (vBean.getState() == 1) {
                    if (item.getUrls() != null && !item.getUrls().isEmpty()) {
                        // Example: with state 1, one url gives row type 1, three urls give 2, and
                        // a null or empty list gives 3.
                        if (item.getUrls().size() == 1) {
                            tempBean.setItemType(1);
                        } else {
                            tempBean.setItemType(2);
                        }
                    } else {
                        tempBean.setItemType(3);
                    }
                } else {
                    tempBean.setItemType(0);
                }
                tempBean.setItem(item);
                tempBean.setType(vBean.getType());
                // The comment's own fields (id, creation time, nickname, photo, text and VIP flag)
                // are kept apart from the commented item.
                UserCommentLocalBean.UserComment comment = new UserCommentLocalBean.UserComment(
                        vBean.getId(), vBean.getCreateTime(), vBean.getNickName(),
                        vBean.getPhotoUrl(), vBean.getTcontent(), vBean.getIsVip());
                tempBean.setComment(comment);
                result.add(tempBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
