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

import f.h.a.b.a.c_2;
import app.ui.course.adapter.MyCourseAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserSession;

import g.a.e1.b_2;
import g.a.s0.d.a_2;

public class MyCourseFragment extends BaseSimpleRefreshFragment {

    public MyCourseAdapter myCourseAdapter;
    public View noLoginView;

    /**
     * A logged-out session sends no request. The no-login view is shown instead, by initExtras or
     * the LOGIN_STATE event.
     */
    private void loadMyCourses() {
        if (!AppHelper.isLoggedIn()) {
            return;
        }

        RetrofitHelper.getUserService().getMyCourseList(UserSession.getInstance().getUserId())
                .compose(bindLifecycle())
                .subscribeOn(b_2.b())
                .observeOn(a_2.a())
                .subscribe(bean -> {
                    trl.f();
                    switch (bean.getS()) {
                        case "0":
                        default:
                            getStatusLayoutManager().d();
                            break;
                        case "1":
                            getStatusLayoutManager().g();
                            getAdapter().a(bean.getV());
                            break;
                    }
                }, e -> {
                    trl.f();
                    getStatusLayoutManager().d();
                    e.printStackTrace();
                });
    }

    @Override
    public int getErrorRetryId() {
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

    /**
     * Retrying from the empty state posts SKIP_TO_CHOICE_COURSE instead of reloading this list.
     */
    @Override
    public void onEmptyRetry() {
        EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));

    }

    @Override
    public c_2 getAdapter() {
        if (myCourseAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            myCourseAdapter = new MyCourseAdapter(null);
            myCourseAdapter.a(recyclerView);
            myCourseAdapter.f(1);
            myCourseAdapter.b(false);

            myCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getActivity(), MyCourseItemActivity.class);
                intent.putExtra("DATA", ((MyCourseAdapter) adapter).d(position));
                // POSITION is always 0, whatever row was tapped.
                intent.putExtra("POSITION", 0);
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
        // A login reloads the list, and a logout swaps in the no-login view.
        switch (event.getAction()) {
            case "LOGIN_STATE":
                if (AppHelper.isLoggedIn()) {
                    loadMyCourses();
                } else {
                    showNoLogin();
                }
                break;
        }
    }

    private View createNoLoginView() {

        // Inflated once and reused. Its button only runs the login check.
        if (noLoginView == null) {
            noLoginView = LayoutInflater.from(appContext).inflate(R.layout.layout_course_without_login, null);
            noLoginView.findViewById(R.id.iv_go).setOnClickListener(v -> AppHelper.ensureLoggedIn(appContext));
        }
        return noLoginView;
    }


    private void showNoLogin() {
        getStatusLayoutManager().a(createNoLoginView());
    }

    @Override
    public void loadData() {
        loadMyCourses();
    }

    @Override
    public void initExtras() {
        // Logged-in sessions are left to loadData, so only the logged-out view is set up here.
        if (!AppHelper.isLoggedIn()) {
            showNoLogin();
        }
    }
}
