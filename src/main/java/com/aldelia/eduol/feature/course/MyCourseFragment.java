/*
 * Shows the logged-in user's courses and switches between a list, an empty view and a no-login
 * view. getNetWorkData and LOGIN_STATE events both go through getMyCourseList, which returns early
 * without a login and otherwise loads the list into the adapter built by getAdapter. Without a
 * login, initOther and the event handler show a cached custom view whose button calls
 * MyUtils.isLogin with the context. Tapping the empty view posts an event asking to go to course
 * selection.
 */
package com.aldelia.eduol.feature.course;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.course.adapter.MyCourseAdapter;
import com.aldelia.eduol.feature.user.MyCourseItemActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import app.util.EventBusUtils;
import com.aldelia.eduol.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的课程
 */
public class MyCourseFragment extends BaseSimpleRefreshFragment {

    /**
     * Built once by getAdapter, which both the refresh path and getMyCourseList reach.
     */
    private MyCourseAdapter myCourseAdapter;
    /**
     * Inflated on first need by getWithoutLoginView and kept for later showNoLogin calls.
     */
    private View withoutLoginView;

    @Override
    protected void getNetWorkData() {
        getMyCourseList();
    }

    @Override
    protected void initOther() {
        // When the user is logged in, nothing is done here.
        if (!MyUtils.isLogin()) {
            showNoLogin();
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (myCourseAdapter == null) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                    RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            myCourseAdapter = new MyCourseAdapter(null);
            myCourseAdapter.bindToRecyclerView(recyclerView);
            // Items fade in, and because isFirstOnly is false, the animation plays again each time
            // a row comes into view, not only the first time.
            myCourseAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            myCourseAdapter.isFirstOnly(false);
            // Opens MyCourseItemActivity with the tapped course as DATA and a fixed POSITION of 0.
            myCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getActivity(), MyCourseItemActivity.class);
                intent.putExtra("DATA", myCourseAdapter.getItem(position));
                intent.putExtra("POSITION", 0);
                startActivity(intent);
            });
        }
        return myCourseAdapter;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected boolean isNeedEmptyReload() {
        return true;
    }

    @Override
    protected boolean isNeedLoadingLayoutWhenEmpty() {
        return false;
    }

    @Override
    protected void onEmptyClick() {
        // Tapping the empty view posts SKIP_TO_CHOICE_COURSE. This fragment's own onEventBus
        // ignores that action, so acting on it is left to other listeners.
        EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_CHOICE_COURSE"));
    }

    @Override
    public void onEventBus(EventMessage event) {
        switch (event.getAction()) {
            // A login-state change reloads the list when the user is logged in and switches to the
            // no-login view otherwise; other actions are ignored.
            case "LOGIN_STATE":
                if (MyUtils.isLogin()) {
                    getMyCourseList();
                } else {
                    showNoLogin();
                }
                break;
            default:
                break;
        }
    }

    private void showNoLogin() {
        // Uses the cached view, so repeated logouts reuse one inflated layout.
        getStatusLayoutManager().showCustomLayout(getWithoutLoginView());
    }

    private View getWithoutLoginView() {
        if (withoutLoginView == null) {
            withoutLoginView = LayoutInflater.from(mContext).inflate(R.layout
                    .layout_course_without_login, null);
            View ivGo = withoutLoginView.findViewById(R.id.iv_go);
            // The button's handler only calls MyUtils.isLogin with the context; the returned value
            // is not used.
            ivGo.setOnClickListener(v -> {
                MyUtils.isLogin(mContext);
            });
        }
        return withoutLoginView;
    }

    private void getMyCourseList() {

        // Without a login, nothing is requested and the refresh indicator is left as it is.
        if (!MyUtils.isLogin()) {
            return;
        }
        RetrofitHelper.getUserService().getMyCourseList(ACacheUtils.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myCourseRsBean -> {
                    // The refresh indicator is stopped on both the success path and the error
                    // path.
                    trl.finishRefreshing();
                    switch (myCourseRsBean.getS()) {
                        // Status "1" shows the success layout before handing the list to the
                        // adapter; every other status, and any error, shows the empty layout.
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            getAdapter().setNewData(myCourseRsBean.getV());
                            break;
                        case "0":
                        case "-1":
                        default:
                            getStatusLayoutManager().showEmptyLayout();
                            break;
                    }
                }, throwable -> {
                    trl.finishRefreshing();
                    getStatusLayoutManager().showEmptyLayout();
                    throwable.printStackTrace();
                });
    }

    @Override
    protected int getEmptyClickViewID() {
        // The empty-view click target uses the same id, iv_go, as the button in the no-login
        // layout.
        return R.id.iv_go;
    }

    @Override
    protected int getEmptyViewID() {
        return R.layout.layout_course_without_course;
    }

}
