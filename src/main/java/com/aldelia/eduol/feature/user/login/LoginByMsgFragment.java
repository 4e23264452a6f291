/*
 * Runs phone-number login with an SMS code: the user enters a phone number, requests a code, then
 * logs in with it. requestSmsCode signs the phone and a timestamp and sends the request through
 * CryptoUtils.encryptParams. On success it starts a 60-tick countdown, and the get-code button
 * stays disabled until that countdown completes. login checks the phone, the code and the host's
 * agreement checkbox, then sends the code with device and push details. On result "1000" it stores
 * the user, posts a LOGIN_STATE event and opens MainActivity. Login starts from the login button,
 * or when the code field reaches six characters.
 */
package com.aldelia.eduol.feature.user.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;

import app.base.BaseFragment;
import app.util.CryptoUtils;
import app.util.AppHelper;
import app.util.SignHelper;
import app.util.UserManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码登录
 */
public class LoginByMsgFragment extends BaseFragment {
    /**
     * Filled in by LoginByMsgFragment_ViewBinding, which writes these fields directly, so they
     * must stay visible to it. They become null again after unbind.
     */
    @BindView(R.id.et_login_phone)
    public EditText etLoginPhone;
    @BindView(R.id.et_login_code)
    public EditText etLoginCode;
    @BindView(R.id.tv_login_get_code)
    public TextView tvLoginGetCode;
    @BindView(R.id.tv_login)
    public TextView rtvLogin;

    /**
     * Host activity, set in initData; login reads its agreement-checkbox state before sending
     * anything.
     */
    public LoginActivity loginActivity;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_login_by_msg;
    }

    @Override
    public void initData(Bundle mSavedInstanceState) {
        // The cast succeeds only when appContext is a LoginActivity; any other host throws
        // ClassCastException here, before the code watcher is attached.
        loginActivity = (LoginActivity) appContext;

        addCodeTextWatcher();
    }


    /**
     * 监听验证码的输入
     */
    private void addCodeTextWatcher() {
        etLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes exactly 6 characters long, whether typed or
                // pasted. A seventh character does not retry, but deleting one and typing it again
                // calls login once more. login still runs its own checks.
                if (s.length() == 6) login();
            }
        });
    }

    /**
     * Called by the two click listeners that LoginByMsgFragment_ViewBinding attaches, one for each
     * of these ids.
     */
    @OnClick({R.id.tv_login, R.id.tv_login_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_get_code:
                // Only the length is checked, so any 11-character input reaches requestSmsCode;
                // anything else stops here with a toast and no request.
                if (etLoginPhone.getText().toString().length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                requestSmsCode(etLoginPhone.getText().toString());
        }
    }

    /**
     * 获取短信验证码60s倒计时
     */
    private void startCountdown() {
        // interval(0, 1s).take(60) emits 0 through 59, one second apart and starting at once. The
        // label therefore counts from 59 (59 − 0) down to 0 (59 − 59), and then onComplete
        // restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvLoginGetCode.setText("还剩" + (59 - aLong) + "秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // From requestSmsCode until here the button stays disabled; this is the
                        // only place where a successful send turns it back on.
                        tvLoginGetCode.setText("重新获取");
                        tvLoginGetCode.setEnabled(true);
                    }
                });
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode(String phone) {
        // Disabled before the request so repeated taps cannot send again while it is in flight;
        // each failure path below re-enables it.
        tvLoginGetCode.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Seconds since the epoch, written as a decimal string.
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");

        // The string to sign follows HashMap iteration order. With phone P and timestamp T it is
        // the fixed prefix plus "phone=P&timestamp=T&" (or the two pairs swapped), then the stored
        // encryptToken.
        Set<String> strings = params.keySet();
        Iterator<String> iterator = strings.iterator();
        //拼接待签名的字符串，末尾追加加密令牌
        String api = "sendTokenEncryptDecryptForAPPNoLogin.do ?";
        while (iterator.hasNext()) {
            String key = iterator.next();
            api += key + "=" + params.get(key) + "&";
        }
        api += UserManager.getInstance().getValue("encryptToken");
        String sign = null;
        try {
            sign = SignHelper.sign(api);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // params is reused for the request body: it is emptied and refilled with phone and the
        // computed sign, and CryptoUtils.encryptParams encrypts it before sending.
        params.clear();
        params.put("phone", phone);
        params.put("sign", sign);
        RetrofitHelper.getUserService().sendMessage(CryptoUtils.encryptParams(params))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsBean -> {
                    // "1" means the code was sent and starts the countdown. "0" shows the server's
                    // own message, and any other value shows a generic failure. Those two cases
                    // and the network-error handler re-enable the button so the user can retry.
                    switch (rsBean.getS()) {
                        case "1":
                            ToastUtils.showShort("短信发送成功");
                            startCountdown();
                            break;
                        case "0":
                            ToastUtils.showShort(rsBean.getMsg());
                            tvLoginGetCode.setEnabled(true);
                            break;
                        default:
                            ToastUtils.showShort("短信发送失败");
                            tvLoginGetCode.setEnabled(true);
                            break;
                    }
                }, e -> {
                    e.printStackTrace();
                    tvLoginGetCode.setEnabled(true);
                });
    }

    /**
     * 登录
     */
    @SuppressLint("CheckResult")
    private void login() {
        // Checks run in this order: phone length, non-empty code, agreement. Each failing check
        // stops with its own toast before any request is made.
        if (etLoginPhone.getText().toString().length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (etLoginCode.getText().toString().isEmpty()) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // When loginActivity.isProtocolChecked() returns false, login stops with the agreement
        // prompt and the keyboard is hidden.
        if (!loginActivity.isProtocolChecked()) {
            ToastUtils.showShort("请阅读并同意用户协议和隐私政策");
            KeyboardUtils.hideSoftInput((Activity) appContext);
            return;
        }

        String account = etLoginPhone.getText().toString();
        String smsCode = etLoginCode.getText().toString();

        String registrationId = JPushInterface.getRegistrationID(appContext);//极光推送ID
        String phoneType = Build.MODEL;//手机类型
        // This is the JPUSH_CHANNEL value returned by readMetaData plus a suffix, so channel "abc"
        // gives "abc_com.aldelia.eduol".
        String appType = AppHelper.readMetaData(appContext, "JPUSH_CHANNEL") + "_com.aldelia.eduol";

        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("smsCode", smsCode);
        params.put("registrationId", registrationId);
        params.put("phoneType", phoneType);
        params.put("appType", appType);
        params.put("terminal", "Android");

        // The loading view is shown before the call and hidden first in both the result and error
        // handlers, so either outcome removes it.
        showLoadingWithText("正在登录...");
        RetrofitHelper.getUserService().loginByMessage(CryptoUtils.encryptParams(params))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    hideLoadingView();
                    // Only "1000" counts as success. The server message after the switch is shown
                    // for every result, including "1000", so a failed login is reported only
                    // through that message.
                    switch (user.getS()) {
                        case "1000":
                            //保存用户信息到本地
                            UserManager.getInstance().setUserInfo(user);

                            //发送登录状态变化事件
                            EventBus.getDefault().post(new EventMessage("LOGIN_STATE"));

                            //隐藏软键盘
                            KeyboardUtils.hideSoftInput((Activity) appContext);

                            //直接去到首页
                            startActivity(new Intent(appContext, MainActivity.class));
                            break;
                    }
                    ToastUtils.showShort(user.getMsg());
                }, e -> {
                    hideLoadingView();
                    e.printStackTrace();
                    ToastUtils.showShort("登录失败，请检查网络");
                });
    }
}
