/*
 * Lists course search results in a vertical list, ten per page, queried by the user's major, the
 * user id and the keyword. loadData passes the server rows straight to the adapter, replacing them
 * on a refresh and appending them on load-more. A tap opens course details with the tapped item.
 * The fragment listens on the event bus and reloads from scratch on a course-exchange event.
 */
package app.search.result;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.adapter.CourseSearchResultAdapter;
import app.util.UserManager;

import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.search.BaseSearchResultFragment;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;

public class CourseSearchFragment extends BaseSearchResultFragment {

    public CourseSearchResultAdapter adapter;

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public CourseSearchResultAdapter getAdapter() {
        // Built once. The first call configures recyclerView and binds an empty adapter with load
        // animation and a preload number of 2.
        if (null == adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new CourseSearchResultAdapter(null);
            adapter.openLoadAnimation(1);
            adapter.isFirstOnly(false);
            adapter.bindToRecyclerView(recyclerView);
            adapter.setPreLoadNumber(2);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // The keyword is set on the adapter before every request, for load-more as well as
        // refresh.
        getAdapter().setKeyword(keyword);
        // The major id is sent as a string, followed by the user id, the keyword, page and a page
        // size of 10. The callbacks run on the main thread.
        RetrofitHelper.getCourseService().searchCourse(String.valueOf(UserManager.getInstance().getMajor().getId()), UserManager.getInstance().getUserId(), keyword, page, 10).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(courseRsBean -> {
            twinklingRefreshLayout.finishRefreshing();
            switch (courseRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().showSuccessLayout();
                    if (refreshing) {
                        getAdapter().setNewData(courseRsBean.getV().getRows());
                        // After a refresh replaces the rows, load-more is disabled when the first
                        // page does not fill the list.
                        getAdapter().disableLoadMoreIfNotFullPage();
                    } else {
                        getAdapter().addData(courseRsBean.getV().getRows());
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
                // refresh only shows the empty layout.
                page--;
                getAdapter().loadMoreFail();
            }
            throwable.printStackTrace();
        });
    }


    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(getActivity(), CourseDetailsActivity.class)
                .putExtra("DATA", getAdapter().getItem(position)));
    }


    /**
     * 课程兑换成功后刷新
     */
    @Override
    public void onEventBus(EventMessage message) {
        // Any other action is ignored.
        switch (message.getAction()) {
            case "EXCHANGE_COURSE_SUCESS":
                refreshData();
                break;
        }
    }


}
