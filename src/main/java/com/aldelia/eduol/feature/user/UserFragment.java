/*
 * Shows the user's profile tab: it fills the header from the user cached in UserManager, or shows
 * logged-out placeholders when there is none. When a user is present, it fetches browse counts and
 * the sign-in list from the user service on an IO thread and applies them on the main thread,
 * bound to the fragment lifecycle. The first lazy load does the initial binding. After that,
 * EventBus messages and onResume refresh parts of the screen. The static
 * AppConstants.isSignedToday flag is set by buildSignList, cleared by resetSignState, and read by
 * the sign icon and its click handler. Taps are routed to other screens, most of them behind a
 * login check.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import app.base.BaseFragment;
import app.config.AppConstants;
import app.model.VideoCache;
import app.repository.VideoCacheRepository;
import app.ui.adapter2.UserSignAdapter;
import app.util.AppHelper;
import app.util.EventBusUtils;
import app.util.UserManager;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.BrowseRecordRsBean;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.employment.ui.CollectRecordActivity;
import com.aldelia.eduol.feature.employment.ui.MineDeliverRecordActivity;
import com.aldelia.eduol.feature.employment.ui.MineInterviewRecordActivity;
import com.aldelia.eduol.feature.employment.ui.PersonalResumeActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.RTextView;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment {

    @BindView(R.id.iv_user_pic)
    public ImageView ivUserPic;
    @BindView(R.id.rl_user_pic)
    public RelativeLayout rlUserPic;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.rtv_user_score)
    public RTextView rtvUserScore;
    @BindView(R.id.rtv_user_cache_count)
    public RTextView rtvUserCacheCount;
    @BindView(R.id.rl_user_info)
    public RelativeLayout rlUserInfo;
    @BindView(R.id.tv_user_posts)
    public TextView tvUserPosts;
    @BindView(R.id.tv_user_comment)
    public TextView tvUserComment;
    @BindView(R.id.tv_user_like)
    public TextView tvUserLike;
    @BindView(R.id.tv_user_record)
    public TextView tvUserRecord;
    @BindView(R.id.rl_user_my_course)
    public RelativeLayout rlUserMyCourse;
    @BindView(R.id.tv_user_cache)
    public TextView tvUserCache;
    @BindView(R.id.rl_user_cache)
    public RelativeLayout rlUserCache;
    @BindView(R.id.tv_user_share)
    public TextView tvUserShare;
    @BindView(R.id.tv_user_suggestion)
    public TextView tvUserSuggestion;
    @BindView(R.id.trl)
    public TwinklingRefreshLayout twinklingRefreshLayout;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.rl_mission)
    public RelativeLayout rlMission;
    @BindView(R.id.iv_user_sign)
    public ImageView ivUserSign;
    @BindView(R.id.iv_user_get_course)
    public ImageView ivUserGetCourse;
    @BindView(R.id.rv_user_sign)
    public RecyclerView rvUserSign;
    @BindView(R.id.ll_user_util)
    public LinearLayout llUserUtil;


    /**
     * Makes onLazyLoad bind the screen only once; it is cleared after the first run and never set
     * back to true here.
     */
    public boolean isFirstLoad = true;
    /**
     * Created lazily by getSignAdapter, which also sets up rvUserSign on first use. Use that
     * method rather than reading this field directly.
     */
    public UserSignAdapter signAdapter;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_user;
    }


    /**
     * Builds the adapter on the first call only, so the horizontal layout manager and click
     * listener are attached once. Both resetSignState and getSignList go through here, so
     * whichever runs first performs the setup.
     */
    private UserSignAdapter getSignAdapter() {
        if (signAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
            rvUserSign.setLayoutManager(linearLayoutManager);
            rvUserSign.setHasFixedSize(true);
            rvUserSign.setNestedScrollingEnabled(false);
            // Starts with no data; rows arrive later through setNewData from resetSignState or
            // getSignList.
            signAdapter = new UserSignAdapter(null);
            signAdapter.bindToRecyclerView(rvUserSign);
            signAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping any sign-in day needs a login. When ensureLoggedIn returns false,
                // nothing is opened.
                if (AppHelper.ensureLoggedIn(appContext)) {
                    startActivity(new Intent(appContext, CreditCenterActivity.class).putExtra("TYPE", 1));
                }

            });
        }
        return signAdapter;
    }

    /**
     * Asks the user service for the per-type activity counts of the current user id. The request
     * runs on the IO scheduler and the result is delivered on the main thread, so it can touch
     * views. bindToLifecycle drops the result once the fragment's lifecycle ends.
     */
    private void getBrowseRecord() {
        RetrofitHelper.getUserService().getBrowseRecord(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        record -> {
                            // Only a status of "1" updates the counters. Any other status, or an
                            // error, leaves the previous numbers on screen.
                            switch (record.getS()) {
                                case "1":
                                    updateBrowseCounts(record);
                                    break;
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                        });
    }

    /**
     * Fetches the sign-in days for the current user. On status "1", it caches the whole response
     * in UserManager, which resetSignState reuses after logout, and then shows the six-day window
     * chosen by buildSignList.
     */
    private void getSignList() {
        RetrofitHelper.getUserService().getUserSignInfoList(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        signInfo -> {
                            switch (signInfo.getS()) {
                                case "1":
                                    UserManager.getInstance().setUserSignList(signInfo);
                                    getSignAdapter().setNewData(buildSignList(signInfo.getV()));
                                    break;
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                        });
    }

    /**
     * Used only by the first lazy load; it ignores bindUserInfo's logged-in result.
     */
    private void refreshUser() {
       bindUserInfo();
    }

    /**
     * Returns true when a user is cached and false otherwise; the callers shown here ignore the
     * result. The logged-out branch only resets views and the sign state locally and starts no
     * network calls. The logged-in branch also starts both network requests, so every rebind
     * triggered by an event issues fresh requests.
     */
    private boolean bindUserInfo() {
        UserRsBean userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            ivVip.setVisibility(View.GONE);
            ivUserPic.setImageResource(R.mipmap.icon_user_placeholder);
            ivUserSign.setImageResource(R.mipmap.icon_user_sign);
            tvUserName.setText("未登录");
            rtvUserScore.setVisibility(View.GONE);
            rtvUserCacheCount.setVisibility(View.GONE);
            tvUserPosts.setText("0");
            tvUserComment.setText("0");
            tvUserLike.setText("0");
            tvUserRecord.setText("0");
            // Clears today's signed flag and rebuilds the six sign-in slots as unsigned, so a
            // logged-out screen never shows the previous user's check-ins.
            resetSignState();
            return false;
        } else {
            AppHelper.loadCircleImage(getActivity(), ivUserPic, userInfo.getV().getPhotoUrl());
            // Only an isVip value of exactly 1 shows the VIP badge.
            ivVip.setVisibility(userInfo.getV().getIsVip() == 1 ? View.VISIBLE : View.GONE);
            tvUserName.setText(userInfo.getV().getNickName());
            rtvUserScore.setVisibility(View.VISIBLE);
            rtvUserScore.setText("我的培训券: " + userInfo.getV().getCredit());
            // This block and the updateCacheCount call just after it do the same work. Each
            // getCacheVideos call queries the repository again, so the list can be read up to six
            // times here.
            if (getCacheVideos()==null||getCacheVideos().isEmpty()) {
                rtvUserCacheCount.setVisibility(View.GONE);
            } else {
                rtvUserCacheCount.setVisibility(View.VISIBLE);
                rtvUserCacheCount.setText(String.valueOf(getCacheVideos().size()));
            }
            updateCacheCount();
            getBrowseRecord();
            getSignList();
        }
        return true;
    }

    /**
     * Turns off both pull gestures of the refresh layout; the screen refreshes through events and
     * onResume instead.
     */
    private void disableRefreshAndLoadMore() {
        twinklingRefreshLayout.setEnableRefresh(false);
        twinklingRefreshLayout.setEnableLoadmore(false);
    }

    /**
     * Despite the name, it counts only entries in the downloading state, so the badge shows
     * downloads in progress, not finished ones. The repository is queried fresh on every call.
     */
    private List<VideoCache> getCacheVideos() {
        return VideoCacheRepository.getInstance().findByState(VideoCacheRepository.STATE_DOWNLOADING);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        // The base fragment may call this more than once. The flag keeps the refresh setup and
        // first bind from repeating; later updates come through onEventBus.
        if (isFirstLoad) {
            disableRefreshAndLoadMore();
            refreshUser();
            isFirstLoad = false;
        }
    }

    @Override
    public void onEventBus(EventMessage event) {
        switch (event.getAction()) {

            // Login changes, cache changes, finished downloads and profile updates all rebind the
            // whole header, which also refetches the counts and the sign list when logged in.
            case "LOGIN_STATE":
            case "UPDATE_CACHE_VIDEO_COUNT":
            case "DOWN_VIDEO_COMPLETED":
            case "UPDATE_USER_INFO":
                bindUserInfo();
                break;

            case "USER_SIGNED":
                getSignList();
                break;

            // Deleting a video only needs the cache badge redrawn, so the network calls are
            // skipped.
            case "DELETE_VIDEO":
                updateCacheCount();
                break;

            case "UPDATE_USER_INFO_SUCCESS":
                // Hands the update to AppHelper.flashLogin with the action "UPDATE_USER_INFO", the
                // same action this switch answers above with a full rebind.
                AppHelper.flashLogin(appContext, "UPDATE_USER_INFO");
                break;
        }
    }

    @Override
    public void onResume() {
        // Refetches the counters only when the fragment is visible to the user, so returning from
        // another screen shows updated counts.
        if (userVisible) {
            getBrowseRecord();
        }
        super.onResume();
    }

    @OnClick({R.id.rl_user_info, R.id.ab_service, R.id.rl_mission, R.id.iv_mission_dismiss,
            R.id.tv_user_setting, R.id.tv_user_share, R.id.tv_user_service})
    public void onViewClicked(View view) {
        // Ignores a repeated tap that AppHelper treats as a double click.
        if (AppHelper.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_user_info:
                //个人中心详情页
                if (UserManager.getInstance().getUserInfo() == null) {
                    // When no user is cached, this only prompts for login and never opens the
                    // profile page, whatever ensureLoggedIn returns.
                    AppHelper.ensureLoggedIn(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            // Settings opens without a login check.
            case R.id.tv_user_setting:
                Intent intent = new Intent(getActivity(), UserSettingActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_user_service:
            case R.id.ab_service:
                //在线客服 || 联系客服
                AppHelper.openServiceWeb(appContext);
                break;

            case R.id.tv_user_share:
                AppHelper.shareDefault(getActivity(), 0);
                break;

            case R.id.rl_mission:
                //我的积分
                if (!AppHelper.ensureLoggedIn(getActivity())) {
                    return;
                }
                startActivity(new Intent(getActivity(), CreditCenterActivity.class));
                break;

            case R.id.iv_mission_dismiss:
                // Hides the mission banner only for this view; nothing stores the choice.
                rlMission.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.ll_user_commented, R.id.ll_user_publish_posts, R.id.tv_user_order,
            R.id.tv_teacher_about, R.id.tv_user_suggestion,  R.id.tv_record,
            R.id.rl_user_cache, R.id.tv_user_score,R.id.rl_fast_cross,
            R.id.rv_user_sign, R.id.iv_user_sign, R.id.ll_user_give_liked,
            R.id.ll_user_browsed, R.id.tv_live, R.id.rl_user_my_course, R.id.iv_user_get_course,
            R.id.tv_my_resume, R.id.tv_resume_collection,R.id.tv_my_interview})
    public void onViewClickedNeedLogin(View view) {
        if (AppHelper.isDoubleClick()) {
            return;
        }
        // Every id in this group needs a login. ensureLoggedIn returning false ends the click with no
        // navigation.
        if (!AppHelper.ensureLoggedIn(appContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_my_interview:
                startActivity(new Intent(appContext, MineInterviewRecordActivity.class));
                break;
            case R.id.rl_fast_cross:
                AppHelper.openVipPage(appContext);
                break;
            case R.id.iv_user_sign:
                // If today's check-in is already recorded, the tap does nothing.
                // AppConstants.isSignedToday is set by buildSignList and cleared by
                // resetSignState.
                if (AppConstants.isSignedToday){
                    return;
                }
                startActivity(new Intent(appContext, CreditCenterActivity.class).putExtra("TYPE", 1));
                break;
            case R.id.tv_record:
                startActivity(new Intent(appContext, MineDeliverRecordActivity.class));
                break;
            case R.id.tv_teacher_about:
                startActivity(new Intent(appContext, TeacherAboutActivity.class));
                break;
            case R.id.tv_user_order:
                startActivity(new Intent(appContext, OrderManagerActivity.class));
                break;
            case R.id.tv_my_resume:
                startActivity(new Intent(appContext, PersonalResumeActivity.class));
                break;
            case R.id.tv_resume_collection:
                startActivity(new Intent(appContext, CollectRecordActivity.class));
                break;
            case R.id.rl_user_my_course:
                // Switching to the course tabs is left to whoever handles these EventBus actions;
                // this fragment only posts them.
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_MY_COURSE"));
                break;
            case R.id.iv_user_get_course:
            case R.id.rv_user_sign:
            case R.id.tv_user_score:
                startActivity(new Intent(getActivity(), CreditCenterActivity.class).putExtra("TYPE", 1));
                break;
            case R.id.ll_user_commented:
                // The TYPE extra picks the list shown by UserOperateActivity: 0 posts, 1 comments,
                // 2 likes, 3 browsed.
                Intent commentsIntent = new Intent(getActivity(), UserOperateActivity.class);
                commentsIntent.putExtra("TYPE", 1);
                startActivity(commentsIntent);
                break;
            case R.id.ll_user_publish_posts:
                Intent postsIntent = new Intent(getActivity(), UserOperateActivity.class);
                postsIntent.putExtra("TYPE", 0);
                startActivity(postsIntent);
                break;
            case R.id.tv_live:
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_COURSE_LIVE"));
                break;
            case R.id.rl_user_cache:
                startActivity(new Intent(getActivity(), OfflineCacheActivity.class));
                break;
            case R.id.ll_user_give_liked:
                Intent likedIntent = new Intent(getActivity(), UserOperateActivity.class);
                likedIntent.putExtra("TYPE", 2);
                startActivity(likedIntent);
                break;
            case R.id.ll_user_browsed:
                Intent browsedIntent = new Intent(getActivity(), UserOperateActivity.class);
                browsedIntent.putExtra("TYPE", 3);
                startActivity(browsedIntent);
                break;
            case R.id.tv_user_suggestion:
                startActivity(new Intent(getActivity(), UserFeedbackActivity.class));
                break;
        }
    }


    /**
     * Hides the badge when no download is in progress and shows the count otherwise. For example,
     * two entries in the downloading state display "2".
     */
    private void updateCacheCount() {
        if (getCacheVideos() == null || getCacheVideos().isEmpty()) {
            rtvUserCacheCount.setVisibility(View.GONE);
        } else {
            rtvUserCacheCount.setVisibility(View.VISIBLE);
            rtvUserCacheCount.setText(String.valueOf(getCacheVideos().size()));
        }
    }

    /**
     * Clears the static flag before redrawing the icon, so the icon switches to the unsigned
     * image.
     */
    private void resetSignState() {
        AppConstants.isSignedToday = false;
        updateSignIcon();
        UserSignInfoRsBean signInfo = UserManager.getInstance().getUserSignList();
        // With no cached sign list, the default days come from AppHelper.getSignInDays.
        if (signInfo == null) {
            getSignAdapter().setNewData(AppHelper.getSignInDays());
        } else {
            // Reuses the first six cached entries, resetting each to state 0 and numbering them
            // days 1 to 6. Because it calls setState and setDays on the objects that getV returns,
            // the change affects the cached beans themselves.
            List<UserSignInfoRsBean.VBean> signs = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                UserSignInfoRsBean.VBean bean = signInfo.getV().get(i);
                bean.setState(0);
                bean.setDays(i + 1);
                signs.add(bean);
            }
            getSignAdapter().setNewData(signs);
        }
    }

    private void updateSignIcon() {
        if (AppConstants.isSignedToday) {
            ivUserSign.setImageResource(R.mipmap.icon_user_signed);
        } else {
            ivUserSign.setImageResource(R.mipmap.icon_user_sign);
        }
    }

    /**
     * Counts the unbroken run of signed entries from the start of the list and saves that count as
     * SIGN_DAYS in the "SP_PRIVACY" preferences. It then returns the six-entry window that
     * contains the current position in the streak.
     */
    private List<UserSignInfoRsBean.VBean> buildSignList(List<UserSignInfoRsBean.VBean> vBeanList) {
        int start = 0;
        List<UserSignInfoRsBean.VBean> result = new ArrayList<>();
        int sign_days = 0;
        // The count stops at the first entry whose state is not 1. For example, states 1,1,1,0,1
        // give 3.
        for (int i = 0; i < vBeanList.size(); i++) {
            UserSignInfoRsBean.VBean vBean = vBeanList.get(i);
            if (vBean.getState() == 1) {
                sign_days++;
            } else {
                break;
            }
        }
        SPUtils.getInstance("SP_PRIVACY").put("SIGN_DAYS", sign_days);
        // Rounds the streak down to a multiple of six. A streak of 3 starts at 0 (days 1 to 6), 8
        // starts at 6 (days 7 to 12), and 12 starts at 12 (days 13 to 18). A streak below six
        // always gives 0.
        start = sign_days >= 6 ? sign_days - sign_days % 6 : 0;
        // The window stops early when the list runs out; an empty list returns an empty result.
        for (int i = start; i < start + 6 && i < vBeanList.size(); i++) {
            UserSignInfoRsBean.VBean vBean = vBeanList.get(i);
            // Days are numbered from the absolute index, so the second window shows 7 to 12 rather
            // than 1 to 6.
            vBean.setDays(i + 1);
            result.add(vBean);
            // Only sets the flag to true; it is never cleared here, so a true value lasts until
            // resetSignState runs.
            if (vBean.getIsToday() == 1 && vBean.getState() == 1) {
                AppConstants.isSignedToday = true;
                updateSignIcon();
            }
        }
        return result;
    }

    /**
     * A null or empty value list leaves every counter as it was.
     */
    private void updateBrowseCounts(BrowseRecordRsBean record) {
        if (record.getV() == null || record.getV().isEmpty()) {
            return;
        }
        for (BrowseRecordRsBean.VBean bean : record.getV()) {
            // Type 0 fills the browse record count, 1 posts, 2 comments and 3 likes. Other types
            // are ignored, and a type missing from the response keeps its earlier text.
            switch (bean.getType()) {
                case 0:
                    tvUserRecord.setText(AppHelper.stringOrEmpty(bean.getCount()));
                    break;
                case 1:
                    tvUserPosts.setText(AppHelper.stringOrEmpty(bean.getCount()));
                    break;
                case 2:
                    tvUserComment.setText(AppHelper.stringOrEmpty(bean.getCount()));
                    break;
                case 3:
                    tvUserLike.setText(AppHelper.stringOrEmpty(bean.getCount()));
                    break;
            }
        }

    }
}
