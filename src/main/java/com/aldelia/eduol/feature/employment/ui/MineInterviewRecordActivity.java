/*
 * Shows the user's interview records as a paged list split into five state tabs, and lets the user
 * accept or refuse an interview, navigate to it with an installed map app, or phone the contact.
 * Tab changes, pull-to-refresh and load-more all go through loadPage, which builds the request
 * from pageNum, pageSize and interviewState and hands it to the presenter. Results come back
 * through showJobPositions or onJobPositionsFailed, which switch the LoadSir state views and
 * update the adapter. Tapping an open item stores it in selectedJob and requests its details;
 * showInterviewWindows then shows them in a popup whose buttons call respondInterview or the map
 * and dial helpers.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.annotation.SuppressLint;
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
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.ResumeInfoBean;
import com.aldelia.eduol.feature.employment.bean.UserNumberInfo;
import com.aldelia.eduol.feature.employment.ui.pop.AcceptInterviewPopupWindow;
import com.aldelia.eduol.feature.employment.ui.pop.BottomListPopupWindow;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.employment.adapter.MineInterviewRecordAdapter;
import app.employment.network.ApiFactory;
import app.employment.network.ApiObserver;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.network.ResponseHelper;
import app.employment.listener.MapNavigateListener;
import app.employment.presenter.EmploymentPresenter2;
import app.employment.ui.InterviewHelper;
import app.employment.ui.InterviewView;
import app.employment.util.AppHelper;
import app.employment.util.StringUtils2;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的面试
 */
public class MineInterviewRecordActivity extends BaseActivity<EmploymentPresenter2> implements InterviewView {

    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;         //下拉刷新

    @BindView(R.id.rg_interview_state)
    public RadioGroup rgInterviewState;

    /**
     * Wraps smartRefresh with LoadSir state views for loading, empty, error and network error. It
     * is assigned in initListeners and used by every load result, so it must exist before the
     * first loadPage.
     */
    public LoadService loadService;

    /**
     * 1-based page index of the last request. Refreshes reset it to 1, load-more raises it before
     * sending, and the result handlers read it to tell a first page from an appended one.
     */
    public int pageNum = 1;
    public final int pageSize = 10;

    /**
     * 1待接受面试  2待面试  3已拒绝面试  4已完成  5接受成功
     */
    public int interviewState = 1;


    public MineInterviewRecordAdapter adapter;

    /**
     * Last tapped list item. showInterviewWindows and its popup buttons read its id and willState,
     * so it must be set before the details request is made.
     */
    public JobPositionInfo selectedJob;

