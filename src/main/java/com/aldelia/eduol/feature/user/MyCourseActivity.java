/*
 * Lists the user's courses in a pull-to-refresh list. initData attaches the refresh listener and
 * starts a refresh, which loads the list. A status "1" response fills the adapter and checks the
 * saved learning record; "2000" shows the empty layout; anything else shows the error layout. When
 * the record's item id matches a listed course, a banner shows its video title. Tapping the banner
 * opens the video screen, and tapping a course opens its detail screen, with the record attached
 * if it matched.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.LearnRecordLocalBean;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.ui.course.adapter.MyCourseAdapter;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.rv_my_course)
    public RecyclerView rvMyCourse;
    @BindView(R.id.trl_my_course)
    public TwinklingRefreshLayout trlMyCourse;
    @BindView(R.id.ll_learn_record)
    public LinearLayout llLearnRecord;
    @BindView(R.id.tv_learn_record_title)
    public TextView tvLearnRecordTitle;
    @BindView(R.id.iv_learn_record_dismiss)
    public ImageView ivLearnRecordDismiss;

    /**
     * Created on the first successful load, because getMyCourseAdapter() is first called from the
     * success branch.
     */
    public MyCourseAdapter myCourseAdapter;
    /**
     * Both fields are set by checkLearnRecord. learnRecordMatched decides whether course clicks
     * pass the record along.
     */
    public LearnRecordLocalBean learnRecord;
    public boolean learnRecordMatched = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    /**
     * Entry point for the pull-to-refresh listener.
     */
    public void reloadCourses() {
        loadMyCourses();
    }

    /**
     * Only calls super, so coming back to this screen does not reload the list.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setCustomStatusView(trlMyCourse);
        // setupRefresh runs before autoRefresh so the listener is already attached when
        // trlMyCourse.startRefresh() is called.
        setupRefresh();
        autoRefresh();
    }

    @Override
    public String getEmptyText() {
        return "暂无课程...";
    }

    /**
     * Both retry paths call loadMyCourses directly, without starting the refresh animation.
     */
    @Override
    public void onErrorRetry() {
        loadMyCourses();
    }

    @Override
    public void onEmptyRetry() {
        loadMyCourses();
    }

    private void autoRefresh() {
        trlMyCourse.startRefresh();
    }

    private MyCourseAdapter getMyCourseAdapter() {
        if (myCourseAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvMyCourse.setLayoutManager(layoutManager);
            rvMyCourse.setHasFixedSize(true);
            rvMyCourse.setNestedScrollingEnabled(false);
            myCourseAdapter = new MyCourseAdapter(null);
            myCourseAdapter.bindToRecyclerView(rvMyCourse);
            // The course list comes from the adapter's own data, getData(), at click time, so position
            // must match that list.
            myCourseAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            // With false, items replay the fade-in each time they appear, not only the first time.
            myCourseAdapter.isFirstOnly(false);
            myCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(this, MyCourseItemActivity.class);
                        // position indexes the adapter's current data, which is the list from the
                        // last successful load.
                        intent.putExtra("DATA", (Serializable) getMyCourseAdapter().getData().get(position));
                        if (learnRecordMatched) {
                            intent.putExtra("DATA1", learnRecord);
                        }
                        intent.putExtra("POSITION", position);
                        startActivity(intent);
                    }
            );
        }
        return myCourseAdapter;
    }

    private void setupRefresh() {
        // Load-more is off because the service returns the whole course list in one response.
        trlMyCourse.setEnableLoadmore(false);
        trlMyCourse.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
                MyCourseActivity.this.reloadCourses();
            }
        });
    }

    /**
     * Fetches every course for the current user id in one request.
     */
    private void loadMyCourses() {
        RetrofitHelper.getUserService().getMyCourseList(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(myCourseRsBean -> {
                            // finishRefreshing() is called on every outcome, success, empty or error,
                            // so the refresh state is always ended.
                            trlMyCourse.finishRefreshing();
                            switch (myCourseRsBean.getS()) {
                                case "1":
                                    //数据加载成功
                                    getStatusLayoutManager().showSuccessLayout();
                                    getMyCourseAdapter().setNewData(myCourseRsBean.getV());
                                    checkLearnRecord(myCourseRsBean.getV());
                                    break;
                                // An empty result changes neither the adapter data nor the
                                // learn-record banner.
                                case "2000":
                                    //数据加载为空
                                    getStatusLayoutManager().showEmptyLayout();
                                    break;
                                default:
                                    getStatusLayoutManager().showErrorLayout();
                                    ToastUtils.showShort(myCourseRsBean.getMsg());
                                    break;
                            }
                        }
                        , throwable -> {
                            trlMyCourse.finishRefreshing();
                            getStatusLayoutManager().showErrorLayout();
                            throwable.printStackTrace();
                        });
    }

    private void checkLearnRecord(List<MyCourseRsBean.VBean> myCourseRsBean) {
        // The flag is reset and the banner hidden first, so a record matched in an earlier load
        // does not stay visible after a reload.
        learnRecordMatched = false;
        llLearnRecord.setVisibility(View.GONE);
        learnRecord = UserManager.getInstance().getLearnRecord();
        if (learnRecord == null) {
            return;
        }
        // Stops at the first match. For example, a record with item id 12 and courses with items
        // ids 5 and 12 matches the second course and shows the record's video title.
        for (MyCourseRsBean.VBean v : myCourseRsBean) {
            if (v.getItemsId() == learnRecord.getItemId()) {
                learnRecordMatched = true;
                llLearnRecord.setVisibility(View.VISIBLE);
                tvLearnRecordTitle.setText(learnRecord.getVideoCatalogLocalBean().getVideoTitle());
                break;
            }
        }
    }

    @OnClick({R.id.ll_learn_record, R.id.iv_learn_record_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_learn_record:
                Intent intent = new Intent(this, MyCourseVideoActivity.class);
                // The banner becomes visible only after a match, so learnRecord is non-null
                // whenever it can be tapped.
                intent.putExtra("LEARN_RECORD", learnRecord);
                startActivity(intent);
                break;
            case R.id.iv_learn_record_dismiss:
                // Hides the banner for now only. The next successful load calls checkLearnRecord,
                // which can show it again.
                llLearnRecord.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
