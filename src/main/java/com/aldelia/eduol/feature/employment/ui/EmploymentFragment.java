/*
 * Shows the employment tab: a banner, a training-voucher count and a paged job list that first
 * asks the search API using the user's filters, position category and city, then switches to the
 * by-category list when that search fails. initData reads the saved city, sets up refresh and the
 * lazily built adapter, and calls loadFirstPage, which fetches the banner and page one of the
 * search. The presenter reports back through the JobSearchView methods, which append rows both to
 * the adapter and to jobPositions. useSearchApi and the two page counters decide which request
 * load-more sends next. The filter, position and area screens return through onActivityResult,
 * which stores the new criteria and restarts the refresh; the refresh resets both counters and
 * empties the list.
 */
package com.aldelia.eduol.feature.employment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.UploadPhoneBean;
import com.aldelia.eduol.data.model.counsel.CheckIsEnterWSBRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.web.CommonWebActivity;
import com.aldelia.eduol.feature.community.CommunityActivity;
import com.aldelia.eduol.feature.employment.bean.EmploymentBannerBean;
import com.aldelia.eduol.feature.employment.bean.EmploymentLocalBean;
import com.aldelia.eduol.feature.employment.bean.JobPositionInfo;
import com.aldelia.eduol.feature.employment.bean.JobPositionPage;
import com.aldelia.eduol.feature.employment.bean.PositionListBean;
import com.aldelia.eduol.feature.employment.bean.SearchFilterTag;
import com.aldelia.eduol.feature.employment.ui.pop.EmploymentFilterPop;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.widget.AdapterAnimation;
import app.base.BaseFragment;
import app.employment.adapter.EmploymentAdapter;
import app.employment.network.EmptyCallback;
import app.employment.network.ErrorCallback;
import app.employment.network.LoadingCallback;
import app.employment.network.NetworkErrorCallback;
import app.employment.presenter.EmploymentPresenter;
import app.employment.ui.JobSearchView;
import app.employment.util.PrefsStore;
import app.util.AppHelper;
import app.util.CryptoUtils;
import app.util.EventBusUtils;
import app.util.TagSpanUtils;
import app.util.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.lxj.xpopup.XPopup;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

/**
 * The presenter created in createPresenter gets this fragment as its JobSearchView, so pages and
 * failures come back through the show and on methods below.
 */
public class EmploymentFragment extends BaseFragment<EmploymentPresenter> implements JobSearchView {

