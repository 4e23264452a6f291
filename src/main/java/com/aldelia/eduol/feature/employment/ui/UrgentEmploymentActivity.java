/*
 * Lists urgent job openings in a paged RecyclerView, loading pages from an encrypted search
 * request and, after a search failure, from a second position-list request. initData sets up the
 * LoadSir state wrapper and pull-to-refresh, then asks for the first search page; the
 * JobSearchView callbacks append each returned page to both jobList and the adapter. The
 * useSearchApi flag and the two page counters decide which request the adapter's load-more
 * listener repeats. The filter, position and area pickers return through onActivityResult, which
 * rewrites the query fields and starts a refresh that resets the counters and empties the list.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.employment.adapter.EmploymentAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.ui.JobSearchView;
import app.employment.presenter.EmploymentPresenter;
import app.employment.util.AppHelper;
import app.employment.util.PrefsStore;
import app.util.CryptoUtils;
import app.widget.AdapterAnimation;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 急招信息
 **/
public class UrgentEmploymentActivity extends BaseActivity<EmploymentPresenter> implements JobSearchView {

    /** 公司职位信息集合 **/
    public List<JobPositionInfo> jobList = new ArrayList<>();
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_position)
    public TextView tvPosition;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.trl)
    public TwinklingRefreshLayout twinklingRefreshLayout;
    /**
     * Created lazily by getAdapter; always reach it through that method so the RecyclerView is
     * wired before use.
     */
    public EmploymentAdapter adapter;
    /**
     * Page counter for the search request: load-more increments it, and refresh and reload reset
     * it to 1.
     */
    public int pageNum = 1;
    /**
     * Page counter for the fallback position request, advanced only while useSearchApi is false.
     */
    public int positionPageNum = 1;
    public final int pageSize = 20;
    /**
     * Sent unchanged as searchType with every search request.
     */
    public int searchType = 2;
    /**
     * These six filter ids go out with every search request; 0 means no tag from that group is
     * chosen, and a filter result resets all of them to 0 before applying its tags.
     */
    public int educationId = 0;
    public int experienceId = 0;
    public int salaryId = 0;
    public int credentialsId = 0;
    public int industryId = 0;
    public int sizeId = 0;
    /**
     * When nonzero it is sent as postId; while it is 0 the search sends a fixed positionName
     * instead.
     */
    public int postId = 0;
    /**
     * Both come from the area picker; cityName starts empty and is sent by both requests, cityId
     * only by the position request.
     */
    public int cityId;
    public String cityName = "";
    public LoadService loadService;
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult.
     */
    public final int REQUEST_FILTER = 0x1001;
    public final int REQUEST_POSITION = 0x1002;
    public final int REQUEST_AREA = 0x1003;
    /**
     * The tags from the last filter result, sent back to the filter screen so it can show the
     * current selection.
     */
    public List<SearchFilterTag> selectedTags = new ArrayList<>();

    /**
     * 是否是下拉刷新
     **/
    public boolean isRefresh = true;
    /**
     * True while load-more pages come from the search request; a search failure sets it false, and
     * refresh or reload set it true again.
     */
    public boolean useSearchApi = true;

    /**
     * Builds the adapter on the first call, attaching a vertical layout manager, the item-click
     * listener and the load-more listener; later calls return the same instance. A preload number
     * of 1 starts the next page request near the end of the list.
     */
    private EmploymentAdapter getAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(layoutManager);
            adapter = new EmploymentAdapter(null);
            adapter.bindToRecyclerView(rv);
            adapter.setPreLoadNumber(1);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Only type-0 rows are jobs; the type-1 row added by onJobSearchFailed and the
                // type-2 dividers from buildLocalItems ignore taps.
                if (getAdapter().getItemViewType(position) != 0)
                    return;
                if (!AppHelper.isDoubleClick()) {
                    openJobDetail(position);
                }
            });
            adapter.setOnLoadMoreListener(() -> {
                // Clears isRefresh, then advances the counter of the active source. After a search
                // failure has set useSearchApi false, the fallback has already fetched position
                // page 1, so the first load-more asks for page 2.
                isRefresh = false;
                if (useSearchApi) {
                    ++pageNum;
                    requestSearchData(true);
                } else {
                    ++positionPageNum;
                    requestPositionData(true);
                }
            }, rv);

        }
        return adapter;
    }

    /**
     * Tapping a LoadSir state page, such as the error or empty page, first shows the loading page
     * and then runs the same reset as pull-to-refresh: both counters go back to 1, jobList and the
     * adapter are emptied, and search page 1 is requested.
     */
    private void initRefreshLayout() {
        loadService = LoadSir.getDefault().register(this.twinklingRefreshLayout, (Callback.OnReloadListener) v -> {
            this.loadService.showCallback(LoadingCallback.class);
            useSearchApi = true;
            pageNum = 1;
            positionPageNum = 1;
            jobList.clear();
            getAdapter().setNewData(null);
            requestSearchData(false);
        });
        // The layout's own load-more and overscroll are turned off because paging is handled by
        // the adapter's load-more listener.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setEnableOverScroll(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The pull animation ends at once instead of waiting for the response.
                twinklingRefreshLayout.finishRefreshing();
                isRefresh = true;
                useSearchApi = true;
                pageNum = 1;
                positionPageNum = 1;
                jobList.clear();
                getAdapter().setNewData(null);
                requestSearchData(false);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // loadService is created here and every result callback uses it, so this must run before
        // the first request.
        initRefreshLayout();
        getAdapter().openLoadAnimation(new AdapterAnimation());
        requestSearchData(false);
    }

    /**
     * The detail screen receives only the job rows, without dividers or the type-1 row, so the
     * tapped adapter position has to be mapped to an index in that list. Example: adapter rows
     * [divider, A, divider, B] and a tap on position 3 give the list [A, B] and a start index of
     * 1, found by matching ids. If no id matches, the index stays 0.
     */
    private void openJobDetail(int position) {
        List<JobPositionInfo> jobPositionInfoList = new ArrayList<>();
        int scrollPosition = 0;
        // find all job position item
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            if (getAdapter().getData().get(i).getItemType() == 0) {
                jobPositionInfoList.add(getAdapter().getItem(i).getJobPositionInfo());
            }
        }
        // find the request start scroll position
        for (int i = 0; i < jobPositionInfoList.size(); i++) {
            if (getAdapter().getItem(position).getJobPositionInfo().getId() == jobPositionInfoList.get(i).getId()) {
                scrollPosition = i;
                break;
            }
        }
        Intent intent = new Intent(activityContext, JobDetailActivity.class);
        intent.putExtra("data", (Serializable) jobPositionInfoList);
        intent.putExtra("position", scrollPosition);
        activityContext.startActivity(intent);
    }

    /**
     * Builds the search query from the current page and filter fields, runs it through
     * CryptoUtils.encryptParams, and hands the result to the presenter along with the load-more
     * flag.
     */
    private void requestSearchData(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("searchType", searchType);
        map.put("educationId", educationId);
        map.put("experienceId", experienceId);
        map.put("salaryId", salaryId);
        map.put("credentialsId", credentialsId);
        map.put("industryId", industryId);
        map.put("sizeId", sizeId);
        // A chosen position is sent by id; without one, the search uses a fixed position name, so
        // it never goes out without a position.
        if (postId != 0) {
            map.put("postId", postId);
        } else {
            map.put("positionName", "\u6559\u5e08");
        }
        map.put("cityName", cityName);
        // userId is added only for a logged-in user; guests send the query without it.
        if (AppHelper.isLoggedIn()) {
            map.put("userId", AppHelper.getUserId());
        }
        presenter.loadJobPositionPage(CryptoUtils.encryptParams(map), isLoadMore);
    }

    @Override
    public void showMoreJobPositions(JobPositionPage mData, boolean isLoadMore) {
        // Search pages are only appended, never replaced, because refresh and reload empty the
        // list before page 1 is requested. Each row is added with a divider before it.
        loadService.showSuccess();
        jobList.addAll(mData.getRows());
        getAdapter().addData(buildLocalItems(mData.getRows(), false));
        getAdapter().loadMoreComplete();
    }

    /**
     * Builds the fallback query from the position page counter, the stored location, the chosen
     * post and the chosen city; unlike the search query, it is passed to the presenter without the
     * encryptParams step.
     */
    private void requestPositionData(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", positionPageNum);
        map.put("pageSize", pageSize);
        map.put("postId", postId);
        map.put("lat", PrefsStore.getInstance().getLocationLat());
        map.put("lng", PrefsStore.getInstance().getLocationLng());
        map.put("postId", postId);
        map.put("cityName", cityName);
        map.put("cityId", cityId);
        if (AppHelper.isLoggedIn()) {
            map.put("userId", AppHelper.getUserId());
        }
        presenter.loadJobPositionsWithFlag(map, isLoadMore);
    }

    @Override
    public void showJobPositions(JobPositionPage mData, boolean isRefresh) {
        // The fallback rows replace the error page that a failed search left.
        loadService.showSuccess();
        jobList.addAll(mData.getRows());
        // The rows are built with the flag set, so the first job of each page has no divider and
        // page 1 sits directly under the type-1 row that onJobSearchFailed added.
        getAdapter().addData(buildLocalItems(mData.getRows(), true));
        getAdapter().loadMoreComplete();
    }

    /**
     * Wraps each job as a list item with a divider before it; when the flag is set,
     * the first job gets no divider.
     */
    private List<EmploymentLocalBean> buildLocalItems(List<JobPositionInfo> rows, boolean isRefresh) {
        List<EmploymentLocalBean> mData = new ArrayList<>();
        for (JobPositionInfo data : rows) {
            // The flag is cleared on its first use, so it affects only the first row. With the
            // flag, rows [A, B] become [A, divider, B]; without it they become [divider, A,
            // divider, B]. An empty rows list gives an empty result.
            if (isRefresh) {
                isRefresh = false;
            } else {
                mData.add(new EmploymentLocalBean(2));
            }
            mData.add(new EmploymentLocalBean(0, data));
        }
        return mData;
    }

    /**
     * Search request failed: show the error state and fall back to the position list.
     */
    @Override
    public void onJobSearchFailed(String msg, int errCode, boolean isBanner) {
        loadService.showSuccess();
        // A banner failure shows the network error page and requests no fallback, so the way back
        // is the reload tap on that page.
        if (isBanner) {
            loadService.showCallback(NetworkErrorCallback.class);
            return;
        }
        // Error code 102 skips the error page but still falls through to the fallback request
        // below.
        if (errCode != 102) {
            loadService.showCallback(ErrorCallback.class);
        }
        getAdapter().addData(new EmploymentLocalBean(1));
        requestPositionData(false);
        // From here on, load-more pages come from the position request until a refresh or reload.
        useSearchApi = false;

    }

    @Override
    public void onCategoryPositionsFailed(String msg, int errCode, boolean isEmpty) {
        // With no jobs loaded the empty page is shown; otherwise load-more is marked finished for
        // the current list.
        if (jobList.isEmpty()) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            getAdapter().loadMoreEnd();
        }
    }

    @Override
    public EmploymentPresenter createPresenter() {
        return new EmploymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_urgent_employment;
    }

    @OnClick({R.id.ll_area, R.id.ll_position, R.id.ll_filter, R.id.iv_mapping})
    public void onClick(View view) {
        // Each picker returns through onActivityResult under the request code given here;
        // iv_mapping only starts a refresh with the current fields.
        switch (view.getId()) {
            case R.id.ll_filter:
                startActivityForResult(
                        new Intent(activityContext, SearchFilterActivity.class)
                                .putExtra("filterType", 1)
                                .putExtra("selectTagList", (Serializable) selectedTags),
                        REQUEST_FILTER);
                break;
            case R.id.ll_position:
                startActivityForResult(new Intent(activityContext, PositionTypeActivity.class), REQUEST_POSITION);
                break;
            case R.id.ll_area:
                startActivityForResult(new Intent(activityContext, LocationChooseActivity.class), REQUEST_AREA);
                break;
            case R.id.iv_mapping:
                twinklingRefreshLayout.startRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change anything, and every such result, even one with null data,
        // ends in a refresh that requests search page 1 with the updated fields.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FILTER:
                    if (data != null) {
                        List<SearchFilterTag> tags = (List<SearchFilterTag>) data.getSerializableExtra("selectTagList");
                        // Example: a result holding one tag with superId salaryId and id 3 leaves
                        // salaryId at 3 and the other five ids at 0, whatever they held before.
                        educationId = experienceId = salaryId = credentialsId = industryId = sizeId = 0;
                        if (tags != null && !tags.isEmpty()) {
                            // Only the groups listed below are applied, and unknown group ids are
                            // skipped. A group missing from the result stays 0.
                            for (SearchFilterTag filterTag : tags) {
                                String groupId = filterTag.getSuperId();
                                switch (groupId) {
                                    case "educationId":
                                        educationId = filterTag.getId();
                                        break;
                                    case "experienceId":
                                        experienceId = filterTag.getId();
                                        break;
                                    case "salaryId":
                                        salaryId = filterTag.getId();
                                        break;
                                    case "credentialsId":
                                        credentialsId = filterTag.getId();
                                        break;
                                    case "industryId":
                                        industryId = filterTag.getId();
                                        break;
                                    case "sizeId":
                                        sizeId = filterTag.getId();
                                        break;
                                }
                            }
                        }
                        // The filter label turns blue after any filter result, including one with
                        // no tags.
                        tvFilter.setTextColor(getResources().getColor(R.color.app_main_blue));
                        selectedTags.clear();
                        // The returned list replaces the stored one and is sent back to the filter
                        // screen on the next filter click.
                        selectedTags = tags;
                    }
                    break;
                case REQUEST_POSITION:
                    if (data != null) {
                        PositionListBean.ListBean.ListBeanX positionBean = (PositionListBean.ListBean.ListBeanX) data.getSerializableExtra("selectPosition");
                        // A nonzero postId makes the search send this id in place of the fixed
                        // position name.
                        postId = positionBean.getPositionId();
                        tvPosition.setText(positionBean.getPositionName());
                    }
                    break;
                case REQUEST_AREA:
                    if (data != null) {
                        cityName = data.getStringExtra("cityName");
                        // cityId falls back to 0 when the extra is absent.
                        cityId = data.getIntExtra("cityId", 0);
                        tvArea.setText(cityName);
                    }
                    break;
            }
            // Starting the refresh runs the onRefresh reset, so results for the new fields begin
            // again from page 1.
            twinklingRefreshLayout.startRefresh();
        }
    }
}
