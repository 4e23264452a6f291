/*
 * Shows the logged-in user's courses, or a login prompt when the user is logged out. loadMyCourses
 * returns early when logged out. initExtras and LOGIN_STATE events switch between the login
 * prompt, shown as a custom status layout, and the course list. An empty result shows a dedicated
 * empty layout whose iv_go button posts SKIP_TO_CHOICE_COURSE instead of reloading. Tapping a
 * course opens MyCourseItemActivity with that course and its position.
 */
package app.course.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.MyCourseItemActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.course.adapter.MyCourseAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyCourseFragment extends BaseSimpleRefreshFragment {

    /**
     * Built lazily by getAdapter, which also configures the RecyclerView.
     */
    public MyCourseAdapter myCourseAdapter;
    /**
     * Login prompt, inflated once by createNoLoginView and reused by every later showNoLogin.
     */
    public View noLoginView;

    private void loadMyCourses() {
        // Returns before touching the refresh layout, so a pull refresh while logged out does not
        // call finishRefreshing here.
        if (!AppHelper.isLoggedIn()) {
            return;
        }

        RetrofitHelper.getUserService().getMyCourseList(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    trl.finishRefreshing();
                    switch (bean.getS()) {
                        case "0":
                        default:
                            getStatusLayoutManager().showEmptyLayout();
                            break;
                        case "1":
                            // The success layout is shown before the data is set, so the list
                            // reappears after an earlier empty or login-prompt layout.
                            getStatusLayoutManager().showSuccessLayout();
                            getAdapter().setNewData(bean.getV());
                            break;
                    }
                }, e -> {
                    trl.finishRefreshing();
                    getStatusLayoutManager().showEmptyLayout();
                    e.printStackTrace();
                });
    }

    @Override
    public int getErrorRetryId() {
        // iv_go is the retry button of the empty layout; the login prompt uses the same id for its
        // own button with a separate listener.
        return R.id.iv_go;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.layout_course_without_course;
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        return true;
    }

    @Override
    public boolean shouldShowContent() {
        return false;
    }

    @Override
    public void onEmptyRetry() {
        // Empty retry does not reload. It posts SKIP_TO_CHOICE_COURSE for whichever event-bus
        // subscriber handles it.
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (myCourseAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            myCourseAdapter = new MyCourseAdapter(null);
            myCourseAdapter.bindToRecyclerView(recyclerView);
            // With isFirstOnly(false), rows animate every time they come into view, not only the
            // first time.
            myCourseAdapter.openLoadAnimation(1);
            myCourseAdapter.isFirstOnly(false);

            myCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getActivity(), MyCourseItemActivity.class);
                // POSITION is the adapter's data position of the tapped course.
                intent.putExtra("DATA", ((MyCourseAdapter) adapter).getItem(position));
                intent.putExtra("POSITION", position);
                startActivity(intent);
            });
        }
        return myCourseAdapter;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }


    @Override
    public void onEventBus(EventMessage event) {
        switch (event.getAction()) {
            case "LOGIN_STATE":
                // Login state is read again when the event arrives: logged in reloads the list,
                // logged out shows the prompt.
                if (AppHelper.isLoggedIn()) {
                    loadMyCourses();
                } else {
                    showNoLogin();
                }
                break;
        }
    }

    private View createNoLoginView() {

        if (noLoginView == null) {
            noLoginView = LayoutInflater.from(appContext).inflate(R.layout.layout_course_without_login, null);
            // The button only calls ensureLoggedIn and ignores its result; the list reloads later
            // through the LOGIN_STATE event.
            noLoginView.findViewById(R.id.iv_go).setOnClickListener(v -> AppHelper.ensureLoggedIn(appContext));
        }
        return noLoginView;
    }


    private void showNoLogin() {
        getStatusLayoutManager().showCustomLayout(createNoLoginView());
    }

    @Override
    public void loadData() {
        loadMyCourses();
    }

    @Override
    public void initExtras() {
        // Only the logged-out case is handled here; when logged in, the list comes from loadData.
        if (!AppHelper.isLoggedIn()) {
            showNoLogin();
        }
    }
}
