/*
 * Shows one course's details: a course bean, either handed in through the intent or fetched by id,
 * fills the header views, builds three tab fragments, and starts the package-book and
 * comment-state requests. The text of the buy button is the screen's only purchase state.
 * bindCourseInfo, the network callbacks, onActivityResult and event-bus messages each overwrite it
 * with one of three labels ("exchange now", "comment now", "study now"), and a buy tap dispatches
 * by comparing that text. An exchange normally goes through tryExchange, which checks the user's
 * credit against the course price before a popup can call requestExchange. The network calls
 * report failures only by printing the stack trace, except the exchange request, which also shows
 * toasts.
 */
package com.aldelia.eduol.feature.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.common.CourseBean;
import com.aldelia.eduol.data.local.common.PackageBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.user.CreditCenterActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;

import com.gyf.barlibrary.ImmersionBar;
import app.course.ui.TabPagerAdapter;
import app.course.fragment.CourseDetailFragment;
import app.util.AnimationUtils;
import app.util.EventBusUtils;
import app.util.AppHelper;
import app.util.UserManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.XPopup;

/**
 * 课程详情页
 */

public class CourseDetailsActivity extends BaseActivity {

    /**
     * These public view fields are filled from the layout by CourseDetailsActivity_ViewBinding.
     * They are null before binding and again after unbind.
     */
    @BindView(R.id.tv_major_name)
    public TextView tvMajorName;
    @BindView(R.id.tv_city_name)
    public TextView tvCityName;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_course_details_back)
    public ImageView ivCourseDetailsBack;
    @BindView(R.id.iv_get_credit)
    public ImageView ivGetCredit;
    @BindView(R.id.iv_course_details_share)
    public ImageView ivCourseDetailsShare;
    @BindView(R.id.vp_course_details)
    public ViewPager vpCourseDetails;
    @BindView(R.id.tv_buy)
    public TextView tvBuy;
    @BindView(R.id.tl_course_details)
    public SlidingTabLayout tlCourseDetails;
    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_credit)
    public TextView tvCredit;
    @BindView(R.id.tv_exchange_count)
    public TextView tvExchangeCount;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    @BindView(R.id.ll_exchange_course)
    public LinearLayout llExchangeCourse;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.tv_book_1)
    public TextView tvBook1;
    @BindView(R.id.tv_book_2)
    public TextView tvBook2;
    @BindView(R.id.tv_book_3)
    public TextView tvBook3;

    /**
     * setupViewPager appends to titles and fragments in the same order, so entry i of titles
     * belongs with entry i of fragments.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    /**
     * Null until initData reads the "DATA" extra or loadCourse succeeds. Several methods below
     * dereference it without a check, so they rely on one of those paths having run.
     */
    public CourseBean course;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Needs course to be set. After filling the header it starts the credit-icon animation, builds
     * the tabs and requests the package books. Each call appends three more entries to titles and
     * fragments.
     */
    private void bindCourseInfo() {
        AppHelper.loadImageDefault(activityContext, "http://cdn.example/" + course.getPicUrl(), ivCover);
        tvTitle.setText(course.getItemsName());
        // The package name comes from the user's current major, not from the course.
        tvMajorName.setText(UserManager.getInstance().getMajor().getName() + "教资通关套餐");
        tvCredit.setText(String.valueOf(course.getCreditPrice()));
        tvExchangeCount.setText("已有" + course.getNumber() + "人已兑换");
        tvDate.setText(course.getKeshi() + "课时");

        // Each teacher nickname is followed by two spaces, so teachers A and B give "A  B  ". With
        // a null or empty list, the view keeps its layout text.
        if (course.getTeachers() != null && !course.getTeachers().isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (CourseBean.TeachersBean teachersBean : course.getTeachers()) {
                builder.append(teachersBean.getNickName()).append("  ");
            }
            tvTeacherName.setText(builder.toString());
        }

        // An exchanged course starts at the comment label. loadCommentState may later raise it to
        // the study label.
        if (course.isExchangeState()) {
            tvBuy.setText("立即评价");
        } else {
            tvBuy.setText("立即兑换");
        }
        startCreditAnimation();
        setupViewPager();
        loadPackage();
    }

    @Override
    public void initData(Bundle bundle) {
        // Makes the status bar transparent with non-dark font (false) before the data is loaded.
        setImmersiveBar(false);
        initData();
    }

    /**
     * 设置状态栏
     */
    private void setImmersiveBar(boolean isNight) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(isNight)
                .init();
    }

    /**
     * A course passed in "DATA" is drawn at once; otherwise it is fetched by id first. In both
     * paths loadCommentState runs after bindCourseInfo, so its async result can only upgrade the
     * label already set.
     */
    private void initData() {
        //从列表过来的课程信息,直接绘制UI
        course = (CourseBean) getIntent().getSerializableExtra("DATA");
        if (course == null) {
            loadCourse();
        } else {
            bindCourseInfo();
            loadCommentState();
        }
    }

    /**
     * 获取课程信息
     */
    private void loadCourse() {

        // If the extras are absent, the course and province ids fall back to -1 and the request is
        // still sent.
        RetrofitHelper.getCourseService().getCourseById(
                getIntent().getIntExtra("COURSE_ID", -1), getIntent().getIntExtra("PROVINCE_ID", -1))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseDetailsRsBean -> {
                    // Only status "1" binds the course. Any other status leaves course null and
                    // the views at their layout defaults.
                    switch (courseDetailsRsBean.getS()) {
                        case "1":
                            course = courseDetailsRsBean.getV();
                            bindCourseInfo();
                            loadCommentState();
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 获取套餐教材信息，显示书名
     */
    private void loadPackage() {
        // The books come from the user's package for the current major, whatever course is shown.
        RetrofitHelper.getUserService().getPackage(
                UserManager.getInstance().getMajor().getId(), UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookRsBean -> {
                    // Any status other than "1" leaves the three book views unchanged.
                    switch (bookRsBean.getS()) {
                        case "1":
                            showBookTitles(bookRsBean.getV().getPackageX().getAioBookList());
                            break;
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * 积分图标动画
     */
    private void startCreditAnimation() {
        AnimationUtils.rotateY(ivGetCredit, 2000L);
    }

    /**
     * 配置 viewpager 和 tablayout
     */
    private void setupViewPager() {

        titles.add("课程详情");
        titles.add("试听列表");
        titles.add("学员评价");


        // Every fragment gets the same course bean. This order must match the titles above: tab 0
        // is details, tab 1 the audition list, tab 2 the reviews.
        fragments.add(new CourseDetailFragment().newInstance(course));
        fragments.add(new CourseAuditionFragment().newInstance(course));
        fragments.add(new CourseCommentFragment().newInstance(course));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpCourseDetails.setAdapter(pagerAdapter);
        tlCourseDetails.setTabTextSize(16, 14);
        tlCourseDetails.setViewPager(vpCourseDetails);
    }

    /**
     * Needs a logged-in user. It compares the cached credit balance with the course's credit
     * price. For example, a balance of 50 against a price of 50 passes and opens popup type 1,
     * whose confirm starts the exchange. A balance of 49 opens type 2, whose confirm opens the
     * credit center instead.
     */
    private void tryExchange() {
        try {
            if (AppHelper.ensureLoggedIn(this)) {
                if (UserManager.getInstance().getUserInfo().getV().getCredit() >= course.getCreditPrice()) {
                    new XPopup.Builder(this)
                            .asCustom(new ExchangePop(this,
                                    String.valueOf(course.getCreditPrice()), 1,
                                    new ExchangePop.ExchangeListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Confirm taps flagged by AppHelper.isDoubleClick
                                            // return before any request is sent.
                                            if (AppHelper.isDoubleClick())
                                                return;
                                            startExchange(CourseDetailsActivity.this);
                                        }
                                    }))
                            .show();
                } else {
                    new XPopup.Builder(this)
                            .asCustom(new ExchangePop(this,
                                    String.valueOf(course.getCreditPrice()), 2,
                                    new ExchangePop.ExchangeListener() {
                                        @Override
                                        public void onConfirm() {
                                            startActivity(new Intent(CourseDetailsActivity.this, CreditCenterActivity.class));
                                        }
                                    }))
                            .show();
                }
            }
        } catch (Exception e) {
            // An exception thrown while reading the user or course, or while building the popup,
            // is printed and swallowed, so the tap then has no visible effect.
            e.printStackTrace();
        }
    }

    /**
     * The popup is keyed by the course item id, so course must already be loaded.
     */
    private void showCommentPop() {
        new XPopup.Builder(activityContext)
                .asCustom(new CourseCommentPop(activityContext, course.getItemsId()))
                .show();
    }

    /**
     * Static entry point used by the confirm listener in tryExchange. It only forwards to the
     * private requestExchange.
     */
    public static void startExchange(CourseDetailsActivity activity) {
        activity.requestExchange();
    }

    private void requestExchange() {

        // Sends the user id, the default city id as a string, the course item id and the major id,
        // with the fixed value "3".
        RetrofitHelper.getCourseService()
                .exchangeCourse(UserManager.getInstance().getUserId(),
                        String.valueOf(UserManager.getInstance().getDefaultCity().getId()),
                        course.getItemsId(),
                        UserManager.getInstance().getMajor().getId(),
                        "3")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonNoDataRsBean -> {
                    switch (commonNoDataRsBean.getS()) {
                        case "1":
                            // On success the label switches to "comment now" and the adapter is
                            // refreshed. The bean's own exchange flag is not updated here, so
                            // loadCommentState keeps reading the value from when the course was
                            // loaded.
                            tvBuy.setText("立即评价");
                            pagerAdapter.notifyDataSetChanged();
                            // Tells other listeners that the exchange succeeded; flashLogin is
                            // then called with "LOGIN_STATE".
                            EventBusUtils.postEvent(new EventMessage("EXCHANGE_COURSE_SUCESS", null));
                            AppHelper.flashLogin(this, "LOGIN_STATE");
                            break;
                    }
                    // The server message is shown for every status, success or not.
                    ToastUtils.showShort(commonNoDataRsBean.getMsg());
                }, throwable -> {
                    // A transport or parsing error shows a fixed failure toast instead of a server
                    // message.
                    ToastUtils.showShort("课程兑换失败");
                    throwable.printStackTrace();
                });
    }

    /**
     * 显示前三本书的书名
     */
    private void showBookTitles(List<PackageBean.BookListBean> list) {
        // A null or empty list changes nothing. Only the first three names are shown, each wrapped
        // in 《》. With two books, tvBook1 and tvBook2 are set and tvBook3 keeps its previous text.
        if (list == null || list.isEmpty())
            return;
        if (list.size() > 0) {
            tvBook1.setText("《" + list.get(0).getName() + "》");
        }
        if (list.size() > 1) {
            tvBook2.setText("《" + list.get(1).getName() + "》");
        }
        if (list.size() > 2) {
            tvBook3.setText("《" + list.get(2).getName() + "》");
        }
    }

    /**
     * 查询评价状态，已兑换且已评价时显示立即学习
     */
    public void loadCommentState() {

        RetrofitHelper.getCourseService()
                .getCourseComment(UserManager.getInstance().getUserId(), 3, course.getItemsId(), 1, 10)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(courseCommentRsBean -> {
                    switch (courseCommentRsBean.getS()) {
                        case "1":
                            boolean isComment = courseCommentRsBean.getV().isCommentState();
                            // The study label is set only when the user has commented and the bean
                            // marks the course as exchanged. Otherwise the label set by
                            // bindCourseInfo stays.
                            if (isComment && course.isExchangeState()) {
                                tvBuy.setText("立即学习");
                            }
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request/result pair with a true "isSuccess" extra sets the comment
        // label. Any other result is ignored.
        if (requestCode == 1 && resultCode == 2 && data != null && data.getBooleanExtra("isSuccess", false)) {
            tvBuy.setText("立即评价");
        }
    }

    @Override
    public void onEventBus(EventMessage event) {
        // COMMENT_SUCCESS moves the label to "study now". TO_EXCHANGE_COURSE calls requestExchange
        // directly, without the login and credit checks in tryExchange. Other actions are ignored.
        switch (event.getAction()) {
            case "COMMENT_SUCCESS":
                tvBuy.setText("立即学习");
                break;
            case "TO_EXCHANGE_COURSE":
                requestExchange();
                break;
        }
    }

    @OnClick({R.id.tv_service, R.id.iv_course_details_back, R.id.iv_course_details_share, R.id.tv_buy,
            R.id.iv_dismiss, R.id.rl_root, R.id.ll_get_credit, R.id.ll_vip, R.id.tv_vip
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service://客户服务
                AppHelper.openServiceWeb(activityContext);
                break;
            case R.id.iv_course_details_back:
                finish();
                break;
            case R.id.iv_course_details_share:
                // Sharing is skipped when the course is not loaded or has no name.
                if (course != null && course.getItemsName() != null) {
                    AppHelper.shareBean(this, AppHelper.buildShareBean(
                            0,
                            "pages/course/course/course",
                            "全国自考" + course.getItemsName() + "限时免费领",
                            ""
                    ));
                }
                break;
            case R.id.iv_dismiss:
                // Hides the rlRoot banner. A tap on the banner itself opens the province page
                // instead.
                rlRoot.setVisibility(View.GONE);
                break;
            case R.id.rl_root:
                AppHelper.launchProvincePage();
                break;
            case R.id.ll_vip:
            case R.id.tv_vip:
                AppHelper.openVipPage(activityContext);
                break;
            case R.id.ll_get_credit:
                // The credit center opens only after ensureLoggedIn passes.
                if (!AppHelper.ensureLoggedIn(activityContext)) {
                    return;
                }
                startActivity(new Intent(this, CreditCenterActivity.class));
                break;

            case R.id.tv_buy:
                if (!AppHelper.ensureLoggedIn(this)) {
                    return;
                }
                // The label text is the state. Each case string must match exactly what the code
                // above writes, or the tap matches no case and does nothing.
                String text = tvBuy.getText().toString();
                switch (text) {
                    case "立即学习":
                        // The event is posted first, and then this screen closes.
                        EventBusUtils.postEvent(new EventMessage("SKIP_TO_MY_COURSE"));
                        finish();
                        break;
                    case "立即评价":
                        showCommentPop();
                        break;
                    case "立即兑换":
                        tryExchange();
                        break;
                }
                break;

        }

    }

}
