/*
 * Lists featured courses in a pull-to-refresh RecyclerView. getCourseList requests data for the
 * cached city, major, package and user, then filterData flattens the first result into rows. The
 * rows are typed 0 (membership package), 1 (group title) and 2 (course). The adapter is built
 * lazily in getAdapter, and its click handler acts on rows of type 0 and type 2. A header offers
 * four shortcuts, and four bus actions trigger a full refresh.
 */
package com.aldelia.eduol.feature.course;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.CourseLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.model.course.CourseRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.course.adapter.CourseAdapter;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.aldelia.eduol.widget.CustomWithEndLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 精选课程
 * </pre>
 */
public class ChoiceCourseFragment extends BaseSimpleRefreshFragment {

    private CourseAdapter courseAdapter;

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is built on the first call, which also sets the layout manager and binds the
        // RecyclerView, so later calls from initOther or getCourseList reuse it.
        if (courseAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Disabling nested scrolling lets an outer scrolling parent drive the list.
            recyclerView.setNestedScrollingEnabled(false);
            // Starts empty; getCourseList later replaces the data with setNewData.
            courseAdapter = new CourseAdapter(null);
            courseAdapter.bindToRecyclerView(recyclerView);
            courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Taps that come too fast are dropped before any navigation.
                if (MyUtils.isFastClick()) return;
                // The click position excludes headers, but getItemViewType counts them. For
                // example, with 1 header, position 0 reads type at 1, the package row.
                int itemViewType = courseAdapter.getItemViewType(position +
                        courseAdapter.getHeaderLayoutCount());
                // Type 1 group titles fall through with no action.
                switch (itemViewType) {
                    // 会员套餐
                    case 0:
                        MyUtils.toVip(mContext);
                        break;
                    // 课程
                    case 2:
                        // getItem takes the data index, so position is used here without the
                        // header offset.
                        startActivity(new Intent(getActivity(), CourseDetailsActivity.class)
                                .putExtra("DATA",
                                        courseAdapter.getItem(position).getCourse()));
                        break;
                }
            });
            // The listener is registered with a no-op body; rows arrive in a single response,
            // which is followed by loadMoreEnd.
            courseAdapter.setOnLoadMoreListener(() -> {
            }, recyclerView);
        }
        return courseAdapter;
    }

    @Override
    protected View getHeadView() {
        // Inflated once and cached in the inherited headView field.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_choice_course,
                    null);
            headView.findViewById(R.id.tv_credit).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_study).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_free_course).setOnClickListener(this::onClick);
            headView.findViewById(R.id.tv_official).setOnClickListener(this::onClick);
        }
        return headView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case handles one header shortcut; the last three count an event before acting.
            case R.id.tv_credit:
                startActivity(new Intent(mContext, CreditCenterActivity.class));
                break;
            case R.id.tv_official:
                addEventCount("follow_the_public_account");
                MyUtils.onAttentionOfficial();
                break;
            case R.id.tv_study:
                addEventCount("weChat_communication_group");
                MyUtils.addWXTalkGroup();
                break;
            case R.id.tv_free_course:
                addEventCount("get_free_lesson");
                // Opens the mini-program page path given here through MyUtils.
                MyUtils.openApplet("pages/credit_activity/activity/page");
                break;
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Subscribes the fragment so the refresh actions in onEventBus are delivered.
        return true;
    }

    @Override
    protected String getEmptyViewText() {
        // Text for the inherited empty view when no rows are present.
        return "暂无课程...";
    }

    @Override
    protected void getNetWorkData() {
        // Each network load is a full reload of the course list.
        getCourseList();
    }

    @Override
    protected void initOther() {
        // Calling getAdapter here creates the adapter if it doesn't exist yet, before the
        // load-more view is set.
        getAdapter().setLoadMoreView(new CustomWithEndLoadMoreView());
    }

    @Override
    public void onEventBus(EventMessage eventMessage) {
        String action = eventMessage.getAction();
        switch (action) {
            // All four actions fall through to the same full refresh.
            case "UPDATE_LOCATION_CITY":
            case "UPDATE_CLASSES_TYPE":
            case "LOGIN_STATE":
            case "EXCHANGE_COURSE_SUCESS":
                refresh();
                break;
        }
    }

    private void getCourseList() {
        // City and major ids are sent as Strings, while package id and user id are passed as the
        // cache returns them. The default city and major must already be cached.
        RetrofitHelper.getCourseService().getCourseList(
                String.valueOf(ACacheUtils.getInstance().getDefaultCity().getId()),
                String.valueOf(ACacheUtils.getInstance().getDefaultMajor().getId()),
                ACacheUtils.getInstance().getDefaultMajor().getPackageId(),
                ACacheUtils.getInstance().getUserId()
        ).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The refresh indicator is stopped on both the success and error paths.
                    trl.finishRefreshing();
                    // Only status "1" updates the list. Any other status leaves the current rows
                    // in place.
                    switch (bean.getS()) {
                        case "1":
                            List<CourseLocalBean> courseBeans =
                                    filterData(bean.getV().get(0));
                            getAdapter().setNewData(courseBeans);
                            // The whole list arrives in one response, so load-more is marked ended
                            // at once.
                            getAdapter().loadMoreEnd();
                            break;
                    }
                }, e -> {
                    trl.finishRefreshing();
                    e.printStackTrace();
                });
    }

    /**
     * For a package P, a box A with 2 courses and a box B with 1, the result is [P(0), A(1), c(2),
     * c(2), B(1), c(2)], which is 6 rows.
     */
    private List<CourseLocalBean> filterData(CourseRsBean.VBean vBean) {
        List<CourseLocalBean> courseBeans = new ArrayList<>();
        CourseLocalBean courseLocalBean = new CourseLocalBean();
        // The package row always comes first, even when the package is null.
        courseLocalBean.setPackageBean(vBean.getJsbPackage());
        courseLocalBean.setItemType(0);
        courseBeans.add(courseLocalBean);
        List<CourseRsBean.VBean.ItemsBoxBean> itemsBox = vBean.getItemsBox();
        // A null itemsBox or inner list would throw NullPointerException.
        for (CourseRsBean.VBean.ItemsBoxBean itemsBoxBean : itemsBox) {
            CourseLocalBean courseBean = new CourseLocalBean();
            courseBean.setItemType(1);
            courseBean.setTitle(itemsBoxBean.getName());
            courseBeans.add(courseBean);
            List<CourseBean> list = itemsBoxBean.getList();
            for (CourseBean bean : list) {
                CourseLocalBean courseBeanBean = new CourseLocalBean();
                courseBeanBean.setItemType(2);
                // Writes the group name onto the response's own CourseBean, so the course carries
                // it into CourseDetailsActivity.
                bean.setParentName(itemsBoxBean.getName());
                courseBeanBean.setCourse(bean);
                courseBeans.add(courseBeanBean);
            }
        }
        return courseBeans;
    }
}
