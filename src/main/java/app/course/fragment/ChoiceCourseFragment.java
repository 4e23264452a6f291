/*
 * Shows the selected-courses screen: a header with four shortcut buttons above a list that one
 * request fills. The request is keyed on the user's default city, major, package id and user id.
 * toCourseItems flattens the first block of the response into a package row, then a title row per
 * group followed by that group's course rows. Each row is tagged with an item type that the
 * adapter and the click handler switch on. getAdapter builds the adapter lazily and sets the
 * RecyclerView's layout manager, so recyclerView must exist before its first call. Course
 * exchange, city, class type and login events on the event bus trigger a pull refresh.
 */
package app.course.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.CourseLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.model.course.CourseRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.course.CourseDetailsActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.course.adapter.CourseAdapter;
import app.util.AppHelper;
import app.util.UserManager;
import app.widget.AdapterAnimation;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
* 描述:精选课程二级列表
*/
public class ChoiceCourseFragment extends BaseSimpleRefreshFragment {

    /**
     * Built once inside getAdapter; other code should go through getAdapter so the RecyclerView
     * setup and click handling are in place.
     */
    public CourseAdapter courseAdapter;

    private void loadCourses() {
        // The four arguments are read from UserManager on each call, so a refresh after a city or
        // major change asks for the new list. The request runs on the io scheduler, results arrive
        // on the main thread, and bindToLifecycle ties the subscription to the fragment.
        RetrofitHelper.getCourseService()
                .getCourseList(String.valueOf(UserManager.getInstance().getDefaultCity().getId()),
                        String.valueOf(UserManager.getInstance().getMajor().getId()),
                        UserManager.getInstance().getMajor().getPackageId(), UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The refresh indicator is closed before the status is checked. A "0" or
                    // unknown status therefore leaves the current rows in place with the indicator
                    // stopped.
                    trl.finishRefreshing();
                    switch (bean.getS()) {
                        case "1":
                            // Only the first element of the response list is shown. loadMoreEnd
                            // then marks the list complete straight away.
                            getAdapter().setNewData(toCourseItems(bean.getV().get(0)));
                            getAdapter().loadMoreEnd();
                            break;
                        case "0":
                        default:
                            break;
                    }
                }, e -> {
                    // Errors only end the refresh and print the trace; the list keeps what it
                    // showed before.
                    trl.finishRefreshing();
                    e.printStackTrace();
                });

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (courseAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);

            courseAdapter = new CourseAdapter(null);
            courseAdapter.bindToRecyclerView(recyclerView);

            courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (AppHelper.isDoubleClick()) {
                    return;
                }
                // getItemViewType counts header rows, while the click position and getItem use the
                // data position, hence the offset. For example, with one header a tap at data
                // position 3 reads the view type at 4.
                int headViewSize = courseAdapter.getHeaderLayoutCount();
                int viewType = courseAdapter.getItemViewType(headViewSize + position);
                switch (viewType) {
                    // Types follow toCourseItems: 0 is the package row and 2 is a course row. Type
                    // 1 title rows fall to default and do nothing.
                    case 0:
                        AppHelper.openVipPage(appContext);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("DATA", courseAdapter.getItem(position).getCourse()));
                        break;
                    default:
                        break;
                }
            });

            // the whole list arrives in a single request
            courseAdapter.setOnLoadMoreListener(() -> {
            }, recyclerView);
        }

        return courseAdapter;
    }

    @Override
    public String getEmptyText() {
        return "暂无课程...";
    }

    @Override
    public View getStatusView() {
        // Inflated once and cached in statusView. Each of the four buttons is routed to onClick,
        // which switches on the view id.
        if (statusView == null) {
            statusView = LayoutInflater.from(appContext).inflate(R.layout.layout_head_choice_course, null);
            statusView.findViewById(R.id.tv_credit).setOnClickListener(this::onClick);
            statusView.findViewById(R.id.tv_study).setOnClickListener(this::onClick);
            statusView.findViewById(R.id.tv_free_course).setOnClickListener(this::onClick);
            statusView.findViewById(R.id.tv_official).setOnClickListener(this::onClick);
        }
        return statusView;
    }

    @Override
    public void loadData() {
        loadCourses();
    }

    @Override
    public void initExtras() {
        getAdapter().openLoadAnimation(new AdapterAnimation());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_credit:
                startActivity(new Intent(appContext, CreditCenterActivity.class));
                break;
            case R.id.tv_study:
                // Each of these three buttons records its event name with trackEvent before
                // AppHelper opens the target.
                trackEvent("weChat_communication_group");
                AppHelper.launchWechatJumpThird();
                break;
            case R.id.tv_official:
                trackEvent("follow_the_public_account");
                AppHelper.launchProvincePage();
                break;
            case R.id.tv_free_course:
                trackEvent("get_free_lesson");
                AppHelper.launchMiniProgram("pages/credit_activity/activity/page");
                break;
        }
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }


    @Override
    public void onEventBus(EventMessage event) {
        // Each of the four listed actions reloads the list through onPullRefresh; any other action
        // is ignored.
        switch (event.getAction()) {
            case "EXCHANGE_COURSE_SUCESS":
            case "UPDATE_LOCATION_CITY":
            case "UPDATE_CLASSES_TYPE":
            case "LOGIN_STATE":
                onPullRefresh();
                break;
        }
    }

    /**
     * Builds the rows in display order. With two groups of 3 and 2 courses the result is 1 package
     * row + (1 title + 3) + (1 title + 2) = 8 items, and an empty itemsBox leaves only the package
     * row. Each course also gets its group name set as parent name on the response object itself.
     */
    private List<CourseLocalBean> toCourseItems(CourseRsBean.VBean datum) {
        List<CourseLocalBean> items = new ArrayList<>();

        CourseLocalBean courseLocalBean = new CourseLocalBean();
        courseLocalBean.setPackageBean(datum.getJsbPackage());
        courseLocalBean.setItemType(0);
        items.add(courseLocalBean);


        for (CourseRsBean.VBean.ItemsBoxBean itemsBoxBean : datum.getItemsBox()) {
            CourseLocalBean titleCourse = new CourseLocalBean();
            titleCourse.setItemType(1);
            titleCourse.setTitle(itemsBoxBean.getName());
            items.add(titleCourse);


            for (CourseBean courseBean : itemsBoxBean.getList()) {
                CourseLocalBean course = new CourseLocalBean();
                course.setItemType(2);
                courseBean.setParentName(itemsBoxBean.getName());
                course.setCourse(courseBean);
                items.add(course);
            }
        }
        return items;
    }
}
