/*
 * Lists a course's trial videos grouped by material type and handles what a tap on a video does.
 * initData shows the loading layout and calls loadVideoList, which fetches the course's videos by
 * item id and passes the first entry to showVideos. showVideos flattens that entry into a header
 * row (type 0) for each type, followed by that type's video rows (type 1). A tap plays the video
 * at once if the course is exchanged or the video's state is 4. Otherwise it requires login and
 * then opens an ExchangePop chosen by the user's credit. courseBean must be set before initData
 * runs; newInstance sets it on the fragment it returns.
 */
package com.aldelia.eduol.feature.course;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.CourseAuditionLocalBean;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.VideoLocalBean;
import com.aldelia.eduol.data.local.VideoTypeLocalBean;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.model.course.VideoRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.ruffian.library.RTextView;

import app.base.BaseFragment;
import app.ui.course.adapter.CourseAuditionAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;

import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程试听
 */

public class CourseAuditionFragment extends BaseFragment {

    /**
     * Bound by CourseAuditionFragment_ViewBinding, which fills tvCourseName, rtvCutCourse and rv.
     */
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.rtv_cut_course)
    public RTextView rtvCutCourse;
    @BindView(R.id.rv)
    public RecyclerView rv;

    /**
     * Set only through newInstance; getAdapter and loadVideoList read it without a null check.
     */
    public CourseBean courseBean;
    public CourseAuditionAdapter adapter;

    /**
     * Creates the adapter once and binds it to rv; later calls return the same adapter.
     */
    private CourseAuditionAdapter getAdapter(){
        if (adapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(manager);
            // Turns off rv's own nested scrolling, so it does not take part in nested scrolling
            // with a parent view.
            rv.setNestedScrollingEnabled(false);
            // The exchange flag is passed as a value when the adapter is created, so the adapter
            // keeps that value even if courseBean changes later.
            adapter = new CourseAuditionAdapter(appContext,null,courseBean.isExchangeState());
            adapter.bindToRecyclerView(rv);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Rows of type 0 are the type headers from showVideos and ignore taps.
                if (adapter.getItem(position).getItemType() == 0){
                    return;
                }
                // A video plays without any credit check when the whole course is exchanged or
                // that video's state is 4.
                if (courseBean.isExchangeState() || adapter.getItem(position).getVideoLocalBean().getState() == 4){
                    startActivity(new Intent(getActivity(), SimplePlayerActivity.class)
                            .putExtra("VIDEO_TITLE", adapter.getItem(position).getVideoLocalBean().getVideoTitle())
                            .putExtra("VIDEO_URL", adapter.getItem(position).getVideoLocalBean().getVideoUrl())
                    );
                    return;
                }
                // Stops here if the user is not logged in; the credit read below needs the
                // logged-in user's info.
                if (!AppHelper.ensureLoggedIn(appContext)) {
                    return;
                }
                // Equal values count as enough: a credit of 10 and a price of 10 open the mode 1
                // pop, which confirms the exchange.
                if(UserManager.getInstance().getUserInfo().getV().getCredit() >= courseBean.getCreditPrice()){
                    new XPopup.Builder(appContext).asCustom(new ExchangePop(appContext, String.valueOf(courseBean.getCreditPrice()), 1, () -> {
                        // The double-click guard keeps one tap from posting the exchange event
                        // twice.
                        if (AppHelper.isDoubleClick())
                            return;
                        EventMessage event = new EventMessage("TO_EXCHANGE_COURSE");
                        // The fragment only posts "TO_EXCHANGE_COURSE" on the event bus; it does
                        // not perform the exchange itself.
                        EventBusUtils.postEvent(event);
                    })).show();
                }else {
                    // With too little credit, the mode 2 pop's action opens CreditCenterActivity
                    // with TYPE 0.
                    new XPopup.Builder(appContext).asCustom(new ExchangePop(appContext, String.valueOf(courseBean.getCreditPrice()), 2, () -> {
                        startActivity(new Intent(appContext, CreditCenterActivity.class)
                                .putExtra("TYPE",0));
                    })).show();
                }
            });
        }
        return adapter;
    }

    /**
     * The request is tied to the fragment's lifecycle and its result is handled on the main
     * thread.
     */
    private void loadVideoList() {
        // 获取视频列表
        RetrofitHelper.getCourseService().getCourseVideoList(courseBean.getItemsId())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videoRsBeanRsBean -> {
                    // Only status "1" is treated as success; any other status shows the empty
                    // layout.
                    switch (videoRsBeanRsBean.getS()){
                        case "1":
                            // A null or empty list shows the empty layout, so showVideos always
                            // receives an element.
                            if (videoRsBeanRsBean.getV() == null || videoRsBeanRsBean.getV().isEmpty()){
                                getStatusLayoutManager().showEmptyLayout();
                                return;
                            }
                            getStatusLayoutManager().showSuccessLayout();
                            // Only the first entry of the returned list is displayed.
                            showVideos(videoRsBeanRsBean.getV().get(0));
                            break;
                        default:
                            getStatusLayoutManager().showEmptyLayout();
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed request ends on the empty layout, where onEmptyRetry can start a
                    // new request.
                    getStatusLayoutManager().showEmptyLayout();
                });
    }

    @Override
    public void onEmptyRetry() {
        // Retry from the empty layout runs the same request again.
        loadVideoList();
    }

    /**
     * CourseAuditionFragment
     *
     * @param courseBean      课程
     */
    public CourseAuditionFragment newInstance(CourseBean courseBean) {
        CourseAuditionFragment courseAuditionFragment = new CourseAuditionFragment();
        courseAuditionFragment.courseBean = courseBean;

        return courseAuditionFragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_course_audition;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses rv as the view that the loading, empty and success layouts switch around.
        setCustomStatusView(rv);
        getStatusLayoutManager().showLoadingLayout();
        loadVideoList();
    }

    @Override
    public String getEmptyText() {
        return "暂无视频...";
    }


    /**
     * Each type adds a header row, then every video whose materiaProper equals that type's key.
     * With types [A, B] and videos [v1:A, v2:B, v3:A], the list is [A, v1, v3, B, v2]. A video
     * whose key matches no type is not shown.
     */
    private void showVideos(VideoRsBean.VBean vBean){
        tvCourseName.setText(vBean.getName());
        List<CourseAuditionLocalBean> list = new ArrayList<>();
        for (VideoTypeLocalBean typeLocalBean: vBean.getVideoMateriaPropers()){
            list.add(new CourseAuditionLocalBean(0,typeLocalBean.getMateriaProperName()));
            for (VideoLocalBean videoLocalBean: vBean.getVideos()){
                // equals is called on the type's key, so each type needs a non-null key; the scan
                // takes time in proportion to types times videos.
                if (typeLocalBean.getMateriaProper().equals(videoLocalBean.getMateriaProper())){
                    list.add(new CourseAuditionLocalBean(1,videoLocalBean));
                }
            }
        }
        // Replaces any previous rows instead of adding to them.
        getAdapter().setNewData(list);
    }

    @OnClick(R.id.rtv_cut_course)
    public void onViewClicked() {
    }

}
