package app.user.tabs;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.model.user.TeacherRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;

import f.h.a.b.a.c_2;
import app.ui.adapter2.TeacherAdapter;
import app.client.core.util.UserManager;
import app.client.core.widget.AdapterAnimation;

import g.a.e1.b_2;
import g.a.s0.d.a_2;

import java.util.Collection;

/**
 * Lists teachers in the user's default city, 10 per page.
 */
public class TeacherListFragment extends BaseSimpleRefreshFragment {

    /**
     * When true the request passes "1" for availability; otherwise it passes null.
     */
    public boolean onlyAvailable = false;

    public static TeacherListFragment newInstance(boolean onlyAvailable) {
        TeacherListFragment fragment = new TeacherListFragment();
        fragment.onlyAvailable = onlyAvailable;
        return fragment;
    }

    public TeacherAdapter adapter;

    @Override
    public c_2 getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new TeacherAdapter(null);
            adapter.a(recyclerView);
            // Same paging as the order list: the next page is requested and isFirstPage is
            // cleared.
            adapter.a(() -> {
                isFirstPage = false;
                page += 1;
                loadData();
            }, recyclerView);

            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Uses this.adapter because the lambda parameter shadows the field.
                startActivity(new Intent(appContext, TeacherDetailsActivity.class)
                        .putExtra("TEACHER_ID", this.adapter.d(position).getId()));
            });

        }
        return adapter;
    }

    @Override
    public void initExtras() {
        getAdapter().a(new AdapterAnimation());
    }

    @Override
    public void loadData() {
        RetrofitHelper.getUserService()
                .getTeacherList(UserManager.getInstance().getUserId(),
                        onlyAvailable ? "1" : null, UserManager.getInstance().getDefaultCity().getId(), page, 10)
                .compose(g())
                .subscribeOn(b_2.b())
                .observeOn(a_2.a())
                .subscribe(rsBean -> {
                    trl.f();
                    switch (rsBean.getS()) {
                        case "1":
                            // There is no empty check, so an empty first page is handed to the
                            // adapter like any other.
                            if (isFirstPage) {
                                getAdapter().a(rsBean.getV());
                                getAdapter().a();
                            } else {
                                getAdapter().a((Collection<? extends TeacherRsBean.VBean>) rsBean.getV());
                            }
                            getAdapter().z();
                            break;
                        default:
                            if (isFirstPage) {
                                getStatusLayoutManager().d();
                            } else {
                                getAdapter().A();
                            }
                            break;
                    }
                }, throwable -> {
                    trl.f();
                    // Errors are split by page the same way as non-OK responses: the status layout
                    // is used only for the first page.
                    if (isFirstPage) {
                        getStatusLayoutManager().d();
                    } else {
                        getAdapter().A();
                    }
                    throwable.printStackTrace();
                });
    }
}
