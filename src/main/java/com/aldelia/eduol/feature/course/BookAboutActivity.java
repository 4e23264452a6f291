package com.aldelia.eduol.feature.course;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldelia.eduol.base.BaseSimpleRefreshActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.BookDetailsActivity;

import app.ui.course.adapter.BookAboutAdapter;
import app.util.UserSession;

import f.h.a.b.a.c_2;

import g.a.e1.b_2;
import g.a.s0.d.a_2;

/**
 * 当前专业的书籍推荐列表
 */

public class BookAboutActivity extends BaseSimpleRefreshActivity {

    

    public BookAboutAdapter adapter;
    
    @Override
    public String getEmptyText() {
        return "暂无书籍...";
    }

    /**
     * Builds the list adapter on the first call only. Later calls, including the one in loadData,
     * reuse it, so the layout manager is set just once.
     */
    @Override
    public c_2 initImmersionBar() {
        if (adapter == null){
            LinearLayoutManager manager = new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(manager);
            adapter = new BookAboutAdapter(null);
            adapter.a(rv);
            adapter.f(1);
            adapter.b(false);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The tapped book's id goes to the details screen under the "BOOK_ID" key.
                startActivity(new Intent(activityContext, BookDetailsActivity.class).putExtra("BOOK_ID", adapter.d(position).getId()));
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
        // Needs a major and user in UserSession. bindToLifecycle ties the request to this
        // activity.
        RetrofitHelper.getUserService().getPackage(UserSession.getInstance().getMajor().getId(), UserSession.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(b_2.b())
                .observeOn(a_2.a())
                .subscribe(bean -> {
                    // Called first on both the success and the error path.
                    trl.f();
                    // Only status "1" fills the list. Any other status, or an error, shows the
                    // empty state.
                    switch (bean.getS()) {
                        case "1":
                            initImmersionBar().a(bean.getV().getPackageX().getAioBookList());
                            break;
                        default:
                            getStatusLayoutManager().showEmpty();
                            break;
                    }
                }, e -> {
                    trl.f();
                    getStatusLayoutManager().showEmpty();
                    e.printStackTrace();
                });
    }

    @Override
    public void initExtras() {
        // Title is the major's name followed by the fixed suffix.
        setTitle(UserSession.getInstance().getMajor().getName() + "书籍推荐");
    }
}
