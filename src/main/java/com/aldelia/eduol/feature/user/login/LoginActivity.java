/*
 * Shows the login screen: a tab strip over a ViewPager holding one SMS-login page, plus the
 * agreement checkbox and links. On start it removes the stored cookie and requests a token. A
 * status of "1" stores publicKey and encryptToken in UserManager, where BoundPhoneActivity later
 * reads encryptToken for its SMS signature. Any other status or an error schedules another request
 * one second later, repeating until one succeeds or the activity is destroyed. The DATA extra
 * decides whether leaving starts MainActivity first.
 */
package com.aldelia.eduol.feature.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.UserAgreementActivity;
import com.aldelia.eduol.widget.SlidingTabLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.course.ui.TabPagerAdapter;
import app.util.UserManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 登录页：验证码登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tl)
    public SlidingTabLayout tl;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.cb_protect)
    public CheckBox cbProtect;
    /**
     * Parallel lists: the title at each index labels the fragment at the same index, and
     * TabPagerAdapter receives both.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        // When the launching intent set DATA to true, MainActivity is started before the normal
        // back handling finishes this screen; without the extra it defaults to false.
        if (this.getIntent().getBooleanExtra("DATA",false)){
            startActivity(new Intent(activityContext, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 清除之前存的cookies
        SPUtils.getInstance("SP_PRIVACY").remove("COOKIE");
        // 请求token
        requestToken();
        // Tabs are set up right after the token request is issued; the request runs on an io
        // thread, so the UI does not wait for it.
        initTabs();
    }


    private void requestToken() {
        RetrofitHelper.getUserService()
                .getToken()
                .compose(LoginActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tokenRsBean -> {
                    switch (tokenRsBean.getS()) {
                        case "1":
                            // getV() must be non-null on status "1"; both values overwrite any
                            // stored earlier.
                            UserManager.getInstance().putString("publicKey", tokenRsBean.getV().getPublicKey());
                            UserManager.getInstance().putString("encryptToken", tokenRsBean.getV().getEncryptToken());
                            break;
                        default:
                            // There is no retry limit; each failed attempt queues exactly one
                            // more.
                            scheduleTokenRetry();
                            break;
                    }
                }, (Throwable throwable) -> {
                    scheduleTokenRetry();
                })
        ;
    }

    private void initTabs() {

        tl.setTabTextSize(17,13);
        tabTitles.add("验证码登录");
        fragments.add(new LoginByMsgFragment());

        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        vp.setAdapter(mAdapter);
        tl.setViewPager(vp);
        tl.setCurrentTab(0);

    }

    /**
     * Schedule again to obtain the token
     */
    private void scheduleTokenRetry() {
        // The timer emits on RxJava's computation scheduler. requestToken switches threads
        // itself, so its result is still handled on the main thread.
        Observable.timer(1L, TimeUnit.SECONDS)
                .compose(LoginActivity.this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {
                // Fires once, one second after subscription, and issues a fresh token request
                // through the static helper.
                retryToken(LoginActivity.this);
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
     * Calls requestToken on the given instance; scheduleTokenRetry uses it from its timer.
     */
    public static void retryToken(LoginActivity activity) {
        activity.requestToken();
    }


    // 判断用户协议是否勾选
    public boolean isProtocolChecked() {
        // Reads the checkbox directly; no agreement state is kept elsewhere in this class.
        return cbProtect.isChecked();
    }

    /**
     * cb_protect is bound here but has no case in the switch, so clicking it only toggles the box.
     */
    @OnClick({R.id.iv_login_back, R.id.tv_login_agreement, R.id.tv_login_privacy,R.id.cb_protect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                // Same DATA check as onBackPressed, but finish is called directly instead of
                // super.onBackPressed.
                if (this.getIntent().getBooleanExtra("DATA",false)){
                    startActivity(new Intent(activityContext, MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_login_agreement:
                startActivity(new Intent(activityContext, UserAgreementActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_login_privacy:
                startActivity(new Intent(activityContext, UserAgreementActivity.class).putExtra("type", 1));
                break;
        }
    }
}
