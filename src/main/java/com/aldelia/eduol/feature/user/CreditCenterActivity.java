/*
 * Shows the user's credit balance, consecutive sign-in days, today's added credit and a mission
 * list, and lets the user sign in once per day. initData runs showUserInfo, which sets the VIP
 * icon, reads the TYPE extra, fills the balance and sign days and loads the missions, and then
 * initListeners, which loads today's credit, applies the sign state and wires the toolbar's right
 * button to CreditDetailsActivity. Sign-in state is shared through the static
 * AppConstants.isSignedToday flag and the SIGN_DAYS counter in the SP_PRIVACY preferences. Mission
 * and button taps mostly post an EventMessage or open another activity, then finish this screen.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.community.CommunityActivity;
import com.aldelia.eduol.widget.CustomToolBar;
import com.aldelia.eduol.widget.SignView;

import app.ui.adapter2.CreditCenterAdapter;
import app.util.EventBusUtils;
import app.util.AppHelper;
import app.ui.LoginManager;
import app.util.UserManager;
import app.config.AppConstants;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * 积分中心 Activity
 */

@SuppressWarnings("ALL")
public class CreditCenterActivity extends BaseActivity {


    @BindView(R.id.tb_credit_center)
    public CustomToolBar tbCreditCenter;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.tv_credit_center_mine_credit)
    public TextView tvCreditCenterMineCredit;
    @BindView(R.id.tv_credit_center_to_convert)
    public TextView tvCreditCenterToConvert;
    @BindView(R.id.tv_credit_center_mine_sign_days)
    public TextView tvCreditCenterMineSignDays;
    @BindView(R.id.tv_credit_center_mine_sign_about)
    public TextView tvCreditCenterMineSignAbout;
    @BindView(R.id.tv_credit_center_today_credit)
    public TextView tvCreditCenterTodayCredit;
    @BindView(R.id.tv_credit_center_mission_about)
    public TextView tvCreditCenterMissionAbout;
    @BindView(R.id.rv_credit_center)
    public RecyclerView rvCreditCenter;
    @BindView(R.id.tv_credit_center_sign)
    public TextView tvCreditCenterSign;
    @BindView(R.id.fl_credit_center_sign)
    public FrameLayout flCreditCenterSign;
    @BindView(R.id.sv_credit_center)
    public SignView svCreditCenter;
    @BindView(R.id.iv_get_credit)
    public ImageView ivGetCredit;

    /**
     * Created on first use by initMissionAdapter and reused after that, so loadMissionList and
     * onMissionClick work on the same data.
     */
    public CreditCenterAdapter missionAdapter;
    /**
     * Holds the TYPE intent extra, or -1 when it is absent. The value 1 makes updateSignState sign
     * in without a tap.
     */
    public int type;

    /**
     * Sets up the RecyclerView and adapter only on the first call. Later calls return the existing
     * adapter, so the layout manager and click listener are attached once.
     */
    private CreditCenterAdapter initMissionAdapter() {
        if (missionAdapter == null) {
            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvCreditCenter.setLayoutManager(llm);
            rvCreditCenter.setHasFixedSize(true);
            rvCreditCenter.setNestedScrollingEnabled(false);
            // Starts with no data. The list is filled by setNewData once loadMissionList succeeds.
            missionAdapter = new CreditCenterAdapter(null);
            missionAdapter.bindToRecyclerView(rvCreditCenter);
            // Child-view clicks in a row pass their adapter position to onMissionClick.
            missionAdapter.setOnItemChildClickListener((adapter, view, position) -> onMissionClick(position));
        }
        return missionAdapter;
    }

    /**
     * Fetches missions for the current user id. bindToLifecycle ties the request to the activity's
     * lifecycle, the call runs on the io scheduler and the result is handled on the main thread.
     * Both a non-"1" status and a thrown error switch to the error layout.
     */
    private void loadMissionList() {
        getStatusLayoutManager().showLoadingLayout();
        RetrofitHelper.getUserService()
                .getMissionList(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(missionRsBean -> {
                    // Only the status string "1" counts as success. Any other value shows the
                    // server's message.
                    switch (missionRsBean.getS()) {
                        case "1":
                            getStatusLayoutManager().showSuccessLayout();
                            initMissionAdapter().setNewData(missionRsBean.getV());
                            break;
                        default:
                            getStatusLayoutManager().showErrorLayout();
                            ToastUtils.showShort(missionRsBean.getMsg());
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    getStatusLayoutManager().showErrorLayout();
                });
    }

    private void showUserInfo() {
        // The VIP icon appears only when user info exists and isVip equals 1. Null user info or
        // any other value shows the open-VIP icon instead.
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getV().getIsVip() == 1) {
            ivVip.setImageResource(R.mipmap.icon_credit_center_vip);
        } else {
            ivVip.setImageResource(R.mipmap.icon_credit_center_open_vip);
        }
        // Read before the null check so that type is set even without user info, because
        // updateSignState depends on it.
        type = getIntent().getIntExtra("TYPE", -1);
        UserRsBean userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            // With no user info, the balance, sign days and mission list are left unloaded.
            return;
        }
        tvCreditCenterMineCredit.setText(AppHelper.stringOrEmpty(userInfo.getV().getCredit()));
        // SIGN_DAYS defaults to 0. It is the same counter that signIn increments, so this text and
        // the SignView start from the stored value.
        tvCreditCenterMineSignDays.setText("已连续签到" + SPUtils.getInstance("SP_PRIVACY").getInt("SIGN_DAYS", 0) + "天");
        svCreditCenter.setSignDay(SPUtils.getInstance("SP_PRIVACY").getInt("SIGN_DAYS", 0));
        loadMissionList();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return false;
    }

    private void initListeners() {
        // loadDailyCredit runs here unconditionally, and updateSignState calls it again when
        // already signed in, so two requests can be made on open.
        loadDailyCredit();
        updateSignState();
        tbCreditCenter.setOnRightClickListener(() -> startActivity(new Intent(CreditCenterActivity.this, CreditDetailsActivity.class)));
    }

    /**
     * Once isSignedToday is true, the button shows the signed state and stays disabled. Otherwise a
     * screen opened with TYPE 1 signs in at once without a tap.
     */
    private void updateSignState() {
        if (AppConstants.isSignedToday) {
            flCreditCenterSign.setBackgroundResource(R.drawable.bg_common_gray_color);
            tvCreditCenterSign.setText("今日已签到");
            flCreditCenterSign.setEnabled(false);
            loadDailyCredit();
        } else {
            if (type == 1) {
                if (AppConstants.isSignedToday) {
                    return;
                } else {
                    signIn();
                }
            }
        }
    }

    /**
     * On status "1" it shows today's added credit with the voucher suffix and the total, and
     * writes the total back into the cached user info so later getCredit reads match. Other
     * statuses change nothing. An error re-enables the sign button.
     */
    private void loadDailyCredit() {
        RetrofitHelper.getUserService()
                .getUserCreditDailyAddCount(UserManager.getInstance().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBean -> {
                    switch (responseBean.getS()) {
                        case "1":
                            // The added amount is concatenated to a text suffix, while the total
                            // is set as a bare number.
                            tvCreditCenterTodayCredit.setText(responseBean.getV().getAddCredit() + "培训券");
                            tvCreditCenterMineCredit.setText(String.valueOf(responseBean.getV().getCreditCount()));
                            UserManager.getInstance().getUserInfo().getV().setCredit(responseBean.getV().getCreditCount());
                            break;
                    }
                }, e -> {
                    flCreditCenterSign.setEnabled(true);
                    e.printStackTrace();
                });
    }

    @OnClick({R.id.iv_vip,  R.id.tv_credit_center_to_convert, R.id.tv_credit_center_mine_sign_about, R.id.tv_credit_center_mission_about, R.id.fl_credit_center_sign, R.id.iv_get_credit})
    public void onViewClicked(View view) {
        // Dispatches by view id. The ids match the six views listed in @OnClick.
        switch (view.getId()) {
            case R.id.iv_vip:
                // Members already marked VIP get no action from tapping the icon.
                if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getV().getIsVip() == 1) {
                   return;
                }
                AppHelper.openVipPage(activityContext);
                break;
            case R.id.tv_credit_center_mine_sign_about:
                startActivity(new Intent(this, SignAboutActivity.class));
                break;
            case R.id.tv_credit_center_mission_about:
                startActivity(new Intent(this, MissionAboutActivity.class));
                break;
            case R.id.fl_credit_center_sign:
                // After a successful sign-in, isSignedToday is true and further taps return here.
                if (AppConstants.isSignedToday) {
                    return;
                } else {
                    signIn();
                }
                break;
            // The convert text and the get-credit image share one action: post
            // SKIP_TO_CHOICE_COURSE and close this screen.
            case R.id.tv_credit_center_to_convert:
            case R.id.iv_get_credit:
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_CHOICE_COURSE"));
                finish();
                break;
        }
    }

    /**
     * Disables the sign button before the request so repeated taps cannot send a second one. It is
     * re-enabled only when the request fails or returns a non-"1" status.
     */
    private void signIn() {
        trackEvent("sign_in_for_credit_center_tasks");
        flCreditCenterSign.setEnabled(false);
        RetrofitHelper.getUserService().
                userSign(UserManager.getInstance().getUserId(), "1", "1")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signInSuccessfulBean -> {
                    switch (signInSuccessfulBean.getS()) {
                        case "1":
                            // The stored counter is incremented and saved. For example, a stored 3
                            // becomes 4, and 4 is written back, drawn on the SignView, shown in
                            // the text and passed to the share popup.
                            int signDays = SPUtils.getInstance("SP_PRIVACY").getInt("SIGN_DAYS", 0);
                            SPUtils.getInstance("SP_PRIVACY").put("SIGN_DAYS", ++signDays);
                            // Setting the static flag is what makes later taps and updateSignState
                            // treat today as done.
                            AppConstants.isSignedToday = true;
                            flCreditCenterSign.setBackgroundResource(R.drawable.bg_common_gray_color);
                            tvCreditCenterSign.setText("今日已签到");
                            flCreditCenterSign.setEnabled(false);
                            svCreditCenter.setSignDay(signDays);
                            tvCreditCenterMineSignDays.setText("已连续签到" + signDays + "天");
                            // Reloads today's credit so the added amount and balance reflect the
                            // sign-in.
                            loadDailyCredit();
                            showSharePop(signDays);
                            // Handler() binds to the current thread's looper, here the main thread
                            // because of observeOn. USER_SIGNED is posted 1000 ms after success.
                            new Handler().postDelayed(() -> EventBusUtils.postEvent(new EventMessage("USER_SIGNED")), 1000);
                            break;
                        default:
                            flCreditCenterSign.setEnabled(true);
                            ToastUtils.showShort(signInSuccessfulBean.getMsg());
                            break;
                    }
                }, e -> {
                    flCreditCenterSign.setEnabled(true);
                    e.printStackTrace();
                });
    }

    /**
     * State 0 posts JUMP_COUNSEL_MODEL and closes the screen. Any other state only shows the
     * "done, come back tomorrow" toast.
     */
    private void jumpToCounsel(int state) {
        switch (state) {
            case 0:
                EventBusUtils.postEvent(new EventMessage("JUMP_COUNSEL_MODEL"));
                finish();
                break;
            default:
                ToastUtils.showShort("任务已完成，明日再来");
                break;
        }
    }

    /**
     * Uses the same state rule as jumpToCounsel, but opens CommunityActivity before finishing.
     */
    private void jumpToCommunity(int state) {
        switch (state) {
            case 0:
                startActivity(new Intent(activityContext, CommunityActivity.class));
                finish();
                break;
            default:
                ToastUtils.showShort("任务已完成，明日再来");
                break;
        }
    }

    /**
     * Shows CreditSharePop, built with the new consecutive-day count, using a scale-and-fade
     * animation.
     */
    private void showSharePop(int days) {
        new XPopup.Builder(activityContext)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(new CreditSharePop(activityContext, days))
                .show();
    }

    /**
     * Looks up the tapped row's state and subtype in the adapter's data. State 0 means the task
     * can still be done; any other state shows the finished toast. Subtypes 8 and 9 go to my
     * courses, 10 goes to questions, 2/3/5/6 go to the community, 4/7 go to counsel and 11 sends a
     * WeChat login request. Any other subtype does nothing. For example, subtype 5 with state 0
     * opens CommunityActivity and finishes.
     */
    private void onMissionClick(int position) {
        int state = initMissionAdapter().getData().get(position).getState();
        int subType = initMissionAdapter().getData().get(position).getSubtype();
        switch (subType) {
            case 8:
            case 9:
                switch (state) {
                    case 0:
                        EventBusUtils.postEvent(new EventMessage("SKIP_TO_MY_COURSE"));
                        finish();
                        break;
                    default:
                        ToastUtils.showShort("任务已完成，明日再来");
                        break;
                }
                break;
            case 10:
                switch (state) {
                    case 0:
                        // Here finish is called before the event is posted. Both happen in this
                        // same call.
                        finish();
                        EventBusUtils.postEvent(new EventMessage("SKIP_TO_QUESTION_FRAGMENT"));
                        break;
                    default:
                        ToastUtils.showShort("任务已完成，明日再来");
                        break;
                }
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                jumpToCommunity(state);
                break;
            case 4:
            case 7:
                jumpToCounsel(state);
                break;
            case 11:
                switch (state) {
                    case 0:
                        LoginManager.sendWechatLoginRequest();
                        break;
                    default:
                        ToastUtils.showShort("任务已完成，明日再来");
                        break;
                }
                break;
        }
    }

    /**
     * The RecyclerView is passed to setCustomStatusView before showUserInfo, whose loadMissionList
     * switches status layouts. showUserInfo then runs before initListeners so that type is set
     * when updateSignState reads it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setCustomStatusView(rvCreditCenter);
        showUserInfo();
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_center;
    }
}
