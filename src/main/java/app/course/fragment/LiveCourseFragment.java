/*
 * Lists live lessons for the user's major, split into today's sessions and past sessions, and
 * handles taps that watch, replay or book a session. loadData sends encrypted parameters for a
 * single page of up to 100 entries, and toLiveItems turns the response into section-title rows and
 * session rows. A tap on a session row checks login, then branches on the session state. Paid
 * actions go through checkCreditAndPay, which either runs the action at once, asks for
 * confirmation, or reports too little credit. For live and replay sessions the fee request is sent
 * in the same callback, just before the room or player opens.
 */
package app.course.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.CourseLiveLocalBean;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.model.course.CourseLiveRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.course.LiveCutMoneyPop;
import com.aldelia.eduol.feature.course.LiveWithoutMoneyPop;
import com.aldelia.eduol.feature.user.CreditCenterActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.course.adapter.CourseLiveAdapter;
import app.util.AppHelper;
import app.util.CryptoUtils;
import app.util.UserManager;
import app.course.ui.ActionCallback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.lxj.xpopup.XPopup;

public class LiveCourseFragment extends BaseSimpleRefreshFragment {

    /**
     * Built lazily by getAdapter, which also sets up the RecyclerView.
     */
    public CourseLiveAdapter liveAdapter;

    /**
     * Sends the charge for a live or replay. Only status "1" has an effect, calling flashLogin
     * with UPDATE_USER_INFO. Errors are only printed.
     */
    private void deductLiveFee(String id) {
        // The map is encrypted by CryptoUtils.encryptParams before it is sent; keys are userId and
        // videoTeachId.
        Map<String, String> param = new HashMap<>();
        param.put("userId", UserManager.getInstance().getUserId());
        param.put("videoTeachId", id);

        RetrofitHelper.getCourseService().cutMoneyForLiving(CryptoUtils.encryptParams(param))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonNoDataBean -> {
                    switch (commonNoDataBean.getS()) {
                        case "0":
                            break;
                        case "1":
                            AppHelper.flashLogin(appContext, "UPDATE_USER_INFO");
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (liveAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            liveAdapter = new CourseLiveAdapter(null);
            liveAdapter.bindToRecyclerView(recyclerView);


            liveAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The raw click position is passed to getItemViewType without a header offset.
                // Only type 0 rows are handled, and they carry the session through
                // getLiveInfoLocalBean.
                int viewType = liveAdapter.getItemViewType(position);
                switch (viewType) {
                    case 0:
                        // Nothing past this point runs unless ensureLoggedIn returns true.
                        if (AppHelper.ensureLoggedIn(appContext)) {
                            LiveInfoLocalBean localBean = liveAdapter.getItem(position).getLiveInfoLocalBean();
                            switch (localBean.getState()) {
                                case 2: // 正在播放
                                    // The fee request starts and the room opens together, without
                                    // waiting for the charge result.
                                    checkCreditAndPay(localBean.getXkwMoney(), () -> {
                                        deductLiveFee(localBean.getId() + "");
                                        AppHelper.enterLiveRoom(appContext, localBean);
                                    });
                                    break;
                                case 3: // 直播已经结束
                                    ToastUtils.showShort("直播已经结束");
                                    break;
                                case 4: // 回播
                                    // Replay follows the same charge path, then plays the
                                    // session's video URL with its title in SimplePlayerActivity.
                                    checkCreditAndPay(localBean.getXkwMoney(), () -> {
                                        deductLiveFee(localBean.getId() + "");
                                        Intent intent = new Intent(appContext, SimplePlayerActivity.class);
                                        intent.putExtra("VIDEO_TITLE", localBean.getTitle());
                                        intent.putExtra("VIDEO_URL", localBean.getVideoUrl());
                                        appContext.startActivity(intent);
                                    });
                                    break;
                                // Any state not listed above, including unknown values, is treated
                                // as a session not yet started and goes to booking. A userState of
                                // 1 marks an existing booking and only shows a toast.
                                default: // 未开始的直播
                                    if (localBean.getUserState() == 1) {
                                        ToastUtils.showShort("请勿重复预约");
                                    } else {
                                        checkCreditAndPay(localBean.getXkwMoney(),
                                                () -> AppHelper.orderLive(appContext, localBean, 0, () -> {
                                                    // Once orderLive's callback runs, the list refreshes
                                                    // and the user info reloads, so the booked state and
                                                    // balance are updated.
                                                    trl.startRefresh();
                                                    AppHelper.flashLogin(appContext, "UPDATE_USER_INFO");
                                                }));
                                    }
                            }
                        }
                        break;
                    default:
                        break;
                }
            });

        }

        return liveAdapter;
    }


