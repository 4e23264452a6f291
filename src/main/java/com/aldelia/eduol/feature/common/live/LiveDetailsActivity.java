/*
 * Shows one live lesson's details screen. It reads a LiveInfoLocalBean from the intent, requests
 * the details plus a first page of review videos, and fills in the title, date, countdown,
 * teacher, follow and subscribe state, booking count and main action button. The review list is a
 * two-column grid whose load-more callback increments page, clears isFirstPage and calls
 * loadReviews again, so those two fields are state shared by the adapter and the request. details
 * stays null until the first successful response, and the click handlers that need it return early
 * until then.
 */
package com.aldelia.eduol.feature.common.live;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.model.user.LiveDetailsRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.widget.CustomToolBar;
import com.ruffian.library.RTextView;

import app.course.ui.live.list.LiveDetailsAdapter;
import app.util.AppHelper;
import app.util.TagSpanUtils;
import app.widget.AdapterAnimation;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * activityContext, bindToLifecycle(), getStatusLayoutManager() and setCustomStatusView() are
 * inherited from BaseActivity; both the network and timer streams here are composed with
 * bindToLifecycle().
 */
public class LiveDetailsActivity extends BaseActivity {

    /**
     * These view fields are assigned by LiveDetailsActivity_ViewBinding and set back to null by
     * its unbind().
     */
    @BindView(R.id.toolbar)
    public CustomToolBar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.rtv_hours)
    public RTextView rtvHours;
    @BindView(R.id.rtv_minutes)
    public RTextView rtvMinutes;
    @BindView(R.id.rtv_seconds)
    public RTextView rtvSeconds;
    @BindView(R.id.iv_teacher_pic)
    public ImageView ivTeacherPic;
    @BindView(R.id.tv_teacher_name)
    public TextView tvTeacherName;
    @BindView(R.id.rtv_attention)
    public RTextView rtvAttention;
    @BindView(R.id.rtv_subscribe)
    public RTextView rtvSubscribe;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.rtv_attention_official)
    public RTextView rtvAttentionOfficial;
    @BindView(R.id.tv_order_count)
    public TextView tvOrderCount;
    @BindView(R.id.iv_btn_order)
    public ImageView ivBtnOrder;
    @BindView(R.id.rv_review)
    public RecyclerView rvReview;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;

    /**
     * Arrives as the serializable "DATA" extra; its id and teacherId key every request, and it is
     * what handleOrder passes to the live room and replay player.
     */
    public LiveInfoLocalBean liveInfo;
    /**
     * Set by showDetails from the first-page response and read by every click handler; null before
     * that.
     */
    public LiveDetailsRsBean.VBean.DetailsBean details;

    /**
     * Created lazily by getReviewAdapter(), so code reaches it through that method rather than
     * reading the field directly.
     */
    public LiveDetailsAdapter reviewAdapter;
    /**
     * 1-based page for the next request; load-more increments it, and a failed later page
     * decrements it again so a retry asks for the same page.
     */
    public int page = 1;
    /**
     * True only until the first load-more; it decides whether a status "1" response rebuilds the
     * screen or appends reviews.
     */
    public boolean isFirstPage = true;


    /**
     * Calls the shared like/follow helper with 6 and the teacher id; the helper decides which
     * callback runs. onAction restyles the button as followed (gray, 已关注, followed icon), and
     * onCancel restores the theme-colored 关注 look.
     */
    private void toggleFollow() {
        if (details == null) return;
        AppHelper.likeAndAttention(activityContext, details.getTeacherId(),
                6, new AppHelper.CancelableActionCallback() {
                    @Override
                    public void onAction() {
                        // 已关注
                        rtvAttention.setBorderColorNormal(activityContext.getResources().getColor(R.color.location_gray));
                        rtvAttention.setTextColorNormal(activityContext.getResources().getColor(R.color.location_gray));
                        rtvAttention.setText("已关注");
                        Drawable drawable = AppHelper.getDrawableBounds(activityContext, R.mipmap.icon_live_details_follwed);
                        rtvAttention.setCompoundDrawables(drawable, null, null, null);
                    }

                    @Override
                    public void onCancel() {
                        // 关注
                        rtvAttention.setBorderColorNormal(activityContext.getResources().getColor(R.color.themeColor));
                        rtvAttention.setTextColorNormal(activityContext.getResources().getColor(R.color.themeColor));
                        rtvAttention.setText("关注");
                        Drawable drawable = AppHelper.getDrawableBounds(activityContext, R.mipmap.icon_live_details_attention);
                        rtvAttention.setCompoundDrawables(drawable, null, null, null);
                    }
                });
    }

    /**
     * getTimestamp() is treated as milliseconds remaining and cut to whole seconds. interval emits
     * 0, 1, 2… once a second starting immediately, and take keeps totalSeconds ticks, so the
     * display runs from totalSeconds down to 1 and then stops.
     */
    private void startCountdown() {
        final long totalSeconds = details.getTimestamp() / 1000;
        // Pads each unit to two digits, for example 5 becomes "05".
        final DecimalFormat twoDigits = new DecimalFormat("00");
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSeconds)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //回调在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Example: 3725 s left gives h = 3725/3600 = 1, m = (3725%3600)/60 = 2, s
                        // = 3725%60 = 5, shown as 01 02 05. Hours are not wrapped at 24, so 90000
                        // s shows 25.
                        long remainingSeconds = totalSeconds - aLong;
                        int h = (int) (remainingSeconds / (60 * 60));
                        int m = (int) ((remainingSeconds % (60 * 60)) / 60);
                        int s = (int) (remainingSeconds % 60);
                        rtvHours.setText(twoDigits.format(h));
                        rtvMinutes.setText(twoDigits.format(m));
                        rtvSeconds.setText(twoDigits.format(s));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches page `page` with 10 items for this live and teacher. Status "1" on the first page
     * builds the whole screen. On later pages a non-empty list is appended; an empty list or any
     * other status calls loadMoreEnd() on the adapter, and an error on a later page calls loadMoreFail().
     */
    private void loadReviews() {
        // Always sends the page size 10 and the current page; the same endpoint supplies both the
        // header details and each review page.
        RetrofitHelper.getUserService().getLiveDetails(liveInfo.getId(), liveInfo.getTeacherId(), 10, page)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    switch (data.getS()) {
                        case "1":
                            if (isFirstPage) {
                                // The first page goes through showDetails, which sets details and
                                // seeds the list.
                                showDetails(data.getV());
                            } else {
                                if (data.getV().getReview().size() > 0) {
                                    getReviewAdapter().addData(data.getV().getReview());
                                    getReviewAdapter().loadMoreComplete();
                                } else {
                                    getReviewAdapter().loadMoreEnd();
                                }
                            }
                            break;
                        default:
                            getReviewAdapter().loadMoreEnd();
                            break;
                    }
                }, e -> {
                    // On the first page there is no increment to undo, so the list is just closed;
                    // on a later page, page-- reverses the load-more listener's increment.
                    if (isFirstPage) {
                        getReviewAdapter().loadMoreEnd();
                    } else {
                        page--;
                        getReviewAdapter().loadMoreFail();
                    }
                    e.printStackTrace();
                });
    }

    /**
     * Stores data.getDetails() in details, fills every header view from it, and then seeds or
     * empties the review list.
     */
    private void showDetails(LiveDetailsRsBean.VBean data) {
        this.details = data.getDetails();
        tvTitle.setText(details.getTitle());
        toolbar.setCustomTitle(details.getTitle());

        // BTime is parsed with TimeUtils' default pattern and rendered as month-day plus
        // hour:minute after the 授课时间 label.
        long longTime = TimeUtils.string2Millis(details.getBTime());
        String date = TimeUtils.millis2String(longTime, "MM月dd日");
        String time = TimeUtils.millis2String(longTime, "HH:mm");
        tvDate.setText("授课时间：" + date + " " + time);

        // The countdown starts only when more than 1000 ms remain, which guarantees at least one
        // whole second to count.
        if (details.getTimestamp() > 1000)
            startCountdown();

        // getTeacherPic() is a path appended to a fixed image host before the circular image is
        // loaded.
        AppHelper.loadCircleImage(activityContext, ivTeacherPic, "http://img.example/" + details.getTeacherPic());
        // Only the followed state is applied here; any other value leaves the layout's default 关注
        // look.
        if (details.getFollowState() == 1) {
            rtvAttention.setBorderColorNormal(activityContext.getResources().getColor(R.color.location_gray));
            rtvAttention.setTextColorNormal(activityContext.getResources().getColor(R.color.location_gray));
            rtvAttention.setText("已关注");
            Drawable drawable = AppHelper.getDrawableBounds(activityContext, R.mipmap.icon_live_details_follwed);
            rtvAttention.setCompoundDrawables(drawable, null, null, null);
        }
        if (details.getSubscribeState() == 1) {
            rtvSubscribe.setText("已订阅");
        }

        tvTeacherName.setText(details.getTeacherName());
        tvContent.setText(details.getIntroduce());

        // The appointment count's text is passed as the tagged span with the theme color, and
        // TagSpanUtils builds the styled "预约人数：N人" text from it.
        List<TagSpanUtils.TagSpan> spans = new ArrayList<>();
        String orderCount = "预约人数：" + details.getAppointment() + "人";
        spans.add(new TagSpanUtils.TagSpan(String.valueOf(details.getAppointment()), -1, activityContext.getResources().getColor(R.color.themeColor), false));
        tvOrderCount.setText(TagSpanUtils.buildSpannable(activityContext, orderCount, spans));


        // Uses the same state values as handleOrder: 1 shows the booked image only when userState
        // is 1, 4 shows the replay image, and 2 or 3 show the live image. Any other state keeps
        // the layout's image.
        switch (details.getState()) {
            case 1:
                if (details.getUserState() == 1) {
                    ivBtnOrder.setImageResource(R.mipmap.icon_live_order_success_1);
                }
                break;
            case 4:
                ivBtnOrder.setImageResource(R.mipmap.icon_live_review);
                break;
            case 2:
            case 3:
                ivBtnOrder.setImageResource(R.mipmap.icon_live_living_1);
                break;

        }
        // A null or empty review list closes load-more with true and shows the status layout's
        // empty view; otherwise setNewData replaces the list contents.
        if (data.getReview() == null || data.getReview().isEmpty()) {
            getReviewAdapter().loadMoreEnd(true);
            getStatusLayoutManager().showEmptyLayout();
        } else {
            getReviewAdapter().setNewData(data.getReview());
        }
    }

    /**
     * Dispatches the main button on details.getState(). State 1 books this lesson by id through
     * orderLive, passing 0 (the subscribe button passes 1), and swaps to the booked image on
     * success. States 2 or 3 enter the live room with liveInfo. State 4 plays liveInfo's video URL
     * in SimplePlayerActivity. Other states do nothing.
     */
    private void handleOrder() {
        if (details == null) return;
        switch (details.getState()) {
            case 1:
                LiveInfoLocalBean liveOrderInfo = new LiveInfoLocalBean();
                liveOrderInfo.setId(details.getId());
                AppHelper.orderLive(activityContext, liveOrderInfo, 0, () -> ivBtnOrder.setImageResource(R.mipmap.icon_live_order_success_1));
                break;
            case 2:
            case 3:
                // 进入直播间
                AppHelper.enterLiveRoom(activityContext, liveInfo);
                break;
            case 4:
                // 观看回放
                Intent intent = new Intent(activityContext, SimplePlayerActivity.class);
                intent.putExtra("VIDEO_TITLE", liveInfo.getTitle());
                intent.putExtra("VIDEO_URL", liveInfo.getVideoUrl());
                activityContext.startActivity(intent);
                break;
        }
    }

    /**
     * On first call, builds a two-column vertical grid with nested scrolling turned off and binds
     * the adapter to rvReview. It adds the load-more listener that advances page, and item taps
     * that play the tapped review's video. Later calls return the same instance, so the first call
     * must come after the views are bound.
     */
    public BaseQuickAdapter getReviewAdapter() {
        if (reviewAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activityContext, 2, RecyclerView.VERTICAL, false);
            rvReview.setLayoutManager(gridLayoutManager);
            rvReview.setNestedScrollingEnabled(false);
            reviewAdapter = new LiveDetailsAdapter(null);
            reviewAdapter.bindToRecyclerView(rvReview);
            reviewAdapter.setOnLoadMoreListener(() -> {
                // isFirstPage is cleared before loading, so every response from here on is handled
                // as a pagination page.
                isFirstPage = false;
                page++;
                loadReviews();
            }, rvReview);
            reviewAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(activityContext, SimplePlayerActivity.class);
                intent.putExtra("VIDEO_TITLE", reviewAdapter.getItem(position).getTitle());
                intent.putExtra("VIDEO_URL", reviewAdapter.getItem(position).getVideoUrl());
                startActivity(intent);
            });
        }
        return reviewAdapter;
    }

    /**
     * Wired to five views by LiveDetailsActivity_ViewBinding. Subscribe builds a LiveInfoLocalBean
     * carrying only the teacher id, passes 1 to orderLive and relabels the button 已订阅 on success.
     * The official-account and VIP buttons don't depend on details.
     */
    @OnClick({R.id.rtv_attention, R.id.iv_vip, R.id.rtv_subscribe, R.id.rtv_attention_official, R.id.iv_btn_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_attention:
                toggleFollow();
                break;
            case R.id.rtv_subscribe:
                if (details == null) return;
                LiveInfoLocalBean liveOrderInfo = new LiveInfoLocalBean();
                liveOrderInfo.setTeacherId(details.getTeacherId());
                AppHelper.orderLive(activityContext, liveOrderInfo, 1, () -> rtvSubscribe.setText("已订阅"));
                break;
            case R.id.rtv_attention_official:
                AppHelper.launchProvincePage();
                break;
            case R.id.iv_btn_order:
                handleOrder();
                break;
            case R.id.iv_vip:
                AppHelper.openVipPage(activityContext);
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // liveInfo must be read first because loadReviews dereferences its id and teacherId.
        liveInfo = (LiveInfoLocalBean) getIntent().getSerializableExtra("DATA");
        // Creating and binding the adapter here, before loading, means showDetails and the
        // load-more path always find it ready.
        getReviewAdapter().openLoadAnimation(new AdapterAnimation());
        setCustomStatusView(rvReview);
        loadReviews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_details;
    }

    @Override
    public String getEmptyText() {
        return "暂无内容，看看其他的吧...";
    }

}
