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

import g.a.e1.b_2;
import g.a.s0.d.a_2;

import java.util.Collection;

public class CourseSearchFragment extends BaseSearchResultFragment {

    public CourseSearchResultAdapter adapter;

    /**
     * Returns true so this fragment takes part in the event bus. onEventBus below reloads after a
     * course exchange.
     */
    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public CourseSearchResultAdapter getAdapter() {
        if (null == adapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new CourseSearchResultAdapter(null);
            adapter.f(1);
            adapter.b(false);
            adapter.a(recyclerView);
            adapter.l(2);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // Set before every request, including load-more pages, not only on refresh.
        getAdapter().setKeyword(keyword);
        // Argument order here is major id, user id, keyword, page, then page size 10.
        RetrofitHelper.getCourseService().searchCourse(String.valueOf(UserManager.getInstance().getMajor().getId()), UserManager.getInstance().getUserId(), keyword, page, 10).compose(bindLifecycle()).subscribeOn(b_2.b()).observeOn(a_2.a()).subscribe(courseRsBean -> {
            twinklingRefreshLayout.f();
            switch (courseRsBean.getS()) {
                case "1":
                    getStatusLayoutManager().g();
                    // Rows are used as returned, with no conversion. A refresh replaces the list,
                    // and a later page appends.
                    if (refreshing) {
                        getAdapter().a(courseRsBean.getV().getRows());
                        getAdapter().a();
                    } else {
                        getAdapter().a((Collection) courseRsBean.getV().getRows());
                    }
                    getAdapter().z();
                    break;
                default:
                    if (refreshing) {
                        getStatusLayoutManager().d();
                    } else {
                        getAdapter().A();
                    }
                    break;
            }
        }, throwable -> {
            twinklingRefreshLayout.f();
            getStatusLayoutManager().d();
            throwable.printStackTrace();
        });
    }


    @Override
    public void onItemClick(int position) {
        // The row object itself is passed as DATA. Every row is a course, so there is no type
        // branching.
        startActivity(new Intent(getActivity(), CourseDetailsActivity.class)
                .putExtra("DATA", getAdapter().d(position)));
    }


    /**
     * 课程兑换成功后刷新
     */
    @Override
    public void onEventBus(EventMessage message) {
        // Only this exact action string triggers a reload. Other actions are ignored.
        switch (message.getAction()) {
            case "EXCHANGE_COURSE_SUCESS":
                refreshData();
                break;
        }
    }


}
