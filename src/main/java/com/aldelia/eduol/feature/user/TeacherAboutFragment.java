/*
 * Lists teachers for the current user and the cached default city, in pages of 10, with an
 * optional flag chosen at creation. getNetWorkData reads the flag back from the arguments bundle,
 * sends "1" when it is set and null otherwise, and feeds the reply into the lazily built adapter.
 * The reply replaces the list on refresh and is appended on load more. Tapping a row opens the
 * teacher details screen with that teacher's id.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.base.BaseSimpleRefreshFragment;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.adapter.TeacherAboutAdapter;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.widget.CustomWithEndLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 关注老师
 */
public class TeacherAboutFragment extends BaseSimpleRefreshFragment {

    private TeacherAboutAdapter teacherAboutAdapter;
    /**
     * Also stored in the arguments bundle as IS_USER so it survives recreation; the field is only
     * the fallback when the bundle is absent.
     */
    private boolean isUser = false;

    public static TeacherAboutFragment newInstance(boolean isUser) {
        TeacherAboutFragment teacherAboutFragment = new TeacherAboutFragment();
        teacherAboutFragment.isUser = isUser;
        Bundle args = new Bundle();
        args.putBoolean("IS_USER", isUser);
        teacherAboutFragment.setArguments(args);
        return teacherAboutFragment;
    }

    @Override
    protected void initOther() {
        getAdapter().setLoadMoreView(new CustomWithEndLoadMoreView());
    }

    @Override
    protected void getNetWorkData() {

        if (getArguments() != null) {
            isUser = getArguments().getBoolean("IS_USER", isUser);
        }
        // A false flag passes null rather than a value in the second argument; the city id comes
        // from the cached default city.
        RetrofitHelper.getUserService()
                .getTeacherList(ACacheUtils.getInstance().getUserId(),isUser? "1" : null,
                        ACacheUtils.getInstance().getDefaultCity().getId(),indexPager,10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    trl.finishRefreshing();
                    String s = bean.getS();
                    switch (s) {
                        case "1":
                            // On status "1" the rows are used without an emptiness check, so an
                            // empty refresh shows an empty list; only a status other than "1"
                            // leads to the empty layout.
                            if (isRefresh) {
                                getAdapter().setNewData(bean.getV());
                                getAdapter().disableLoadMoreIfNotFullPage();
                                getAdapter().loadMoreComplete();
                            } else {
                                getAdapter().addData(bean.getV());
                                getAdapter().loadMoreComplete();
                            }
                            break;

                        default:
                            if (isRefresh) {
                                getStatusLayoutManager().showEmptyLayout();
                            } else {
                                getAdapter().loadMoreEnd();
                            }
                            break;
                    }

                }, throwable -> {

                    trl.finishRefreshing();
                    if (isRefresh) {
                        getStatusLayoutManager().showEmptyLayout();
                    } else {
                        // A failed load more ends paging instead of reporting a failure, and
                        // indexPager keeps the value the load-more listener advanced it to.
                        getAdapter().loadMoreEnd();
                    }
                    throwable.printStackTrace();
                });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {

        // Created once; the first call, from initOther, sets the layout manager and registers the
        // load-more listener that switches to append mode and advances indexPager.
        if (teacherAboutAdapter == null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            teacherAboutAdapter = new TeacherAboutAdapter(null);
            teacherAboutAdapter.bindToRecyclerView(recyclerView);
            teacherAboutAdapter.setOnLoadMoreListener(() -> {
                isRefresh = false;
                indexPager++;
                getNetWorkData();
            }, recyclerView);

            // Only the teacher's id is passed, not the whole row.
            teacherAboutAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, TeacherDetailsActivity.class)
                .putExtra("TEACHER_ID", teacherAboutAdapter.getItem(position).getId())));
        }
        return teacherAboutAdapter;
    }
}
