/*
 * Shows the live-course list and acts on taps according to each live's state. getNetWorkData
 * fetches up to 100 lives for the cached default major. changeData flattens them into header rows
 * and live rows for the adapter that getAdapter builds on its first call. A tap on a live row goes
 * through checkMoneyEnough, which runs the action at once for free lives or asks the user through
 * a popup. Paid entry then calls cutMoneyForLiving and opens the live room or the replay player.
 */
package com.aldelia.eduol.feature.course;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.CourseLiveLocalBean;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.model.course.CourseLiveRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.SimpleCallBack;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.course.adapter.CourseLiveAdapter;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.CommonEncryptionUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播课
 */
public class CourseLiveFragment extends BaseSimpleRefreshFragment {

    /**
     * Created lazily by getAdapter and reused afterwards, so the RecyclerView setup and the click
     * listener are installed once.
     */
    private CourseLiveAdapter courseLiveAdapter;

    @Override
    protected void initOther() {
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Because of the null check, later calls, such as the one from getNetWorkData, return the
        // same bound adapter without configuring the RecyclerView again.
        if (courseLiveAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView
                    .VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            courseLiveAdapter = new CourseLiveAdapter(null);
            courseLiveAdapter.bindToRecyclerView(recyclerView);
            courseLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rows whose view type isn't 0 are ignored; only type-0 rows are read as lives
                // below.
                if (courseLiveAdapter.getItemViewType(position) != 0) {
                    return;
                }
                // Returns without acting when the user is not logged in, so no charge or booking
                // is attempted.
                if (!MyUtils.isLogin(mContext)) {
                    return;
                }

                LiveInfoLocalBean liveInfoLocalBean = courseLiveAdapter.getItem(position)
                        .getLiveInfoLocalBean();

                // The state decides the action: 2 enters the live room, 3 only shows a toast
                // saying the live has ended, and 4 plays the recorded video. Every other value is
                // handled as a live that has not started and can be booked.
                switch (liveInfoLocalBean.getState()) {
                    case 2:
                        checkMoneyEnough(liveInfoLocalBean.getXkwMoney(), () -> {
                            // The deduction request is sent and the live room is opened straight
                            // after it, without waiting for the server's reply.
                            cutMoneyForLiving(liveInfoLocalBean.getId() + "");
                            MyUtils.toLiveRoom(mContext, liveInfoLocalBean);
                        });
                        break;
                    case 3:
                        ToastUtils.showShort("直播已经结束");
                        break;
                    case 4:
                        // Uses the same charge flow as state 2, but the target is the replay in
                        // SimplePlayerActivity, which gets the title and the video URL as extras.
                        checkMoneyEnough(liveInfoLocalBean.getXkwMoney(), () -> {
                            cutMoneyForLiving(liveInfoLocalBean.getId() + "");
                            Intent intent = new Intent(mContext, SimplePlayerActivity.class);
                            intent.putExtra("VIDEO_TITLE", liveInfoLocalBean.getTitle());
                            intent.putExtra("VIDEO_URL", liveInfoLocalBean.getVideoUrl());
                            mContext.startActivity(intent);
                        });
                        break;
                    default:
                        // 未开始的直播：预约
                        if (liveInfoLocalBean.getUserState() == 1) {
                            // A user state of 1 gets a toast warning against booking twice, and no
                            // request is sent.
                            ToastUtils.showShort("请勿重复预约");
                            break;
                        }

                        // Booking passes 0 to orderLive. Its callback restarts the refresh, so the
                        // list is fetched again, and reloads user info with the UPDATE_USER_INFO
                        // action.
                        checkMoneyEnough(liveInfoLocalBean.getXkwMoney(), () -> MyUtils.orderLive(
                                mContext, liveInfoLocalBean, 0,
                                () -> {
                                    trl.startRefresh();
                                    MyUtils.userLogin(mContext, "UPDATE_USER_INFO");
                                }));
                        break;
                }
            });
        }
        return courseLiveAdapter;
    }

    /**
     * Sends the charge for one live, keyed by the cached user id and by the live id as
     * videoTeachId, through the encrypted parameter map. The stream is bound to the fragment
     * lifecycle, runs on the io scheduler and delivers on the main thread.
     */
    private void cutMoneyForLiving(String id) {
        Map params = new HashMap<>(2);
        params.put("userId", ACacheUtils.getInstance().getUserId());
        params.put("videoTeachId", id);
        RetrofitHelper.getCourseService().cutMoneyForLiving(CommonEncryptionUtils
                .getEncryptionMap(params))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonStringRsBean -> {
                    // Only status "1" reloads user info; any other status, and any error, changes
                    // nothing.
                    switch (commonStringRsBean.getS()) {
                        case "1"://成功
                            MyUtils.userLogin(mContext, "UPDATE_USER_INFO");
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Runs the callback at once when the price is zero or negative. Otherwise it compares the
     * price with the cached user's credit. With enough credit, a LiveCutMoneyPop receives the
     * callback. Without enough, a LiveWithoutMoneyPop offers a way to CreditCenterActivity, and
     * the callback is not passed on. For a price of 10, a credit of 10 shows the first popup and a
     * credit of 9 the second.
     */
    private void checkMoneyEnough(int money, SimpleCallBack simpleCallBack) {
        if (money <= 0) {
            simpleCallBack.onCallBack();
            return;
        }

        if (ACacheUtils.getInstance().getUserInfo().getV().getCredit() >= money) {
            // Both popups ignore taps outside them, so the user has to answer through the popup's
            // own controls.
            new XPopup.Builder(mContext).dismissOnTouchOutside
                    (false).asCustom(new LiveCutMoneyPop(mContext, money,
                    simpleCallBack)).show();
        } else {
            new XPopup.Builder(mContext).dismissOnTouchOutside
                    (false).asCustom(new LiveWithoutMoneyPop(mContext,
                    () -> startActivity(new Intent(mContext,
                            CreditCenterActivity.class)))).show();
        }
    }

    @Override
    protected void getNetWorkData() {
        // The refresh indicator is stopped before the request is made, not when the reply arrives.
        trl.finishRefreshing();
        Map params = new HashMap<>(4);
        // The list is filtered by the id of the cached default major. Only page 1, with a page
        // size of 100, is requested, and no further pages are fetched here.
        params.put("type", String.valueOf(ACacheUtils.getInstance().getDefaultMajor().getId()));
        params.put("userId", ACacheUtils.getInstance().getUserId());
        params.put("pageIndex", "1");
        params.put("pageSize", "100");
        RetrofitHelper.getCourseService().getCourseLive(CommonEncryptionUtils
                .getEncryptionMap(params))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseLiveRsBean -> {
                    switch (courseLiveRsBean.getS()) {
                        case "1":
                            // The empty layout appears only when both the past and the future
                            // lists are empty; one non-empty list is enough to fill the adapter.
                            if (MyUtils.isListEmpty(courseLiveRsBean.getV().getPast()) && MyUtils
                                    .isListEmpty(courseLiveRsBean.getV().getFuture())) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().setNewData(changeData(courseLiveRsBean.getV()));
                            }
                            break;
                        // Any status other than "1", and any request error, shows the empty
                        // layout.
                        case "0":
                        case "-1":
                        default:
                            getStatusLayoutManager().showEmptyLayout();
                            break;
                    }
                }, throwable -> {
                    getStatusLayoutManager().showEmptyLayout();
                    throwable.printStackTrace();
                });
    }

    /**
     * Builds the flat row list: a "today's live" header followed by the future lives, then a "past
     * lives" header followed by the past lives. A section without items gets no header. Each
     * live's courseLiveType is set on the response bean itself, 0 for future and 1 for past. For 2
     * future lives and 1 past live, the result has 5 rows: header, 2 lives, header, 1 live.
     */
    private List<CourseLiveLocalBean> changeData(CourseLiveRsBean.VBean v) {
        List<CourseLiveLocalBean> courseLiveLocalBeans = new ArrayList<>();
        if (!MyUtils.isListEmpty(v.getFuture())) {
            courseLiveLocalBeans.add(new CourseLiveLocalBean(1, "今日直播"));

            for (LiveInfoLocalBean liveInfoLocalBean : v.getFuture()) {
                liveInfoLocalBean.setCourseLiveType(0);
                courseLiveLocalBeans.add(new CourseLiveLocalBean(liveInfoLocalBean));
            }
        }
        if (!MyUtils.isListEmpty(v.getPast())) {
            courseLiveLocalBeans.add(new CourseLiveLocalBean(1, "往期直播"));

            for (LiveInfoLocalBean liveInfoLocalBean : v.getPast()) {
                liveInfoLocalBean.setCourseLiveType(1);
                courseLiveLocalBeans.add(new CourseLiveLocalBean(liveInfoLocalBean));
            }
        }
        return courseLiveLocalBeans;
    }

}
