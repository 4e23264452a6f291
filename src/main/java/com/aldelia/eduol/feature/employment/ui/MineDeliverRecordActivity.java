/*
 * Shows the user's job application records in pages of ten, filtered by a state chosen in a radio
 * group. loadPage builds each request. The presenter answers through showJobPositions or
 * onJobPositionsFailed, which switch the LoadSir page between loading, empty, error and content
 * and turn load-more on or off. Pull-to-refresh, load-more, reload and filter changes all go
 * through loadPage. Rows lead to job details, a phone lookup that opens the dialer, or an
 * interview answer that refreshes the list. The remaining InterviewView callbacks are passed to
 * InterviewHelper with this activity.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.BlockCompaniesBean;
import com.aldelia.eduol.feature.employment.bean.CompanySearchPage;
import com.aldelia.eduol.feature.employment.bean.ExpertsSuggest;
import com.aldelia.eduol.feature.employment.bean.FindVideoInfo;
import com.aldelia.eduol.feature.employment.bean.InterviewWindowsBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.employment.adapter.MineDeliverRecordAdapter;
import app.employment.network.ApiFactory;
import app.employment.network.ApiObserver;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.network.ResponseHelper;
import app.employment.presenter.EmploymentPresenter2;
import app.employment.ui.InterviewHelper;
import app.employment.ui.InterviewView;
import app.employment.util.AppHelper;
import app.employment.util.StringUtils2;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDeliverRecordActivity extends BaseActivity<EmploymentPresenter2> implements InterviewView {

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * 返回
     */
    @BindView(R.id.tv_back)
    public TextView tvBack;
    /**
     * 智能刷新控件
     */
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    /**
     * 状态选择
     */
    @BindView(R.id.rg_interview_state)
    public RadioGroup rgInterviewState;
    /**
     * 列表
     */
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    /**
     * 分页每页数据
     */
    public final int pageSize = 10;
    /**
     * 分页
     */
    public int pageNum = 1;
    /**
     * 1待看2看过3待面试
     */
    public int interviewType = 1;

    /**
     * Starts empty. Page 1 results replace its data, and later pages append to it.
     */
    public MineDeliverRecordAdapter adapter;
    /**
     * Wraps smartRefresh. It is registered in initListeners, which initData runs before the first
     * loadPage, so every result callback finds it set.
     */
    public LoadService loadService;

    @Override
    public int getLayoutId() {
        return R.layout.mine_deliver_record_activity;
    }

    @Override
    public EmploymentPresenter2 createPresenter() {
        return new EmploymentPresenter2(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("投递记录");
        initRecyclerView();
        initListeners();
        loadPage(false);
    }

    private void initListeners() {
        loadService = LoadSir.getDefault().register(smartRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Tapping a LoadSir error or empty page shows loading and asks again for page 1.
                loadService.showCallback(LoadingCallback.class);
                loadPage(false);
            }
        });
        tvBack.setOnClickListener(v -> finish());
        // The four radio ids map to types 1 to 4. filterByType ignores the type already selected.
        rgInterviewState.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_to_be_viewed:
                    filterByType(1);
                    break;
                case R.id.rb_viewed:
                    filterByType(2);
                    break;
                case R.id.rb_to_be_interviewed:
                    filterByType(3);
                    break;
                case R.id.rb_inappropriate:
                    filterByType(4);
                    break;
                default:
                    break;
            }
        });
        // Both gestures go through loadPage: load-more asks for the next page, and refresh goes
        // back to page 1.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshPage(MineDeliverRecordActivity.this, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshPage(MineDeliverRecordActivity.this, false);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineDeliverRecordAdapter(this, new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Only rows with jobState 0 open details; other rows ignore the tap. The whole current
            // list is sent with the tapped position, and the cast needs that list to be
            // Serializable at runtime.
            if (adapter.getData().get(position).getJobState() == 0) {
                Intent it = new Intent(activityContext, JobDetailActivity.class);
                it.putExtra("data", (Serializable) adapter.getData());
                it.putExtra("position", position);
                activityContext.startActivity(it);
            }
        });
    }

    /**
     * refreshPage and the two context getters only reach into the given activity. Both getters
     * return the same activityContext.
     */
    private static void refreshPage(MineDeliverRecordActivity mineDeliverRecordActivity, boolean isLoadMore) {
        mineDeliverRecordActivity.loadPage(isLoadMore);
    }

    private static Context getDialogContext(MineDeliverRecordActivity mineDeliverRecordActivity) {
        return mineDeliverRecordActivity.activityContext;
    }

    private static Context getToastContext(MineDeliverRecordActivity mineDeliverRecordActivity) {
        return mineDeliverRecordActivity.activityContext;
    }

    /**
     * 打电话
     */
    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onJobPositionsFailed(String tip, int code, boolean hidePageNum) {
        // When hidePageNum is true, the network error page is shown whatever the code. Otherwise
        // 102 means no data: page 1 shows the empty page, and a later page adds a no-data footer
        // and stops load-more. Any other code toasts tip and shows the error page. For example, a
        // load-more for page 3 that gets 102 keeps the rows and closes the list with the footer
        // until a page 1 success removes it.
        setRefreshDurations(smartRefresh);
        if (hidePageNum) {
            loadService.showCallback(NetworkErrorCallback.class);
        } else {
            if (code == 102) {
                if (pageNum == 1) {
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    adapter.addFooterView(View.inflate(activityContext, R.layout.list_nodata_footview, null));
                    smartRefresh.setEnableLoadMore(false);
                }
            } else {
                showToast(tip);
                loadService.showCallback(ErrorCallback.class);
            }
        }
    }

    /**
     * 加载用户数据
     */
    private void loadPage(boolean isLoadMore) {
        // pageNum moves before the request, so onJobPositionsFailed and showJobPositions see the
        // page just asked for. For example, the third load-more asks for page 4.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Every value is an Integer. userId comes from AppHelper, and courseId is fixed at 490.
        Map<String, Integer> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", interviewType);
        params.put("userId", AppHelper.getUserId());
        params.put("courseId", 490);
        presenter.loadDeliverRecords(params);
    }

    /**
     * 筛选记录
     */
    private void filterByType(int type) {

        // A repeat of the current type returns here without reloading.
        if (interviewType == type) {
            return;
        }

        adapter.setType(type);

        interviewType = type;
        // The loading page covers the old rows until page 1 of the new type arrives and replaces
        // them.
        loadService.showCallback(LoadingCallback.class);
        loadPage(false);
    }

    @Override
    public void showJobPositions(JobPositionPage jobPositionInfo) {
        //小于每页十条数据时,关闭上拉加载更多
        smartRefresh.setEnableLoadMore(true);
        // Load-more is switched back on first, so a stop left by an earlier short page or no-data
        // footer lasts only until the next successful load.
        setRefreshDurations(smartRefresh);
        // Empty rows show the empty page on page 1; later pages just stop loading more.
        if (StringUtils2.isListEmpty(jobPositionInfo.getRows())) {
            if (pageNum > 1) {
                smartRefresh.setEnableLoadMore(false);
            } else {
                loadService.showCallback(EmptyCallback.class);
            }
        } else {
            // Later pages are appended with addData(rows). Page 1 is cleared with removeAllFooterView()
            // and then set with replaceData(rows).
            if (pageNum > 1) {
                // A later page with fewer than ten rows is appended and leaves load-more on. The
                // next request then comes back empty and turns it off. For example, 10 rows on
                // page 1 and 4 on page 2 are followed by none on page 3.
                adapter.addData(jobPositionInfo.getRows());
            } else {
                if (jobPositionInfo.getRows().size() < pageSize) {
                    smartRefresh.setEnableLoadMore(false);
                }
                adapter.removeAllFooterView();
                adapter.replaceData(jobPositionInfo.getRows());
                // Only page 1 calls showSuccess, since later pages arrive while the content page
                // is already showing.
                loadService.showSuccess();
            }
        }
    }

    /**
     * 获取联系电话
     */
    @SuppressLint("CheckResult")
    public void requestContactPhone(int jobId, int type) {
        // Asks for the phone number of jobId for the given type. An empty answer only shows a
        // toast, and any other answer goes straight to dialPhone. Every failure, network or not,
        // gives the same retry toast.
        ApiFactory.employmentApi()
                .getJobPhone(jobId, type)
                .compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String repwhonse) {
                        if (StringUtils2.isEmpty(repwhonse)) {
                            showToast("暂无联系电话");
                        } else {
                            dialPhone(repwhonse);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg, int errCode, boolean isNetwork) {
                        showToast("获取电话失败，请重试！");
                    }
                });
    }

    @Override
    public void onBlockedCompaniesFailed(String dialog, int code, boolean isShow) {
        // This method and the InterviewView callbacks below pass their arguments, with this
        // activity, to the InterviewHelper method of the same name. The one exception is
        // showExperts, which goes to InterviewHelper.showItems.
        InterviewHelper.onBlockedCompaniesFailed(this, dialog, code, isShow);
    }

    @Override
    public void onInterviewWindowsFailed(String info, int code) {
        InterviewHelper.onInterviewWindowsFailed(this, info, code);
    }

    @Override
    public void onUserNumberFailed(String warning, int code) {
        InterviewHelper.onUserNumberFailed(this, warning, code);
    }

    @Override
    public void onExpertsFailed(String retry, int code) {
        InterviewHelper.onExpertsFailed(this, retry, code);
    }

    @Override
    public void onVideoStateUpdated(String hint) {
        InterviewHelper.onVideoStateUpdated(this, hint);

    }

    @Override
    public void onResumeVisibilityUpdated(String message) {
        InterviewHelper.onResumeVisibilityUpdated(this, message);

    }

    @Override
    public void onShieldUpdated(String toast) {
        InterviewHelper.onShieldUpdated(this, toast);

    }

    @Override
    public void onResumeInfoFailed(String status, int code) {
        InterviewHelper.onResumeInfoFailed(this, status, code);

    }

    /**
     * This goes to InterviewHelper. onJobPositionsFailed drives this page's load state.
     */
    @Override
    public void onVideoStateFailed(String tip, int code) {
        InterviewHelper.onVideoStateFailed(this, tip, code);

    }

    @Override
    public void onVideosFailed(String empty, int code) {
        InterviewHelper.onVideosFailed(this, empty, code);

    }

    @Override
    public void onResumeVisibilityFailed(String success, int code) {
        InterviewHelper.onResumeVisibilityFailed(this, success, code);
    }

    @Override
    public void onBrowsingForMeFailed(String error, int code) {
        InterviewHelper.onBrowsingForMeFailed(this, error, code);

    }

    @Override
    public void onShieldUpdateFailed(String loading, int code) {
        InterviewHelper.onShieldUpdateFailed(this, loading, code);

    }

    @Override
    public void showBlockedCompanies(BlockCompaniesBean blockCompaniesBean) {
        InterviewHelper.showBlockedCompanies(this, blockCompaniesBean);

    }

    @Override
    public void showVideo(FindVideoInfo video) {
        InterviewHelper.showVideo(this, video);
    }

    @Override
    public void showInterviewWindows(InterviewWindowsBean interviewWindowsBeans) {
        InterviewHelper.showInterviewWindows(this, interviewWindowsBeans);

    }

    @Override
    public void showResumeInfo(ResumeInfoBean code) {
        InterviewHelper.showResumeInfo(this, code);
    }

    @Override
    public void showUserNumber(UserNumberInfo userNumberInfo) {
        InterviewHelper.showUserNumber(this, userNumberInfo);
    }

    @Override
    public void showCount(Integer count) {
        InterviewHelper.showCount(this, count);
    }

    @Override
    public void showExperts(List<ExpertsSuggest> items) {
        InterviewHelper.showItems(this, items);
    }

    @Override
    public void showCompanySearch(CompanySearchPage code) {
        InterviewHelper.showCompanySearch(this, code);
    }

    /**
     * 向服务器提交是否面试的标识
     */
    @SuppressLint("CheckResult")
    public void submitInterviewFlag(int id, int flag) {
        // id and flag are sent as strings built by concatenating each int onto an empty string.
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("flag", "" + flag);
        ApiFactory.employmentApi().updateInterviewState(params)
                .compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String code) {
                        // flag 0 is reported as a refusal and any other value as acceptance.
                        // smartRefresh.d() runs only after success, and a failure shows a toast.
                        if (flag == 0) {
                            Toast.makeText(getToastContext(MineDeliverRecordActivity.this), "您已拒绝面试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getDialogContext(MineDeliverRecordActivity.this), "您已接受面试", Toast.LENGTH_SHORT).show();
                        }
                        // autoRefresh reaches onRefresh in the listener set in initListeners, so
                        // page 1 of the current type is loaded again from the server.
                        smartRefresh.autoRefresh();
                    }

                    @Override
                    public void onFailure(String errMsg, int errCode, boolean isNetwork) {
                        // On failure the list is left as it is, and only the toast appears.
                        showToast("提交失败，请重试！");
                    }
                });
    }
}
