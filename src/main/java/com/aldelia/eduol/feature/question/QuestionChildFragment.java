/*
 * Shows one course's question tab: a banner carousel, a pull-to-refresh list of chapters, and
 * shortcut buttons that open practice, record, report and group screens. The course id comes in
 * through newInstance and is read back from the arguments in initData. It is then sent with the
 * chapter, daily-test and report requests. On the first lazy load while visible, the fragment
 * fetches banners and starts a refresh, whose listener reloads the chapters; event-bus messages
 * can reload chapters or refresh again. Before ExaminationActivity is launched, the fetched topics
 * are stored in UserManager and AppConstants.nextDoTypeId is set, so both are global state written
 * just ahead of the launch.
 */
package com.aldelia.eduol.feature.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.counsel.BannerRsBean;
import com.aldelia.eduol.data.model.question.ChapterRsBean;
import com.aldelia.eduol.data.model.question.TopicRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.course.ui.RefreshCallback;
import app.base.BaseFragment;
import app.feature.question.adapter.ChapterAdapter;
import app.util.AppHelper;
import app.util.UserManager;

import app.config.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionChildFragment extends BaseFragment {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_one_day_test)
    public TextView tvOneDayTest;
    @BindView(R.id.tv_simulation)
    public TextView tvSimulation;
    @BindView(R.id.tv_year_ago)
    public TextView tvYearAgo;
    @BindView(R.id.tv_wrong)
    public TextView tvWrong;
    @BindView(R.id.rtl)
    public TwinklingRefreshLayout trl;
    @BindView(R.id.fl_record)
    public FrameLayout flRecord;
    @BindView(R.id.fl_report)
    public FrameLayout flReport;
    @BindView(R.id.fl_collection)
    public FrameLayout flCollection;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_live)
    public LinearLayout llLive;
    @BindView(R.id.ll_add_group)
    public LinearLayout llAddGroup;

    /**
     * Both adapters are created lazily by getBannerAdapter and getChapterAdapter and stay null
     * until first use, so code should go through the getters rather than read these fields.
     */
    public BannerImageAdapter bannerAdapter;
    public ChapterAdapter chapterAdapter;

    /**
     * Course id used by every request here; it is 0 until newInstance or initData sets it.
     */
    public int courseId;
    public RefreshCallback refreshCallback;

    /**
     * courseId is set on the instance and kept in the arguments so it survives recreation.
     * getChapter receives it as a string, while
     * getOneDayTest and StudyReportActivity receive it as an int.
     */
    public static QuestionChildFragment newInstance(int courseId) {
        QuestionChildFragment fragment = new QuestionChildFragment();
        fragment.courseId = courseId;
        Bundle args = new Bundle();
        args.putInt("COURSE_ID", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_question_child;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fallback is the field's current value, so a fragment rebuilt by the system, where
        // the field starts at 0, still gets its course from the arguments. The refresh listener is
        // installed here, before onLazyLoad calls trl.startRefresh.
        if (getArguments() != null) courseId = getArguments().getInt("COURSE_ID", courseId);
        initRefreshLayout();
    }

    private void loadBanners() {
        RetrofitHelper.getQuestionService().getQuestionBanner()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // A null or empty banner list leaves the banner as it was; a failed request is
                    // only printed.
                    if (rsBean.getV() != null && !rsBean.getV().isEmpty()) {
                        showBanners(rsBean.getV());
                    }
                }, Throwable::printStackTrace);
    }

    private void showBanners(List<BannerRsBean.VBean> datas) {
        // Adapter, indicator and gravity are applied again on each load, but the same adapter
        // instance is reused and only receives the new list.
        banner.setAdapter(getBannerAdapter());
        banner.setIndicator(new CircleIndicator(appContext));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        getBannerAdapter().setDatas(datas);
        getBannerAdapter().notifyDataSetChanged();
    }

    private BannerImageAdapter getBannerAdapter() {
        if (bannerAdapter == null) {
            (bannerAdapter = new BannerImageAdapter<BannerRsBean.VBean>(null) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerRsBean.VBean data, int position, int size) {
                    AppHelper.loadImageRadius(appContext, holder.imageView, "http://cdn.example/" + data.getImgurl(), 4);
                }
            }).setOnBannerListener((data, position) -> {
                // Clicks need a login; position 0 opens the VIP page, position 1 opens the credit
                // center, and any other position does nothing.
                if (!AppHelper.ensureLoggedIn(appContext)) return;
                switch (position) {
                    case 0:
                        AppHelper.openVipPage(appContext);
                        break;
                    case 1:
                        startActivity(new Intent(appContext, CreditCenterActivity.class));
                        break;
                }
            });
        }
        return bannerAdapter;
    }

    private void loadChapters() {
        // The user id and the course id, sent as a string, select the chapters; only the first
        // element of the response list supplies them to the adapter.
        RetrofitHelper.getQuestionService().getChapter(UserManager.getInstance().getUserId(), String.valueOf(courseId))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // The spinner is stopped on success and on error alike, whether it was started
                    // by trl.startRefresh or by a user pull.
                    trl.finishRefreshing();
                    getChapterAdapter().setNewData(rsBean.getV().get(0).getChapters());
                }, ex -> {
                    trl.finishRefreshing();
                    ex.printStackTrace();
                });
    }

    private ChapterAdapter getChapterAdapter() {
        if (chapterAdapter == null) {
            // Runs once: it sets a vertical layout, a fixed size, and nested scrolling off so the
            // list scrolls with its parent, then binds one adapter that is reused afterward.
            LinearLayoutManager layoutManager = new LinearLayoutManager(appContext, RecyclerView.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            chapterAdapter = new ChapterAdapter(null);
            chapterAdapter.bindToRecyclerView(rv);
            chapterAdapter.setOnItemClickListener((adapter, view, position) -> {
                // A tap needs a login, then starts the exam for the chapter at that position.
                if (!AppHelper.ensureLoggedIn(appContext)) return;
                startChapterExam(chapterAdapter.getItem(position));
            });
        }
        return chapterAdapter;
    }

    private void initRefreshLayout() {
        // Load-more is turned off, so a pull only triggers refreshData.
        trl.setEnableLoadmore(false);
        trl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Only chapters reload here; banners are fetched once, in onLazyLoad.
     */
    public void refreshData() {
        loadChapters();
    }

    /**
     * Stays true until the first lazy load that happens while visible, so banners and the
     * automatic refresh run once per instance.
     */
    public boolean needsLoad = true;

    @Override
    public void onLazyLoad() {
        if (userVisible && needsLoad) {
            loadBanners();
            // startRefresh fires the refresh listener set in initRefreshLayout, so chapters load
            // through refreshData.
            trl.startRefresh();
            needsLoad = false;
        }
    }

    @Override
    public void onEventBus(EventMessage message) {
        // POST_PAPER_SUCCESS reloads chapters only while this tab is visible. LOGIN_STATE
        // refreshes through the refresh layout. ORDER_LIVE swaps the order icon inside llLive for
        // its success icon. Any other action is ignored.
        switch (message.getAction()) {
            case "POST_PAPER_SUCCESS":
                if (userVisible) loadChapters();
                break;
            case "LOGIN_STATE":
                trl.startRefresh();
                break;
            case "ORDER_LIVE":
                llLive.findViewById(R.id.iv_order).setVisibility(View.GONE);
                llLive.findViewById(R.id.iv_order_success).setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.tv_one_day_test, R.id.tv_simulation, R.id.tv_year_ago, R.id.tv_wrong, R.id.fl_record, R.id.fl_report, R.id.fl_collection, R.id.ll_add_group})
    public void onViewClicked(View view) {
        // Each button first needs a login, and a quick repeat tap is dropped by isDoubleClick
        // before any screen opens.
        if (!AppHelper.ensureLoggedIn(getActivity())) return;
        if (AppHelper.isDoubleClick()) return;
        switch (view.getId()) {
            //每日一测
            case R.id.tv_one_day_test:
                loadOneDayTest();
                break;
            case R.id.tv_simulation:
                // nextDoTypeId is global state set before the activity starts: "1" with TYPE 4, "4"
                // with TYPE 5. Wrong, record and collection leave its previous value in place.
                AppConstants.nextDoTypeId = "1";
                startActivity(new Intent(getActivity(), QuestionAboutActivity.class)
                        .putExtra("TYPE", 4));
                break;
            case R.id.tv_year_ago:
                AppConstants.nextDoTypeId = "4";
                startActivity(new Intent(getActivity(), QuestionAboutActivity.class)
                        .putExtra("TYPE", 5));
                break;
            case R.id.tv_wrong:
                startActivity(new Intent(getActivity(), QuestionAboutActivity.class)
                        .putExtra("TYPE", 2));
                break;
            case R.id.fl_record:
                startActivity(new Intent(getActivity(), QuestionAboutActivity.class)
                        .putExtra("TYPE", 3));
                break;
            case R.id.fl_report:
                // The report screen receives the course id as an int extra rather than through
                // nextDoTypeId.
                startActivity(new Intent(getActivity(), StudyReportActivity.class)
                        .putExtra("COURSE_ID", courseId));
                break;
            case R.id.fl_collection:
                startActivity(new Intent(getActivity(), QuestionAboutActivity.class)
                        .putExtra("TYPE", 1));
                break;
            case R.id.ll_add_group:
                // Records an event before handing off to the group jump.
                trackEvent("weChat_communication_group");
                AppHelper.launchWechatJumpThird();
                break;
        }
    }

    /**
     * 开始章节考试
     */
    public void startChapterExam(ChapterRsBean.VBean.ChaptersBean bean) {
        // A chapter with no id/type pairs, or with none whose type is 1 or 5, shows a toast and
        // stops without making a request.
        if (bean.getQuestionIdTypes().length == 0) {
            ToastUtils.showShort("当前试卷暂无试题信息");
            return;
        }
        String ids = "";
        // Each pair is [question id, type]. For example, {{11,1},{12,3},{13,5}} builds "11,13,"
        // and the substring below trims it to "11,13".
        for (int[] idType : bean.getQuestionIdTypes())
            if (idType[1] == 1 || idType[1] == 5)
                ids += idType[0] + ",";
        if (ids.isEmpty()) {
            ToastUtils.showShort("当前试卷暂无试题信息");
            return;
        }
        ids = ids.substring(0, ids.length() - 1);
        // The loading view shown here is hidden in both the success and the error branch.
        showLoadingWithText("正在出题...");
        RetrofitHelper.getQuestionService().getTopicList(ids)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    hideLoadingView();
                    // A chapter exam sets nextDoTypeId to "1", stores the topics in UserManager
                    // before the launch, and passes the chapter id, an answer time of "120" as a
                    // string, and non-examination mode.
                    AppConstants.nextDoTypeId = "1";
                    Intent intent = new Intent(appContext, ExaminationActivity.class);
                    UserManager.getInstance().setCurrentTopics(rsBean);
                    intent.putExtra("IS_FROM_CHAPTER", true)
                            .putExtra("CHAPTER_ID", bean.getId())
                            .putExtra("ANSWER_TIME", "120")
                            .putExtra("IS_EXAMINATION", false);
                    startActivity(intent);
                }, ex -> {
                    hideLoadingView();
                    ex.printStackTrace();
                });
    }

    /**
     * 每日一测
     */
    private void loadOneDayTest() {
        showLoadingWithText("试题加载中...");
        RetrofitHelper.getQuestionService().getOneDayTest(courseId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    hideLoadingView();
                    // Only status "1" opens the test; "0" and any other status show the same
                    // toast.
                    switch (rsBean.getS()) {
                        case "1":
                            // The daily list is copied into a new TopicRsBean together with its
                            // practice set id, because that is the type the chapter exam stores
                            // directly in UserManager.
                            TopicRsBean topicRsBean = new TopicRsBean();
                            List<TopicRsBean.VBean> topicRsBeans = new ArrayList<>();
                            topicRsBeans.addAll(rsBean.getV().getList());
                            topicRsBean.setV(topicRsBeans);
                            //每日一测
                            topicRsBean.setDailyPracticeSetId(rsBean.getV().getDailyPracticeSetId());
                            // "2" marks the daily test in nextDoTypeId, where the chapter exam uses
                            // "1".
                            AppConstants.nextDoTypeId = "2";
                            Intent intent = new Intent(appContext, ExaminationActivity.class);
                            UserManager.getInstance().setCurrentTopics(topicRsBean);
                            // The daily test runs in examination mode with an answer time of "15",
                            // against "120" for a chapter.
                            intent.putExtra("IS_FROM_ONE_DAY_TEST", true)
                                    .putExtra("IS_EXAMINATION", true)
                                    .putExtra("ANSWER_TIME", "15");
                            startActivity(intent);
                            break;
                        case "0":
                        default:
                            ToastUtils.showShort("暂无试题");
                            break;
                    }
                }, ex -> {
                    // A failed request shows the same toast as an empty result.
                    hideLoadingView();
                    ToastUtils.showShort("暂无试题");
                    ex.printStackTrace();
                });
    }
}
