/*
 * Shows the current major's recommended books as a vertical list and opens BookDetailsActivity for
 * the tapped book. getAdapter builds the list once and binds it to rv, loadData fills it from a
 * single request keyed by major and user, and initExtras puts the major's name in the title.
 */
package com.aldelia.eduol.feature.course;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.base.BaseSimpleRefreshActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.BookDetailsActivity;

import app.ui.course.adapter.BookAboutAdapter;
import app.util.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 当前专业的书籍推荐列表
 */

public class BookAboutActivity extends BaseSimpleRefreshActivity {

    

    public BookAboutAdapter adapter;
    
    @Override
    public String getEmptyText() {
        return "暂无书籍...";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Built only once, so the layout manager, animation and click listener are set a single
        // time and later calls return the same adapter.
        if (adapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(manager);
            // Starts with no data; loadData replaces it through setNewData.
            adapter = new BookAboutAdapter(null);
            adapter.bindToRecyclerView(rv);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // Passing false makes the alpha-in animation play each time a row appears, not only on
            // its first display.
            adapter.isFirstOnly(false);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Sends the tapped book's id under "BOOK_ID"; position comes from the click
                // listener and indexes the adapter's data.
                startActivity(new Intent(activityContext, BookDetailsActivity.class).putExtra("BOOK_ID", adapter.getItem(position).getId()));
            });
        }
        return adapter;
    }

    @Override
    public boolean isEmptyRetryEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        // Needs a major and user in UserManager. bindToLifecycle ties the request to this
        // activity.
        RetrofitHelper.getUserService().getPackage(UserManager.getInstance().getMajor().getId(), UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The refresh indicator is stopped before the status is checked, so it stops
                    // on success, on any other status and on error.
                    trl.finishRefreshing();
                    // Only status "1" counts as success; any other value falls through to the
                    // empty layout.
                    switch (bean.getS()) {
                        case "1":
                            // Replaces the whole list with the package's book list from the
                            // response.
                            getAdapter().setNewData(bean.getV().getPackageX().getAioBookList());
                            break;
                        default:
                            getStatusLayoutManager().showEmptyLayout();
                            break;
                    }
                }, e -> {
                    trl.finishRefreshing();
                    // An error is shown the same way as an unsuccessful status: the empty layout.
                    getStatusLayoutManager().showEmptyLayout();
                    e.printStackTrace();
                });
    }

    @Override
    public void initExtras() {
        // The title is the major's name with a fixed suffix, read from UserManager when extras are
        // set up.
        setTitle(UserManager.getInstance().getMajor().getName() + "书籍推荐");
    }
}
