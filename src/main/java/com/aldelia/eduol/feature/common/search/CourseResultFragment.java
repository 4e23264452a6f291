/*
 * Shows online-course search results in a vertical list, loading pages of 10 through the course
 * service by default city, user id and keyword. Returned rows go to the adapter unchanged, and
 * tapping one passes that row to the course details screen. The fragment also handles event-bus
 * messages and reloads the list from the start after a course exchange succeeds.
 */
package com.aldelia.eduol.feature.common.search;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.course.SearchCourseRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.adapter.CourseResultAdapter;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 网校课程
 */
public class CourseResultFragment extends BaseSearchResultFragment {

    private CourseResultAdapter courseResultAdapter;

    @Override
    public CourseResultAdapter getAdapter() {
        // The adapter is built on the first call only; later calls reuse it and skip the
        // RecyclerView setup.
        if (courseResultAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            courseResultAdapter = new CourseResultAdapter(null);
            courseResultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            courseResultAdapter.isFirstOnly(false);
            courseResultAdapter.bindToRecyclerView(recyclerView);
            // Load-more triggers when scrolling comes within 2 rows of the end.
            courseResultAdapter.setPreLoadNumber(2);
        }
        return courseResultAdapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
        // There are no wrapper or divider rows in this list, so the position indexes the course
        // row directly.
        intent.putExtra("DATA", getAdapter().getItem(position));
        startActivity(intent);
    }

    @Override
    public void loadData() {
        // The keyword is set before the request so that rows bound from this page use the current
        // keyword.
        getAdapter().setSearchText(keyword);
        RetrofitHelper.getCourseService()
                .searchCourse(String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()), ACacheUtils.getInstance().getUserId(), keyword, page, 10)
                .compose(this.<SearchCourseRsBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SearchCourseRsBean>() {
                    @Override
                    public void accept(SearchCourseRsBean searchCourseRsBean) throws Exception {
                        twinklingRefreshLayout.finishRefreshing();
                        // Only "1" counts as results; any other status is handled as an empty
                        // result.
                        switch (searchCourseRsBean.getS()) {
                            case "1":
                                getStatusLayoutManager().showSuccessLayout();
                                // A refresh replaces all rows and turns load-more off if they
                                // don't fill the screen; later pages are appended.
                                if (refreshing) {
                                    getAdapter().setNewData(searchCourseRsBean.getV().getRows());
                                    getAdapter().disableLoadMoreIfNotFullPage();
                                } else {
                                    getAdapter().addData(searchCourseRsBean.getV().getRows());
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
                        twinklingRefreshLayout.finishRefreshing();
                        if (refreshing) {
                            getStatusLayoutManager().showEmptyLayout();
                        } else {
                            // After a failed later page, page steps back by one so the count
                            // leaves out the page that did not load.
                            page--;
                            getAdapter().loadMoreFail();
                        }
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onEventBus(EventMessage event) {
        // Only the successful course exchange action reloads the list; any other action is
        // ignored.
        switch (event.getAction()) {
            case "EXCHANGE_COURSE_SUCESS":
                //兑换后刷新页面
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean usesEventBus() {
        // Returns true, marking this fragment as one that takes the events handled by onEventBus.
        return true;

    }
}
