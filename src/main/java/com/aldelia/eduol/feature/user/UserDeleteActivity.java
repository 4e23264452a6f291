/*
 * Runs the account deletion screen, with a toolbar titled "账号注销", a link to the user agreement and
 * a submit button. Submit shows LogoutConfirmPop, and userLoginOut is sent only from its confirm
 * callback. A "1" status clears all SPUtils preferences and the userInfo, userId and continue
 * keys, posts LOGIN_STATE, nulls the user info and closes the screen. Any other status or an error
 * only shows a toast.
 */
package com.aldelia.eduol.feature.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.UserAgreementActivity;
import com.aldelia.eduol.widget.CustomToolBar;

import app.util.UserManager;
import com.lxj.xpopup.XPopup;

/**
 * description：删除账号
 * <p>
 */
public class UserDeleteActivity extends BaseActivity {

    @BindView(R.id.ct_user_loginout_bar)
    public CustomToolBar ct_user_loginout_bar;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_delete;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ct_user_loginout_bar.setTitle("账号注销");
    }

    @OnClick({R.id.tv_submit, R.id.tv_user_delete_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_delete_word:
                // Passes 2 as the "type" extra. UserAgreementActivity decides what that value
                // selects.
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_submit:
                showLogoutConfirm();
                break;
        }
    }

    /**
     * Removes the three login keys from UserManager one at a time. clearSpCache wipes the whole
     * default SPUtils store, and the success path runs both.
     */
    private void clearLoginCache() {
        UserManager.getInstance().removeValue("userInfo");
        UserManager.getInstance().removeValue("userId");
        UserManager.getInstance().removeValue("continue");
    }

    private void clearSpCache() {
        SPUtils.getInstance().clear();
    }

    private void showLogoutConfirm() {
        XPopup.Builder pop = new XPopup.Builder(activityContext);
        LogoutConfirmPop logoutConfirmPop = new LogoutConfirmPop(activityContext, () -> {
            requestLogout();
        });
        pop.asCustom(logoutConfirmPop).show();
    }

    private void requestLogout() {

        // The stored user id must parse as a decimal int. Otherwise parseInt throws
        // NumberFormatException here, before any request is made.
        int userId = Integer.parseInt(UserManager.getInstance().getUserId());
        // The request runs on the io scheduler, and results come back on the main thread for the
        // toasts and finish. bindToLifecycle ties the subscription to this activity's lifecycle.
        RetrofitHelper.getUserService().userLoginOut(userId)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(userLoginOutRsBean -> {

                    switch (userLoginOutRsBean.getS()) {
                        case "1":
                            ToastUtils.showShort(userLoginOutRsBean.getV());
                            // Local data is cleared before LOGIN_STATE is posted, so subscribers
                            // that read these caches at that moment find them empty.
                            clearSpCache();
                            clearLoginCache();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("LOGIN_STATE"));
                            UserManager.getInstance().setUserInfo(null);
                            finish();
                            break;
                        default:
                            ToastUtils.showShort("空");
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.showShort("出错了");
                });
    }


}