    private void initListeners() {
        // Retrying from a state view shows the loading view and refetches page 1 of the current
        // tab.
        loadService = LoadSir.getDefault().register(smartRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                loadPage(false);
            }
        });
        tvBack.setOnClickListener(v -> finish());
        // Each radio button maps to one interviewState code from the field's comment; an unmatched
        // id does nothing.
        rgInterviewState.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_to_be_accepted:
                    switchInterviewState(1);
                    break;
                case R.id.rb_to_be_interviewed:
                    switchInterviewState(2);
                    break;
                case R.id.rb_rejected:
                    switchInterviewState(3);
                    break;
                case R.id.rb_over:
                    switchInterviewState(4);
                    break;
                case R.id.rb_succeeded:
                    switchInterviewState(5);
                    break;
            }
        });

        // Pulling down reloads from page 1; pulling up asks for the next page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadPage(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadPage(false);
            }
        });
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineInterviewRecordAdapter(this, new ArrayList<>());
        rvList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; only the position is used.
        adapter.setOnItemClickListener((adapter, view, position) -> onJobItemClick(position));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的面试");
        // The adapter and the LoadSir service are created before the first request because the
        // result callbacks use both.
        initRecyclerView();
        initListeners();
        loadPage(false);
    }

    /**
     * 展示我的面试
     */
    @Override
    public void showInterviewWindows(InterviewWindowsBean interview) {
        // The popup gets the selected item's willState as well as the interview details. Its
        // confirm codes are 1 refuse, 2 accept, 3 navigate and 5 call.
        AcceptInterviewPopupWindow popupWindow = new AcceptInterviewPopupWindow(activityContext, interview, selectedJob.getWillState());
        popupWindow.setOnConfirmClick(value -> {
            switch (value) {
                case 1:
                    //拒绝面试
                    respondInterview(selectedJob.getId(), 0);
                    break;
                case 2:
                    //同意面试
                    respondInterview(selectedJob.getId(), 1);
                    break;
                case 3:
                    //面试导航
                    List<String> navigationItems = new ArrayList<>();

                    // Only map apps found installed by package name are offered, in a fixed order.
                    if (AppHelper.isAppInstalled(activityContext, "com.baidu.BaiduMap")) {
                        //百度地图已安装
                        navigationItems.add("百度地图");
                    }

                    if (AppHelper.isAppInstalled(activityContext, "com.autonavi.minimap")) {
                        //高德地图已安装
                        navigationItems.add("高德地图");
                    }

                    if (navigationItems.size() == 0) {
                        //两个地图软件都未安装
                        Toast.makeText(activityContext, "请安装第三方地图方可导航", Toast.LENGTH_SHORT).show();
                        // This return leaves only the popup callback, not the activity.
                        return;
                    }

                    BottomListPopupWindow mapNavigationPopup = new BottomListPopupWindow(activityContext, "", navigationItems, false);
                    // The listener receives the same list the popup shows, so the picked entry can
                    // be matched to its app, together with the interview details.
                    mapNavigationPopup.setOnSelectListener(new MapNavigateListener(this,navigationItems, interview));

                    new XPopup.Builder(activityContext)
                            .asCustom(mapNavigationPopup).show();
                    break;
                case 5:
                    //电话
                    dialPhone(interview.getPhone());
                    break;
            }
        });

        new XPopup.Builder(activityContext)
                .asCustom(popupWindow).show();
    }

    /**
     * 点击面试列表项
     */
    private void onJobItemClick(int position) {
        // selectedJob is replaced even when the checks below then ignore the tap.
        selectedJob = adapter.getData().get(position);

        // Only items whose jobState is 0 open the interview popup; taps on other items do nothing.
        if (selectedJob.getJobState() != 0)
            return;

        // Ignores rapid repeat taps so the details request and its popup are not issued twice.
        if (AppHelper.isDoubleClick())
            return;

        presenter.loadInterviewWindows(selectedJob.getId(), AppHelper.getUserId());
    }

    private void switchInterviewState(int interviewState) {
        // Re-selecting the current tab does nothing, which avoids a duplicate reload.
        if (this.interviewState == interviewState) {
            return;
        }

        this.interviewState = interviewState;

        // Shows the loading view over the list before fetching page 1 of the new tab, so the old
        // tab's rows are not left visible while waiting.
        loadService.showCallback(LoadingCallback.class);

        loadPage(false);
    }

    /**
     * 分页请求我的面试
     *
     * @param isLoadMore
     */
    private void loadPage(boolean isLoadMore) {
        // Example: after page 1, a load-more makes pageNum 2, and a later refresh sets it back to
        // 1.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        Map<String, Integer> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        /**
         * 1待接受面试  2待面试  3已拒绝面试  4已完成  5接受成功
         */
        params.put("type", interviewState);
        // Each request also carries the current user's id.
        params.put("userId", AppHelper.getUserId());
        presenter.loadInterviewRecords(params);
    }

    /**
     * 显示岗位列表
     */
    @Override
    public void showJobPositions(JobPositionPage jobPositionPage) {
        // Load-more is re-enabled on every successful result, undoing an earlier end-of-list
        // disable; the page-1 branch below may turn it off again.
        smartRefresh.setEnableLoadMore(true);
        setRefreshDurations(smartRefresh);

        // An empty row list shows the empty state view, whatever page was asked for.
        if (StringUtils2.isListEmpty(jobPositionPage.getRows())) {

            loadService.showCallback(EmptyCallback.class);
            return;
        }

        // Later pages are appended. Page 1 replaces the data, removes the end-of-list footer and
        // reveals the list.
        if (pageNum > 1) {
            adapter.addData(jobPositionPage.getRows());
        } else {
            // A short first page disables load-more. With pageSize 10, a first page of 7 rows
            // turns it off, while 10 rows leave it on so the next pull asks for page 2.
            if (jobPositionPage.getRows().size() < pageSize) {
                smartRefresh.setEnableLoadMore(false);
            }
            adapter.removeAllFooterView();
            adapter.replaceData(jobPositionPage.getRows());

            loadService.showSuccess();
        }
    }

    /**
     * 同意或拒绝面试
     *
     * @param agree 0拒绝 1同意
     */
    @SuppressLint("CheckResult")
    public void respondInterview(int jobId, int agree) {
        Map<String, String> params = new HashMap<>();
        // Both values are sent as strings. id is the list item's id, and flag is 0 to refuse or 1
        // to accept.
        params.put("id", jobId + "");
        params.put("flag", agree + "");
        ApiFactory.employmentApi().updateInterviewState(params).compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (agree == 0) {
                            Toast.makeText(activityContext, "您已拒绝面试", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activityContext, "您已接受面试", Toast.LENGTH_SHORT).show();
                        }

                        // autoRefresh runs the pull-down listener, which reloads page 1 of the
                        // current tab.
                        smartRefresh.autoRefresh();
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isShowMsg) {
                        showToast("操作失败，请重试！");
                    }
                });
    }

    /**
     * 请求联系电话
     */
    @SuppressLint("CheckResult")
    public void requestContactPhone(int positionId, int type) {
        // Fetches a phone number for the given position and type. An empty answer shows a toast;
        // any other answer opens the dialer with that number.
        ApiFactory.employmentApi().getJobPhone(positionId, type).compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (StringUtils2.isEmpty(data)) {
                            showToast("暂无联系电话");
                            return;
                        }
                        dialPhone(data);
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean isShowMsg) {
                        showToast("获取电话失败，请重试！");
                    }
                });
    }

    @Override
    public void onJobPositionsFailed(String msg, int code, boolean isNetError) {
        // The refresh layout gets the same setRefreshDurations call on failure as on success.
        setRefreshDurations(smartRefresh);
        // A network error shows the network error view, whatever page was requested.
        if (isNetError) {
            loadService.showCallback(NetworkErrorCallback.class);
            return;
        }

        switch (code) {
            // Code 102 means no more data. Past page 1, it adds an end-of-list footer and stops
            // load-more while keeping the rows already shown; on page 1, it shows the empty view.
            case 102:
                //没有更多数据
                if (pageNum != 1) {
                    View footView = View.inflate(activityContext, R.layout.list_nodata_footview, null);
                    adapter.addFooterView(footView);
                    smartRefresh.setEnableLoadMore(false);
                    return;
                }

                loadService.showCallback(EmptyCallback.class);
                break;
            default:
                // Any other code shows the message and replaces the list with the error view.
                showToast(msg);
                loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public EmploymentPresenter2 createPresenter() {
        return new EmploymentPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_interview_record_activity;
    }

    @Override
    public void onResumeVisibilityUpdated(String message) {
        // This and the remaining InterviewView callbacks down to the end of the class are
        // forwarded to InterviewHelper with this activity.
        InterviewHelper.onResumeVisibilityUpdated(this, message);
    }

    @Override
    public void onUserNumberFailed(String warningMessage, int code) {
        InterviewHelper.onUserNumberFailed(this, warningMessage, code);
    }

    @Override
    public void onVideosFailed(String emptyMessage, int code) {
        InterviewHelper.onVideosFailed(this, emptyMessage, code);
    }

    @Override
    public void onShieldUpdateFailed(String loadingMessage, int code) {
        InterviewHelper.onShieldUpdateFailed(this, loadingMessage, code);
    }

    @Override
    public void onVideoStateFailed(String noticeMessage, int code) {
        InterviewHelper.onVideoStateFailed(this, noticeMessage, code);
    }

    @Override
    public void onVideoStateUpdated(String hintMessage) {
        InterviewHelper.onVideoStateUpdated(this, hintMessage);
    }

    @Override
    public void onBrowsingForMeFailed(String errorMessage, int code) {
        InterviewHelper.onBrowsingForMeFailed(this, errorMessage, code);
    }

    @Override
    public void onResumeVisibilityFailed(String successMessage, int code) {
        InterviewHelper.onResumeVisibilityFailed(this, successMessage, code);
    }

    @Override
    public void onResumeInfoFailed(String statusMessage, int code) {
        InterviewHelper.onResumeInfoFailed(this, statusMessage, code);
    }

    @Override
    public void onInterviewWindowsFailed(String infoMessage, int code) {
        InterviewHelper.onInterviewWindowsFailed(this, infoMessage, code);
    }

    @Override
    public void showBlockedCompanies(BlockCompaniesBean blockCompanies) {
        InterviewHelper.showBlockedCompanies(this, blockCompanies);
    }

    @Override
    public void onExpertsFailed(String retryMessage, int code) {
        InterviewHelper.onExpertsFailed(this, retryMessage, code);
    }

    @Override
    public void onShieldUpdated(String toastMessage) {
        InterviewHelper.onShieldUpdated(this, toastMessage);
    }

    @Override
    public void showVideo(FindVideoInfo videoInfo) {
        InterviewHelper.showVideo(this, videoInfo);
    }

    @Override
    public void showResumeInfo(ResumeInfoBean resumeInfo) {
        InterviewHelper.showResumeInfo(this, resumeInfo);
    }

    @Override
    public void showUserNumber(UserNumberInfo userNumber) {
        InterviewHelper.showUserNumber(this, userNumber);
    }

    @Override
    public void showCount(Integer count) {
        InterviewHelper.showCount(this, count);
    }

    @Override
    public void onBlockedCompaniesFailed(String messageInfo, int position, boolean isExpand) {
        InterviewHelper.onBlockedCompaniesFailed(this, messageInfo, position, isExpand);
    }

    @Override
    public void showExperts(List<ExpertsSuggest> items) {
        // showExperts forwards to InterviewHelper.showItems rather than to a method of the same
        // name.
        InterviewHelper.showItems(this, items);
    }

    @Override
    public void showCompanySearch(CompanySearchPage companySearch) {
        InterviewHelper.showCompanySearch(this, companySearch);
    }
}