    @Override
    public void loadData() {
        // The pull indicator is closed before the request starts, not when data arrives.
        trl.finishRefreshing();
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(UserManager.getInstance().getMajor().getId()));
        param.put("userId", UserManager.getInstance().getUserId());
        // A single page of 100 is requested, and no further pages are ever fetched.
        param.put("pageIndex", "1");
        param.put("pageSize", "100");

        RetrofitHelper.getCourseService().getCourseLive(CryptoUtils.encryptParams(param))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "0":
                        default:
                            // Any status other than "1" shows the empty layout, as does "1" with
                            // both the future and past lists empty.
                            getStatusLayoutManager().showEmptyLayout();
                            break;
                        case "1":
                            if (AppHelper.isEmptyList(bean.getV().getPast())
                                    && AppHelper.isEmptyList(bean.getV().getFuture())) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().setNewData(toLiveItems(bean.getV()));
                            }
                            break;
                    }

                }, e -> {
                    // Failures also show the empty layout; the trace is only printed.
                    getStatusLayoutManager().showEmptyLayout();
                    e.printStackTrace();
                });
    }

    /**
     * A price of 0 or less runs the callback at once. Otherwise credit is compared with the price.
     * With credit 50 and price 30, LiveCutMoneyPop is shown and holds the callback. With credit 20
     * and price 30, LiveWithoutMoneyPop only offers the credit center, and the callback never
     * runs. Neither popup closes on back press.
     */
    private void checkCreditAndPay(int xkwMoney, ActionCallback callback) {
        if (xkwMoney > 0) {
            if (UserManager.getInstance().getUserInfo().getV().getCredit() >= xkwMoney) {
                LiveCutMoneyPop liveCutMoneyPop = new LiveCutMoneyPop(appContext, xkwMoney, callback);
                new XPopup.Builder(appContext).dismissOnBackPressed(false).asCustom(liveCutMoneyPop).show();
            } else {
                new XPopup.Builder(appContext).dismissOnBackPressed(false).asCustom(new LiveWithoutMoneyPop(appContext, () -> startActivity(new Intent(appContext, CreditCenterActivity.class)))).show();
            }
        } else {
            callback.onAction();
        }
    }

    @Override
    public void initExtras() {
    }

    /**
     * Future sessions come first under their title, then past ones. Each bean is tagged 0 or 1 in
     * place. Two future and three past sessions give 1 + 2 + 1 + 3 = 7 rows, and an empty or null
     * section gets no title row.
     */
    private List<CourseLiveLocalBean> toLiveItems(CourseLiveRsBean.VBean datas) {
        List<CourseLiveLocalBean> items = new ArrayList<>();
        if (!AppHelper.isEmptyList(datas.getFuture())) {
            items.add(new CourseLiveLocalBean(1, "今日直播"));
            for (LiveInfoLocalBean bean : datas.getFuture()) {
                bean.setCourseLiveType(0);
                items.add(new CourseLiveLocalBean(bean));
            }
        }

        if (!AppHelper.isEmptyList(datas.getPast())) {
            items.add(new CourseLiveLocalBean(1, "往期直播"));
            for (LiveInfoLocalBean bean : datas.getPast()) {
                bean.setCourseLiveType(1);
                items.add(new CourseLiveLocalBean(bean));
            }
        }
        return items;
    }
}
