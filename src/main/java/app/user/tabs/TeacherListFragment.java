/*
 * Lists teachers page by page, optionally limited to available ones, and opens a teacher's details
 * by id when a row is tapped. The availability flag is set by newInstance, stored in the arguments
 * and restored in initExtras. getAdapter builds the adapter once, and its load-more listener moves
 * to the next page and calls loadData again. loadData passes the user id, the availability filter,
 * the default city id, the page and a page size of 10, then replaces the list on the first page or
 * appends on later ones.
 */
package app.user.tabs;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.model.user.TeacherRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.TeacherDetailsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.ui.adapter2.TeacherAdapter;
import app.util.UserManager;
import app.widget.AdapterAnimation;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;

public class TeacherListFragment extends BaseSimpleRefreshFragment {

    /**
     * When true, the request asks only for available teachers; the false default requests all of
     * them.
     */
    public boolean onlyAvailable = false;

    public static TeacherListFragment newInstance(boolean onlyAvailable) {
        TeacherListFragment fragment = new TeacherListFragment();
        // The flag is kept in the arguments as well as the field, so it is still available after
        // Android recreates the fragment from its no-argument constructor.
        fragment.onlyAvailable = onlyAvailable;
        Bundle args = new Bundle();
        args.putBoolean("ONLY_AVAILABLE", onlyAvailable);
        fragment.setArguments(args);
        return fragment;
    }

    public TeacherAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new TeacherAdapter(null);
            adapter.bindToRecyclerView(recyclerView);
            // Every load-more clears isFirstPage and advances page, so the next response is
            // appended; page 2 follows page 1, and so on.
            adapter.setOnLoadMoreListener(() -> {
                isFirstPage = false;
                page += 1;
                loadData();
            }, recyclerView);

            // The lambda parameter named adapter hides the field, so the row is read through
            // this.adapter, and only its id is passed on.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                startActivity(new Intent(appContext, TeacherDetailsActivity.class)
                        .putExtra("TEACHER_ID", this.adapter.getItem(position).getId()));
            });

        }
        return adapter;
    }

    @Override
    public void initExtras() {
        // The stored argument wins; the field value is the fallback when the key is missing.
        if (getArguments() != null) onlyAvailable = getArguments().getBoolean("ONLY_AVAILABLE", onlyAvailable);
        // Calling getAdapter here builds the adapter as a side effect, so recyclerView must
        // already be set.
        getAdapter().openLoadAnimation(new AdapterAnimation());
    }

    @Override
    public void loadData() {
        RetrofitHelper.getUserService()
                .getTeacherList(UserManager.getInstance().getUserId(),
                        onlyAvailable ? "1" : null, UserManager.getInstance().getDefaultCity().getId(), page, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // Every outcome stops the pull-to-refresh indicator before the list is
                    // updated.
                    trl.finishRefreshing();
                    switch (rsBean.getS()) {
                        case "1":
                            if (isFirstPage) {
                                getAdapter().setNewData(rsBean.getV());
                                // On the first page only, load-more is switched off if the rows do
                                // not fill the screen.
                                getAdapter().disableLoadMoreIfNotFullPage();
                            } else {
                                getAdapter().addData(rsBean.getV());
                            }
                            getAdapter().loadMoreComplete();
                            break;
                        default:
                            // A non-success status shows the empty layout on the first page and
                            // ends load-more on later pages.
                            if (isFirstPage) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }
                }, throwable -> {
                    trl.finishRefreshing();
                    // A failed request is treated like a non-success status, and its stack trace
                    // is printed.
                    if (isFirstPage) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        getAdapter().loadMoreEnd();
                    }
                    throwable.printStackTrace();
                });
    }
}
