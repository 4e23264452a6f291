/*
 * Shows counsel search results in a vertical list, loading pages of 10 through the counsel
 * service, filtered by keyword and the default city. loadData fetches a page, and formatData turns
 * each returned post into a typed row followed by a divider row. onItemClick uses that row type to
 * open either the video player or the post details screen. getAdapter creates the adapter on first
 * use and keeps it in a field, so every later call shares it and the RecyclerView setup runs only
 * once.
 */
package com.aldelia.eduol.feature.common.search;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.data.local.CounselResultLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.counsel.CounselResultRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.adapter.CounselResultAdapter;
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
 * 资讯
 */
public class CounselResultFragment extends BaseSearchResultFragment {

    private CounselResultAdapter counselResultAdapter;

    @Override
    public CounselResultAdapter getAdapter() {
        // Setup is lazy: the layout manager and adapter binding happen on the first call only, so
        // callbacks can call getAdapter repeatedly and get the same adapter each time.
        if (counselResultAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            counselResultAdapter = new CounselResultAdapter(getActivity(), null);
            // Rows fade in, and isFirstOnly(false) replays the fade each time a row scrolls back
            // into view, not only the first time.
            counselResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            counselResultAdapter.isFirstOnly(false);
            counselResultAdapter.bindToRecyclerView(recyclerView);
            // Load-more fires when scrolling comes within 2 rows of the end of the list.
            counselResultAdapter.setPreLoadNumber(2);
        }
        return counselResultAdapter;
    }

    @Override
    public void onItemClick(int position) {
        // Types come from formatData: 0 opens the video player, and 1 and 2 open post details.
        // Divider rows (3) match no case, so tapping one does nothing.
        switch (getAdapter().getItem(position).getItemType()) {
            case 0:
                Intent detailsIntent = new Intent(getActivity(), VideoPlayerActivity.class);
                // The intent carries the post wrapped by the row, not the row itself.
                detailsIntent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                detailsIntent.putExtra("ITEM_TYPE", 1);
                startActivity(detailsIntent);
                break;
            case 1:
            case 2:
                detailsIntent = new Intent(getActivity(), PostsDetailsActivity.class);
                detailsIntent.putExtra("DATA", getAdapter().getItem(position).getCounselItem());
                detailsIntent.putExtra("ITEM_TYPE", 1);
                startActivity(detailsIntent);
                break;
        }
    }

    @Override
    public void loadData() {
        //加载搜索资讯
        RetrofitHelper.getCounselService()
                .searchCounsel(keyword, String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), page, 10)
                .compose(this.<CounselResultRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<CounselResultRsBean>() {
                    @Override
                    public void accept(CounselResultRsBean counselResultRsBean) throws Exception {
                        twinklingRefreshLayout.finishRefreshing();
                        // Only a status of "1" is handled as results; any other value is treated
                        // as no data.
                        switch (counselResultRsBean.getS()) {
                            case "1":
                                getStatusLayoutManager().showSuccessLayout();
                                // A refresh replaces the whole list and turns load-more off when
                                // the rows don't fill the screen; a later page is appended
                                // instead.
                                if (refreshing) {
                                    getAdapter().setNewData(formatData(counselResultRsBean.getV().getRows()));
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                } else {
                                    getAdapter().addData(formatData(counselResultRsBean.getV().getRows()));
                                }
                                getAdapter().loadMoreComplete();
                                break;
                            default:
                                // With no results, a refresh shows the empty layout, while a later
                                // page marks load-more as ended so the list stops asking for more.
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
                        twinklingRefreshLayout.finishRefreshing();
                        if (refreshing) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            // After a failed later page, page steps back by one so the count
                            // leaves out the page that did not load, and the footer shows the
                            // load-more failure state.
                            page--;
                            getAdapter().loadMoreFail();
                        }
                        throwable.printStackTrace();
                    }
                });
    }


    private List<CounselResultLocalBean> formatData(List<PostsLocalBean> data) {
        List<CounselResultLocalBean> result = new ArrayList<>();
        // Each post yields two rows, so a page of 10 posts becomes 20 adapter rows. For example, a
        // post with state 1 and three urls, then a post with state 0, gives the types [2, 3, 0,
        // 3].
        for (int i = 0; i < data.size(); i++) {
            try {
                CounselResultLocalBean resultLocalBean = new CounselResultLocalBean();
                // State 1 with more than one url is type 2. State 1 with a null list or at most
                // one url is type 1. Any other state is type 0, which onItemClick opens in the
                // video player.
                if (data.get(i).getState() == 1) {
                    if (data.get(i).getUrls() != null && data.get(i).getUrls().size() > 1) { //多图
                        resultLocalBean.setItemType(2);
                    } else {
                        resultLocalBean.setItemType(1);
                    }
                } else {
                    resultLocalBean.setItemType(0);
                }
                resultLocalBean.setCounselItem(data.get(i));
                result.add(resultLocalBean);
                // 分割线条目
                result.add(new CounselResultLocalBean(3));
            } catch (Exception e) {
                // A post that throws while its row is built is logged and dropped together with
                // its divider, and the loop moves on to the next post.
                e.printStackTrace();
            }
        }

        return result;
    }

}
