/*
 * Shows post search results in a vertical list, loading pages of 10 through the counsel service by
 * user id, default city and keyword. formatData sorts each returned post into a video, text,
 * single-image or multi-image row and follows it with a divider row. onItemClick then uses that
 * type to pick the screen to open. getAdapter creates the adapter once, and every later call
 * shares it.
 */
package com.aldelia.eduol.feature.common.search;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.data.local.PostsResultLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.counsel.PostsResultRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.adapter.PostsResultAdapter;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.feature.community.PostsDetailsActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 校信息
 */
public class PostsResultFragment extends BaseSearchResultFragment {

    private Intent intent;
    private PostsResultAdapter postsResultAdapter;

    @Override
    public PostsResultAdapter getAdapter() {
        // Setup is lazy and runs only once. Unlike the other search lists, no preload number is
        // set here.
        if (postsResultAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            postsResultAdapter = new PostsResultAdapter(getActivity(), null);
            // Rows fade in, and isFirstOnly(false) replays the fade whenever a row comes back into
            // view.
            postsResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            postsResultAdapter.isFirstOnly(false);
            postsResultAdapter.bindToRecyclerView(recyclerView);
        }
        return postsResultAdapter;
    }

    @Override
    public void onItemClick(int position) {
        // Types come from formatData: 1 opens the video player; 0, 2 and 3 open post details.
        // Dividers (4) match no case and do nothing on tap.
        switch (getAdapter().getItem(position).getItemType()) {
            case 1:
                Intent detailsIntent = new Intent(getActivity(), VideoPlayerActivity.class);
                detailsIntent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                // Both branches pass ITEM_TYPE 2, along with the post held by the row.
                detailsIntent.putExtra("ITEM_TYPE", 2);
                startActivity(detailsIntent);
                break;
            case 0:
            case 2:
            case 3:
                detailsIntent = new Intent(getActivity(), PostsDetailsActivity.class);
                detailsIntent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                detailsIntent.putExtra("ITEM_TYPE", 2);
                startActivity(detailsIntent);
                break;
        }

    }

    @Override
    public void loadData() {

        RetrofitHelper.getCounselService()
                .searchPosts(String.valueOf(ACacheUtils.getInstance().getUserId()), String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), keyword, page,
                        10)
                .compose(this.<PostsResultRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<PostsResultRsBean>() {
                    @Override
                    public void accept(PostsResultRsBean postsResultRsBean) throws Exception {
                        twinklingRefreshLayout.finishRefreshing();
                        // A status of "1" is handled as results; every other value is handled as
                        // no data.
                        switch (postsResultRsBean.getS()) {
                            case "1":
                                getStatusLayoutManager().showSuccessLayout();
                                // A refresh replaces the list and turns load-more off if the rows
                                // don't fill the screen; later pages are appended.
                                if (refreshing) {
                                    getAdapter().setNewData(formatData(postsResultRsBean.getV().getRows()));
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                } else {
                                    getAdapter().addData(formatData(postsResultRsBean.getV().getRows()));
                                }
                                getAdapter().loadMoreComplete();
                                break;
                            default:
                                // With no results, a refresh shows the empty layout and a later
                                // page ends load-more.
                                if (refreshing) {
                                    getStatusLayoutManager().showEmptyLayout();
                                } else {
                                    getAdapter().loadMoreEnd();
                                }
                                break;
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // On failure the refresh spinner stops, a refresh shows the empty layout
                    // and a later page marks load-more as failed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        twinklingRefreshLayout.finishRefreshing();
                        if (refreshing) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            // page steps back by one so the count leaves out the page that failed.
                            page--;
                            getAdapter().loadMoreFail();
                        }
                        throwable.printStackTrace();
                    }
                });
    }


    private List<PostsResultLocalBean> formatData(List<PostsLocalBean> list) {
        List<PostsResultLocalBean> result = new ArrayList<>();
        // Each post gives a typed row plus a divider, so a page of 10 posts yields 20 adapter
        // rows.
        for (int i = 0; i < list.size(); i++) {
            try {
                PostsResultLocalBean resultLocalBean = new PostsResultLocalBean();
                // Example: state 1 with two urls gives type 3, state 1 with one url gives 2, state
                // 1 with null or empty urls gives 0, and state 0 gives 1.
                if (list.get(i).getState() == 1) {
                    //判断 条目类型 1视频  2单图 3多图  0纯文字
                    if (list.get(i).getUrls() != null && list.get(i).getUrls().size() > 1) {
                        resultLocalBean.setItemType(3);
                    } else if (list.get(i).getUrls() != null && list.get(i).getUrls().size() == 1) {
                        resultLocalBean.setItemType(2);
                    } else {//只有文字
                        resultLocalBean.setItemType(0);
                    }
                } else {
                    resultLocalBean.setItemType(1);
                }
                resultLocalBean.setCounselItem(list.get(i));
                result.add(resultLocalBean);
                // 分割线条目
                result.add(new PostsResultLocalBean(4));

            } catch (Exception e) {
                // A post that throws while it is sorted is logged and left out together with its
                // divider.
                e.printStackTrace();
            }
        }
        return result;
    }

}
