/*
 * Shows the lessons of one course package that arrives in the launching intent, flattened into
 * group headers (type 1) followed by their lessons (type 2). Pull-to-refresh fetches the user's
 * whole course list again and takes the entry at the stored position. Tapping a lesson row, or the
 * learn-record banner, opens MyCourseVideoActivity. The shared fields courseData and position are
 * filled from the intent and read later by the refresh and click handlers.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.aldelia.eduol.data.local.MyCourseItemLocalBean;
import com.aldelia.eduol.data.model.user.MyCourseRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.ui.adapter2.MyCourseAdapter;
import app.util.AppHelper;
import app.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程相关
 */
public class MyCourseItemActivity extends BaseActivity {

    @BindView(R.id.tb_my_course_item)
    public CustomToolBar tbMyCourseItem;
    @BindView(R.id.rv_my_course_item)
    public RecyclerView rvMyCourseItem;
    @BindView(R.id.trl_my_course_item)
    public TwinklingRefreshLayout trlMyCourseItem;
    @BindView(R.id.tv_title)
    public TextView tvLearnRecordTitle;
    @BindView(R.id.ll_learn_record)
    public LinearLayout llLearnRecord;

    /**
     * Created lazily by getCourseAdapter; it stays null until the first list is shown.
     */
    public MyCourseAdapter adapter;
    public MyCourseRsBean.VBean courseData;
    /**
     * Index of this package in the user's course list, used on refresh to pick the same entry from
     * the new response.
     */
    public int position;
    public LearnRecordLocalBean learnRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_item;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Reads the intent after the refresh listener is attached; courseData must be set before
        // any refresh or item click uses it.
        initListeners();
        readIntentData();
    }

    /**
     * The first call also sets up the RecyclerView, so this setup runs once per activity and later
     * calls return the same adapter.
     */
    private MyCourseAdapter getCourseAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvMyCourseItem.setLayoutManager(linearLayoutManager);
            rvMyCourseItem.setHasFixedSize(true);
            rvMyCourseItem.setNestedScrollingEnabled(false);
            adapter = new MyCourseAdapter(null);
            adapter.bindToRecyclerView(rvMyCourseItem);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.isFirstOnly(false);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Header rows (type 1) are ignored; only lesson rows open the video page.
                    MyCourseItemLocalBean itemLocalBean = getCourseAdapter().getData().get(position);
                    if (itemLocalBean.getItemType() != 2) {
                        return;
                    }
                    Intent videoIntent = new Intent(MyCourseItemActivity.this, MyCourseVideoActivity.class);
                    // Reads courseData when the click happens, so after a refresh the item id,
                    // name and cover come from the refreshed package.
                    videoIntent.putExtra("ITEM_ID",
                            courseData.getItemsId());
                    videoIntent.putExtra("ITEM_NAME",
                            courseData.getItemsName());
                    videoIntent.putExtra("ITEM_COVER",
                            courseData.getPicUrl());
                    // The cast throws ClassCastException unless MyCourseItemLocalBean implements
                    // Serializable.
                    videoIntent.putExtra("DATA", (Serializable) getCourseAdapter().getData().get(position));
                    startActivity(videoIntent);
                }
            });


        }

        return adapter;
    }

    private void initListeners() {
        // Only pull-down refresh is enabled; the list is never paged.
        trlMyCourseItem.setEnableLoadmore(false);
        trlMyCourseItem.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                loadCourses();
            }
        });
    }


    private void readIntentData() {
        courseData = (MyCourseRsBean.VBean) getIntent().getSerializableExtra("DATA");
        learnRecord = (LearnRecordLocalBean) getIntent().getSerializableExtra("DATA1");
        // The banner depends only on DATA1, so it appears even when the package has no courses.
        showLearnRecord();
        // Defaults to 0 when POSITION is missing, so a refresh would then show the first package.
        position = getIntent().getIntExtra("POSITION", 0);
        // With a missing or empty course list, the toolbar title and list are left untouched and
        // the adapter is not created.
        if (courseData != null && courseData.getCourses() != null && !courseData.getCourses().isEmpty()) {
            tbMyCourseItem.setCustomTitle(courseData.getItemsName());
            showCourses(courseData);
        }

    }

    private void showLearnRecord() {
        if (learnRecord == null)
            return;

        // With no record, the banner keeps whatever visibility the layout gives it.
        llLearnRecord.setVisibility(View.VISIBLE);
        tvLearnRecordTitle.setText(learnRecord.getVideoCatalogLocalBean().getVideoTitle());
    }

    private void loadCourses() {
        RetrofitHelper.getUserService()
                .getMyCourseList(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rs -> {
                    // Stopping the spinner in both the success and error callbacks keeps it from
                    // spinning forever.
                    trlMyCourseItem.finishRefreshing();
                    switch (rs.getS()) {
                        // Only status "1" replaces the data; any other status keeps the current
                        // list and shows the server message.
                        case "1": {
                            courseData = rs.getV().get(position);
                            // The toolbar title is not updated on refresh.
                            showCourses(courseData);
                        }
                        break;

                        default: {
                            ToastUtils.showShort(rs.getMsg());
                        }
                        break;
                    }
                }, throwable -> {
                    trlMyCourseItem.finishRefreshing();
                    throwable.printStackTrace();
                });
    }

    private void showCourses(MyCourseRsBean.VBean v) {
        List<MyCourseItemLocalBean> dataList = new ArrayList<>();
        // Shadows the field and counts only headers, so header positions run 0, 1, 2 across the
        // groups that are kept.
        int position = 0;
        for (MyCourseRsBean.VBean.CoursesBean bean : v.getCourses()) {
            // A group with no children gets no header either. For example, groups A (2 lessons), B
            // (0) and C (1) give header A at 0, two lessons, header C at 1, then one lesson.
            if (bean.getChildrens() == null || bean.getChildrens().isEmpty())
                continue;

            MyCourseItemLocalBean headerBean = new MyCourseItemLocalBean();
            headerBean.setItemType(1);
            headerBean.setPosition(position++);
            headerBean.setMateriaProperName(bean.getMateriaProperName());
            headerBean.setMateriaProper(bean.getMateriaProper());
            dataList.add(headerBean);
            for (MyCourseRsBean.VBean.CoursesBean.ChildrensBean childrensBean : bean.getChildrens()) {
                MyCourseItemLocalBean localBean = new MyCourseItemLocalBean();
                localBean.setItemType(2);
                localBean.setName(childrensBean.getName());
                // Ids are stored as strings by concatenating them with an empty string.
                localBean.setId(childrensBean.getId() + "");
                localBean.setPid(childrensBean.getPid() + "");
                localBean.setMateriaProperName(bean.getMateriaProperName());
                localBean.setMateriaProper(bean.getMateriaProper());
                localBean.setWatchTime(childrensBean.getWatchedTime());
                localBean.setTotalTime(childrensBean.getTotalVideoTime());
                dataList.add(localBean);
            }

        }

        // Replaces the whole list instead of appending to it, so a refresh leaves no duplicate
        // rows.
        getCourseAdapter().setNewData(dataList);
    }

    @OnClick({R.id.ll_learn_record, R.id.rtv_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_learn_record: {
                Intent intent = new Intent(this, MyCourseVideoActivity.class);
                // Passes the record from the intent, which may be null; the banner is clickable
                // even when showLearnRecord left it in its layout state.
                intent.putExtra("LEARN_RECORD", learnRecord);
                startActivity(intent);
            }
            break;

            case R.id.rtv_group: {
                AppHelper.launchArticlePage();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