    @BindView(R.id.trl)
    public TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_price_count)
    public TextView tvPriceCount;
    @BindView(R.id.abl)
    public AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    @BindView(R.id.tv_position)
    public TextView tvPosition;


    /**
     * Only ensureAdapter creates it; other methods reach it through ensureAdapter, so the layout
     * manager and listeners are always attached first.
     */
    public EmploymentAdapter adapter;

    /**
     * Holds the raw rows of every page received since the last refresh, kept beside the adapter's
     * mixed item list; only its emptiness is read.
     */
    public List<JobPositionInfo> jobPositions = new ArrayList<>();
    /**
     * Page counter for the search request; refresh and retry set it to 1, and each load-more adds
     * one while useSearchApi is true.
     */
    public int pageNum = 1;
    /**
     * A separate counter for the by-category request, so after a refresh the fallback list starts
     * at page 1 whatever page the search had reached.
     */
    public int positionPageNum = 1;
    /**
     * Rows per page, sent with both requests.
     */
    public final int pageSize = 20;
    /**
     * Sent as searchType; nothing in this class changes it.
     */
    public int searchType = 1;
    /**
     * These six filter ids start at 0 and are all set back to 0 before a new filter result is
     * applied; the search request sends every one of them, zeros included.
     */
    public int educationId = 0;//学历ID
    public int experienceId = 0;//工作经验Id
    public int salaryId = 0;//薪资范围Id
    public int credentialsId = 0;//所需证件ID
    public int industryId = 0;//所属行业Id
    public int sizeId = 0;//单位规模Id
    /**
     * A non-zero postId replaces the fixed positionName in the search request; the category
     * request sends it even when 0.
     */
    public int postId = 0;//职位类别Id
    /**
     * Stays 0 until an area is chosen; while it is 0, both requests send cityName instead.
     */
    public int cityId;//城市Id
    public String cityName = "";//城市
    /**
     * Puts the loading, empty, error or network-error page over the refresh layout; showSuccess
     * brings the list back.
     */
    public LoadService loadService;
    public BannerImageAdapter bannerAdapter;
    /**
     * Request codes for the filter, position and area screens, matched in onActivityResult.
     */
    public final int REQUEST_FILTER = 4097;
    public final int REQUEST_POSITION = 4098;
    public final int REQUEST_AREA = 4099;

    /**
     * The tags last returned by the filter screen, passed back to it the next time it opens.
     */
    public List<SearchFilterTag> selectedTags = new ArrayList<>();
    public boolean isRefresh = true;
    /**
     * Picks the request that load-more sends: true for search, false once a failed search has
     * handed over to the category list; refresh and retry set it back to true.
     */
    public boolean useSearchApi = true;
    /**
     * Lets setupBanner bind data only once; nothing here sets it back to true, so later banner
     * responses are not bound.
     */
    public boolean isBannerPending = true;

    /**
     * Builds the adapter on the first call and returns that same adapter afterwards; rv must
     * already be bound, so the first call has to come after view binding.
     */
    private EmploymentAdapter ensureAdapter() {
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            adapter = new EmploymentAdapter(null);
            adapter.bindToRecyclerView(rv);
            // Asks for the next page when the list is one item from its end.
            adapter.setPreLoadNumber(1);

            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Only type-0 rows are jobs. Rows of other types ignore clicks, and a quick
                // repeated click is dropped.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        if (!app.employment.util.AppHelper.isDoubleClick())
                            openJobDetail(position);
                        break;
                }
            });
            adapter.setOnLoadMoreListener(() -> {
                // Moves forward the counter of whichever API currently feeds the list, then
                // requests that page as a next page.
                isRefresh = false;
                if (useSearchApi) {
                    pageNum += 1;
                    requestSearchData(true);
                } else {
                    positionPageNum += 1;
                    requestPositionData(true);
                }
            }, rv);
        }
        return adapter;
    }

    private void loadFirstPage() {
        // The banner and the first search page are requested side by side; the banner response
        // never touches the list.
        loadBanner();
        requestSearchData(false);
    }

    private void loadCityName() {
        // No located city (no fix) keeps "", as the field starts: the recommended list's query map takes no null.
        cityName = StringUtils.null2Length0(PrefsStore.getInstance().getLocationCityName());
        // Every 市 character is removed before display, so a saved name ending in 市 shows without
        // it; an empty name leaves tvArea as it is.
        if (!TextUtils.isEmpty(cityName)) {
            cityName = cityName.replace("市", "");
            tvArea.setText(cityName);
        }
    }

    private void setupRefresh() {
        // Runs when the user taps a LoadSir error or empty page: it shows loading, resets the API
        // choice and both counters, empties the list and reloads from page one.
        loadService = LoadSir.getDefault().register(twinklingRefreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            useSearchApi = true;
            pageNum = 1;
            positionPageNum = 1;
            jobPositions.clear();
            ensureAdapter().setNewData(null);
            loadFirstPage();
        });
        // Load-more comes from the adapter, so this layout handles only the pull-down.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setEnableOverScroll(false);
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Ends the pull animation at once; the list's state then follows from the reload
                // below.
                twinklingRefreshLayout.finishRefreshing();
                isRefresh = true;
                useSearchApi = true;
                pageNum = 1;
                positionPageNum = 1;
                jobPositions.clear();
                ensureAdapter().setNewData(null);
                loadFirstPage();
            }
        });
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0). Any collapse,
        // for example offset -40, turns it off, so dragging down on a collapsed header does not
        // start a refresh.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                twinklingRefreshLayout.setEnableRefresh(true);
            } else {
                twinklingRefreshLayout.setEnableRefresh(false);
            }
        });
    }

    private void setupBanner(EmploymentBannerBean bannerBean) {
        // Only the first successful banner response gets bound.
        if (!isBannerPending) {
            return;
        }
        isBannerPending = false;
        banner.setAdapter(getBannerAdapter());
        banner.setIndicator(new CircleIndicator(appContext));
        // The loop time is in milliseconds, so the slides change every two seconds.
        banner.setIndicatorGravity(1);
        banner.setLoopTime(2000);
        // The data is set after the adapter is attached, then a notify call makes the banner show
        // this response's list.
        getBannerAdapter().setDatas(bannerBean.getBannerList());
        getBannerAdapter().notifyDataSetChanged();
    }

    private void showFilterPop() {
        // Opens EmploymentFilterPop anchored at the filter icon; this popup is separate from the
        // SearchFilterActivity result handled in onActivityResult.
        new XPopup.Builder(appContext)
                .atView(ivFilter)
                .asCustom(new EmploymentFilterPop(appContext))
                .show();
    }

    private void refreshCredit() {
        // When the user is logged out, the voucher text stays as it was.
        if (!AppHelper.isLoggedIn()) {
            return;
        }
        tvPriceCount.setText(formatCreditText("我的培训券 " + UserManager.getInstance().getUserInfo().getV().getCredit()));
    }

    private SpannableStringBuilder formatCreditText(String prefix) {
        // The single round tag shows the credit read from UserManager's cached user info, coloured
        // with themeColor; buildSpannable joins it to the prefix text.
        List tags = new ArrayList<>();
        TagSpanUtils.RoundTagSpan recommendTag = new TagSpanUtils.RoundTagSpan(UserManager.getInstance().getUserInfo().getV().getCredit() + "", -1,
                appContext.getResources().getColor(R.color.themeColor), false);
        tags.add(recommendTag);
        return TagSpanUtils.buildSpannable(appContext, prefix, tags);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_employment;
    }

    @Override
    public EmploymentPresenter createPresenter() {
        // Each call makes a new presenter tied to this view.
        return new EmploymentPresenter(this);
    }

    // 检查是否已入驻微师：已入驻打开小程序工作台，否则打开介绍页面
    private void checkWsbAndOpen() {
        // A quick repeated tap returns here, before the loading view or the request.
        if (AppHelper.isDoubleClick()) {
            return;
        }
        showLoadingView();
        UploadPhoneBean uploadPhoneBean = new UploadPhoneBean();
        // The check is keyed by the logged-in user's phone; the banner tap that leads here has
        // already passed ensureLoggedIn.
        uploadPhoneBean.setPhone(UserManager.getInstance().getUserInfo().getV().getPhone());
        // bindToLifecycle ties the request to the fragment's lifecycle, and the schedulers run it
        // on an IO thread and deliver the result on the main thread.
        RetrofitHelper.getWSBCommonService()
                .checkIsEnterWSB(uploadPhoneBean)
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//在后台线程中执行请求
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) //在主线程中处理结果
                .subscribe(baseResponseBean -> {
                    hideLoadingView();
                    CheckIsEnterWSBRsBean bean = baseResponseBean;
                    // Any code other than 1 counts as not enrolled and opens the introduction page
                    // with the toolbar hidden; code 1 opens the workbench mini program.
                    if (bean.getCode() != 1) {
                        Intent intent = new Intent(appContext, CommonWebActivity.class);
                        intent.putExtra("DATA", "http://web.school-portal.example/mm/wsbH5/home.html?typeSource=1");
                        intent.putExtra("TITLE", "微师介绍");
                        intent.putExtra("IS_SHOW_TOOL", false);
                        startActivity(intent);
                    } else {
                        AppHelper.launchMiniProgramPrimary("pages/workbench/workbench");
                    }
                }, throwable -> {
                    // Failures hide the loading view as well, so it does not stay on screen.
                    hideLoadingView();
                    ToastUtils.showShort("系统错误 稍后再试");
                    throwable.printStackTrace();
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The city has to be read before the first request so that the query carries it, and
        // setupRefresh creates loadService, which the presenter callbacks use.
        loadCityName();
        setupRefresh();
        // The first ensureAdapter call builds the adapter here and then adds its item animation.
        ensureAdapter().openLoadAnimation(new AdapterAnimation());
        loadFirstPage();
    }

    /**
     * 加载顶部 Banner 数据
     */
    private void loadBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        RetrofitHelper.getUserService().getEmploymentBanner(map)
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    // Status 1 binds the banner (the first time only) and updates the voucher text
                    // using the response's userCredit as the prefix; status 0 or any other value
                    // changes nothing, and errors are only logged.
                    switch (baseResponseBean.getS()) {
                        case "0":
                            break;
                        case "1":
                            setupBanner(baseResponseBean.getV());
                            tvPriceCount.setText(formatCreditText("我的培训券 " + baseResponseBean.getV().getUserCredit()));
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    private void openJobDetail(int position) {
        // Adapter positions also count the type-1 and type-2 rows, so the clicked position is
        // turned into an index in a list of jobs only. Example: items [A, 2, B, 2, C] with a click
        // at 4 give positions [A, B, C] and selectPosition 2.
        ArrayList<JobPositionInfo> positions = new ArrayList<>();
        int selectPosition = 0;
        for (int i = 0; i < ensureAdapter().getData().size(); i++) {
            if (ensureAdapter().getData().get(i).getItemType() == 0) {
                positions.add(ensureAdapter().getItem(i).getJobPositionInfo());
            }
        }
        for (int i = 0; i < positions.size(); i++) {
            // Jobs are matched by id: with duplicate ids the first match wins, and the index stays
            // 0 if none match.
            if (ensureAdapter().getItem(position).getJobPositionInfo().getId() == positions.get(i).getId()) {
                selectPosition = i;
                break;
            }
        }
        Intent intent = new Intent(appContext, JobDetailActivity.class);
        // The detail screen gets every loaded job plus the index to start from.
        intent.putExtra("data", positions);
        intent.putExtra("position", selectPosition);
        appContext.startActivity(intent);
    }

    /**
     * 按职位类别查询工作分页列表数据
     */
    private void requestPositionData(boolean nextPage) {
        // Unlike the search, this map goes to the presenter without encryptParams; the coordinates
        // come from PrefsStore.
        Map<String, Object> options = new HashMap<>();
        options.put("pageNum", positionPageNum);
        options.put("pageSize", pageSize);
        options.put("lat", PrefsStore.getInstance().getLocationLat());
        options.put("lng", PrefsStore.getInstance().getLocationLng());
        options.put("postId", postId);
        // A cityId of 0 means no area was picked, so the located or chosen cityName is sent
        // instead.
        if (cityId != 0) {
            options.put("cityId", cityId);
        } else {
            options.put("cityName", cityName);
        }
        if (app.employment.util.AppHelper.isLoggedIn()) {
            options.put("userId", app.employment.util.AppHelper.getUserId());
        }
        presenter.loadJobPositionsWithFlag(options, nextPage);
    }

    /**
     * 布局类型-工作分页列表数据
     *
     * @param list       工作列表
     * @param withHeader 为 true 时第一条数据前不插入类型 2 的条目
     * @return 列表条目
     */
    private List<EmploymentLocalBean> buildLocalItems(List<JobPositionInfo> list, boolean withHeader) {
        // With three jobs and withHeader true this gives [job, 2, job, 2, job]; with false it
        // gives [2, job, 2, job, 2, job]. An empty list gives no items.
        List<EmploymentLocalBean> items = new ArrayList<>();
        for (int i = 0, l = list.size(); i < l; i++) {
            JobPositionInfo item = list.get(i);
            if (withHeader && i == 0) { // 第一条数据前不插入类型 2 的条目
                withHeader = false;
            } else {
                items.add(new EmploymentLocalBean(2));
            }
            items.add(new EmploymentLocalBean(item));
        }
        return items;
    }

    /**
     * 工作搜索查询
     *
     * @param nextPage true: 下一页. false: 刷新.
     */
    private void requestSearchData(boolean nextPage) {
        // The whole map goes through CryptoUtils.encryptParams before the presenter gets it.
        Map<String, Object> options = new HashMap<>();
        options.put("pageNum", pageNum);
        options.put("pageSize", pageSize);
        options.put("searchType", searchType);
        options.put("educationId", educationId);
        options.put("experienceId", experienceId);
        options.put("salaryId", salaryId);
        options.put("credentialsId", credentialsId);
        options.put("industryId", industryId);
        options.put("sizeId", sizeId);
        // Without a chosen category, the search uses the fixed position name 教师.
        if (postId != 0) {
            options.put("postId", postId);
        } else {
            options.put("positionName", "教师");
        }
        if (cityId != 0) {
            options.put("cityId", cityId);
        } else {
            options.put("cityName", cityName);
        }
        // userId is added only for a logged-in user, checked with the employment module's
        // AppHelper.
        if (app.employment.util.AppHelper.isLoggedIn()) {
            options.put("userId", app.employment.util.AppHelper.getUserId());
        }
        presenter.loadJobPositionPage(CryptoUtils.encryptParams(options), nextPage);
    }


    @Override
    public void showMoreJobPositions(JobPositionPage data, boolean withHeader) {
        // Clears any loading or error page before rows are appended.
        loadService.showSuccess();
        jobPositions.addAll(data.getRows());
        // Passing false puts a type-2 item before the first new row too, which separates it from
        // the last row of the previous page.
        ensureAdapter().addData(buildLocalItems(data.getRows(), false));
        // Ends the load-more state so the next scroll to the end can ask again.
        ensureAdapter().loadMoreComplete();
    }

    @Override
    public void showJobPositions(JobPositionPage data, boolean withHeader) {
        // First-page rows go in with no type-2 item above the first job; the LoadSir state is not
        // changed here.
        jobPositions.addAll(data.getRows());
        ensureAdapter().addData(buildLocalItems(data.getRows(), true));
        ensureAdapter().loadMoreComplete();
    }

    @Override
    public void onJobSearchFailed(String errMsg, int errno, boolean shouldPop) {
        // showSuccess runs first so that only one of the pages below ends up shown.
        loadService.showSuccess();
        // shouldPop shows the network error page and stops there, with no fallback request.
        if (shouldPop) {
            loadService.showCallback(NetworkErrorCallback.class);
            return;
        }
        // errno 102 skips the error page; any other code shows ErrorCallback, and the fallback
        // below runs in both cases.
        if (errno != 102) {
            loadService.showCallback(ErrorCallback.class);
        }
        // A type-1 row marks the switch; then page positionPageNum of the category list is
        // requested and load-more is pointed at that API.
        ensureAdapter().addData(new EmploymentLocalBean(1));
        requestPositionData(false);
        useSearchApi = false;
    }

    @Override
    public void onCategoryPositionsFailed(String errMsg, int errno, boolean shouldPop) {
        // jobPositions grows in showJobPositions and showMoreJobPositions and is emptied on
        // pull-to-refresh. While it is empty, the whole page shows EmptyCallback instead of the
        // adapter call.
        if (jobPositions.isEmpty()) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            // When rows are already shown, the failure instead puts load-more into its end state.
            ensureAdapter().loadMoreEnd();
        }
    }

    private BannerImageAdapter getBannerAdapter() {
        if (bannerAdapter == null) {
            // Built once; each image URL is a fixed host followed by imgurl, drawn with corner
            // radius 4.
            bannerAdapter = new BannerImageAdapter<EmploymentBannerBean.BannerListBean>(null) {
                @Override
                public void onBindView(BannerImageHolder holder, EmploymentBannerBean.BannerListBean bannerBean, int position, int size) {
                    AppHelper.loadImageRadius(appContext, holder.imageView, "http://img.school-portal.example/" + bannerBean.getImgurl(), 4);
                }
            };
            bannerAdapter.setOnBannerListener((OnBannerListener<EmploymentBannerBean.BannerListBean>) (bannerBean, position) -> {
                // Every banner tap needs login; if ensureLoggedIn returns false, nothing opens.
                if (!AppHelper.ensureLoggedIn(appContext)) {
                    return;
                }
                // Types other than 1, 2 and 3 do nothing.
                switch (bannerBean.getType()) {
                    case 3: // 我的简历
                        startActivity(new Intent(appContext, PersonalResumeActivity.class));
                        break;
                    case 1: // 网页
                        Intent intent = new Intent(appContext, CommonWebActivity.class);
                        intent.putExtra("DATA", bannerBean.getUrl());
                        intent.putExtra("TITLE", bannerBean.getName());
                        startActivity(intent);
                        break;
                    case 2: // 小程序
                        // Type 2 branches on the banner name: a name containing 微师入驻 runs the
                        // enrollment check, and any other opens the secondary mini program.
                        if (bannerBean.getName().contains("微师入驻")) {
                            checkWsbAndOpen();
                        } else {
                            AppHelper.launchMiniProgramSecondary("pages/home/index/page");
                        }
                        break;
                }
            });
        }
        return bannerAdapter;
    }

    @OnClick({R.id.tv_promotion, R.id.tv_hope, R.id.tv_group,
            R.id.tv_job,
            R.id.rtv_sign, R.id.rtv_search,
            R.id.ll_filter, R.id.ll_position, R.id.ll_area,
            R.id.iv_mapping, R.id.iv_filter, R.id.iv_recruitment})
    public void onClick(View view) {
        // Each of the twelve ids in the @OnClick list has a case here; ll_area, ll_position and
        // ll_filter use startActivityForResult so that their picks come back to onActivityResult.
        switch (view.getId()) {
            case R.id.tv_promotion:// 跳转到选课页
                // Posts SKIP_TO_CHOICE_COURSE on the event bus instead of starting an activity.
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));
                break;
            case R.id.tv_hope:// 我想去
                startActivity(new Intent(appContext, IntenttionListActivity.class));
                break;
            case R.id.tv_group:// 社区
                startActivity(new Intent(appContext, CommunityActivity.class));
                break;
            case R.id.rtv_sign:// 积分中心
                startActivity(new Intent(appContext, CreditCenterActivity.class).putExtra("TYPE", 1));
                break;
            case R.id.tv_job:// 兼职
                startActivity(new Intent(appContext, TeacherPartTimeJobActivity.class));
                break;
            case R.id.rtv_search:// 搜索
                startActivity(new Intent(appContext, JobSearchActivity.class));
                break;
            case R.id.ll_area:// 选择地区
                startActivityForResult(new Intent(appContext, LocationChooseActivity.class), REQUEST_AREA);
                break;
            case R.id.ll_position:// 选择职位类别
                startActivityForResult(new Intent(appContext, PositionTypeActivity.class), REQUEST_POSITION);
                break;
            case R.id.ll_filter:// 工作筛选
                // The current selection goes out under selectTagList, the same key that
                // onActivityResult reads back.
                startActivityForResult(new Intent(appContext, SearchFilterActivity.class)
                        .putExtra("filterType", 1)
                        .putExtra("selectTagList", (Serializable) selectedTags), REQUEST_FILTER);
                break;
            case R.id.iv_mapping:
                // Starts the same reload as a pull-down, through the refresh listener.
                twinklingRefreshLayout.startRefresh();
                break;
            case R.id.iv_filter:// 筛选弹窗
                showFilterPop();
                break;
            case R.id.iv_recruitment:// 加急招聘
                startActivity(new Intent(appContext, UrgentEmploymentActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing. Any RESULT_OK reaches the refresh at the end, even one
        // with an unknown request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FILTER:
                    if (data != null) {
                        List<SearchFilterTag> searchFilterTag = (List<SearchFilterTag>) data.getSerializableExtra("selectTagList");
                        // All six ids go to 0 first, so a filter removed in the filter screen is
                        // cleared; when several tags share a superId, the last one wins.
                        educationId = experienceId = salaryId = credentialsId = industryId = sizeId = 0;
                        if (searchFilterTag != null && !searchFilterTag.isEmpty()) {
                            // Tags with an unknown superId are ignored. Ids whose tag is absent
                            // from the result stay 0.
                            for (SearchFilterTag filterTag : searchFilterTag) {
                                switch (filterTag.getSuperId()) {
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
                        // The filter label turns blue for any returned result, even an empty one.
                        tvFilter.setTextColor(getResources().getColor(R.color.app_main_blue));
                        selectedTags.clear();
                        selectedTags = searchFilterTag;
                    }
                    break;
                case REQUEST_POSITION:
                    if (data != null) {
                        PositionListBean.ListBean.ListBeanX position = (PositionListBean.ListBean.ListBeanX) data.getSerializableExtra("selectPosition");
                        // A chosen category makes the search send postId instead of 教师.
                        postId = position.getPositionId();
                        tvPosition.setText(position.getPositionName());
                    }
                    break;
                case REQUEST_AREA:
                    if (data != null) {
                        cityName = data.getStringExtra("cityName");
                        // A missing cityId gives 0, so the requests fall back to cityName.
                        cityId = data.getIntExtra("cityId", 0);
                        tvArea.setText(cityName);
                    }
                    break;
            }
            // Restarting the refresh resets both page counters and reloads with the new criteria.
            twinklingRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onEventBus(EventMessage message) {
        // Only UPDATE_USER_INFO is handled; other actions are ignored.
        switch (message.getAction()) {
            case "UPDATE_USER_INFO":
                refreshCredit();
                break;
        }
    }
}
