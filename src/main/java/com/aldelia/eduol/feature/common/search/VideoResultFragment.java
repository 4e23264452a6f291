/*
 * Shows video search results in a two-column staggered grid, loading pages of 10 through the
 * counsel service by keyword, user id and default city. formatData wraps each post in a row whose
 * type alternates through the shared mTag flag, and loadData resets that flag first. Tapping a row
 * sends the full list of posts and the tapped position to the video player.
 */
package com.aldelia.eduol.feature.common.search;

import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aldelia.eduol.data.local.VideoResultLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.counsel.VideoResultRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.adapter.VideoResultAdapter;
import com.aldelia.eduol.feature.common.video.VideoPlayerActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频内容
 */
public class VideoResultFragment extends BaseSearchResultFragment {

    private VideoResultAdapter videoResultAdapter;

    @Override
    public VideoResultAdapter getAdapter() {
        if (videoResultAdapter == null) {
            // Uses a staggered grid with two vertical columns.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            videoResultAdapter = new VideoResultAdapter(getActivity(), null);
            videoResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            videoResultAdapter.isFirstOnly(false);
            videoResultAdapter.bindToRecyclerView(recyclerView);
        }

        return videoResultAdapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent videoIntent = new Intent(getActivity(), VideoPlayerActivity.class);
        // The player gets every loaded post, not just the tapped one. There are no divider rows in
        // this list, so position indexes the same post in that list.
        videoIntent.putExtra("POSTS_VIDEO", transformData(getAdapter().getData()));
        videoIntent.putExtra("ITEM_TYPE", 2);
        videoIntent.putExtra("POSITION", position);
        startActivity(videoIntent);
    }

    private ArrayList<PostsLocalBean> transformData(List<VideoResultLocalBean> data) {
        // The adapter's order is kept, one post per row, so positions line up with the rows.
        ArrayList<PostsLocalBean> postsData = new ArrayList<>();
        for (VideoResultLocalBean datum : data) {
            postsData.add(datum.getItem());
        }
        return postsData;
    }

    // 交替标记条目类型，用于瀑布流左右排列
    boolean mTag = false;

    @Override
    public void loadData() {
        // The flag is reset on every load, including later pages, so each page's row types start
        // again at 1.
        mTag = false;
        RetrofitHelper.getCounselService()
                .searchVideo(keyword, ACacheUtils.getInstance().getUserId(), String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), String.valueOf(page),
                        "10")
                .compose(this.<VideoResultRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<VideoResultRsBean>() {
                    @Override
                    public void accept(VideoResultRsBean videoResultRsBean) throws Exception {
                        twinklingRefreshLayout.finishRefreshing();
                        // Only "1" is handled as results; any other value counts as no data.
                        switch (videoResultRsBean.getS()) {
                            case "1":
                                getStatusLayoutManager().showSuccessLayout();
                                // A refresh replaces the rows and turns load-more off if they
                                // don't fill the screen; later pages are appended.
                                if (refreshing) {
                                    getAdapter().setNewData(formatData(videoResultRsBean.getV()));
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                } else {
                                    getAdapter().addData(formatData(videoResultRsBean.getV()));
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
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show the empty layout on a refresh, or fail load-more on later
                        // pages so rows already loaded stay visible.
                        if (refreshing) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            page--;
                            getAdapter().loadMoreFail();
                        }
                        twinklingRefreshLayout.finishRefreshing();
                        throwable.printStackTrace();
                    }
                });
    }

    private List<VideoResultLocalBean> formatData(List<PostsLocalBean> data) {
        List<VideoResultLocalBean> result = new ArrayList<>();
        for (PostsLocalBean datum : data) {
            VideoResultLocalBean resultLocalBean = null;
            // Starting with mTag false, the types go 1, 0, 1, 0. For 3 posts the rows are typed 1,
            // 0, 1, leaving mTag true.
            if (mTag) {
                resultLocalBean = new VideoResultLocalBean(0, datum);
            } else {
                resultLocalBean = new VideoResultLocalBean(1, datum);
            }
            // The flip carries across calls, so a later formatData continues the pattern unless
            // loadData has reset it first.
            mTag = !mTag;
            result.add(resultLocalBean);
        }
        return result;
    }
}
