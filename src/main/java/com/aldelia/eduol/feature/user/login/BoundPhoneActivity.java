/*
 * Binds a phone number to a third-party login identified by the openId extra, in two steps driven
 * by the next button. First the number is entered and an SMS code is requested; then the same
 * input field takes the code and the bind request is sent. The step field records which stage the
 * shared EditText is in. The phone field keeps the number captured in the first stage for both the
 * SMS request and the bind call. requestSmsCode signs its parameters with the encryptToken stored
 * by LoginActivity, disables the get-code view and, on success, starts a 60-tick countdown that
 * re-enables it.
 */
package com.aldelia.eduol.feature.user.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.UserAgreementActivity;
import com.ruffian.library.RTextView;

import app.util.CryptoUtils;
import app.util.AppHelper;
import app.util.SignHelper;
import app.util.UserManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BoundPhoneActivity extends BaseActivity{
    @BindView(R.id.iv_bound_phone_back)
    public ImageView ivBoundPhoneBack;
    @BindView(R.id.tv_bound_phone_message)
    public TextView tvBoundPhoneMessage;
    @BindView(R.id.et_bound_phone_number)
    public EditText etBoundPhoneNumber;
    @BindView(R.id.tv_bound_phone_get_code)
    public TextView tvBoundPhoneGetCode;
    @BindView(R.id.tv_bound_phone_next)
    public RTextView tvBoundPhoneNext;
    @BindView(R.id.tv_login_agreement)
    public TextView tvLoginAgreement;
    @BindView(R.id.tv_login_privacy)
    public TextView tvLoginPrivacy;
    @BindView(R.id.cb_protect)
    public CheckBox cbProtect;

    /**
     * 0 while the field takes the phone number, 1 once the number is captured and the field takes
     * the SMS code; only the next-button handler changes it, and only from 0 to 1.
     */
    public int step = 0;
    /**
     * Read from the intent in initData and passed as the openId argument of boundWx.
     */
    public String openId;
    public String unionId;
    /**
     * Trimmed number captured when leaving step 0; null until then, and reused by every SMS
     * request and the bind call.
     */
    public String phone;
    public org.reactivestreams.Subscription mDisposable;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentExtras();
    }

    private void startCountDown() {
        // Starts at once (initial delay 0) and emits 0 to 59 once a second, so the label counts 59
        // down to 0: tick 0 shows 59 and tick 59 shows 0. After the 60th tick, onComplete restores
        // the retry text and re-enables the view that requestSmsCode disabled; bindToLifecycle
        // ends the timer with the activity.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)//设置总次数
                .compose(BoundPhoneActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long number) {
                        tvBoundPhoneGetCode.setText("还剩" + (59L - number) + "秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvBoundPhoneGetCode.setText("重新获取");
                        tvBoundPhoneGetCode.setEnabled(true);
                    }
                });

    }


    private void readIntentExtras() {
        // The keys are case-sensitive and differ in style ("openId" vs "unionid"), so the sender
        // must use exactly these; a missing extra leaves the field null.
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionid");
    }

    // 判断用户协议是否勾选
    private boolean isProtocolChecked() {
        return cbProtect.isChecked();
    }


    @OnClick({R.id.tv_bound_phone_get_code, R.id.tv_bound_phone_next, R.id.tv_login_agreement, R.id.tv_login_privacy, R.id.iv_bound_phone_back})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bound_phone_back:
                finish();
                break;
            case R.id.tv_login_agreement:
                startActivity(new Intent(BoundPhoneActivity.this, UserAgreementActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_login_privacy:
                startActivity(new Intent(BoundPhoneActivity.this, UserAgreementActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_bound_phone_next:
                switch (step) {
                    case 0:
                        // Requires exactly 11 characters, counted before trimming, so leading or
                        // trailing spaces count toward the length while phone below stores the
                        // trimmed text.
                        if (etBoundPhoneNumber.getText().toString().length() != 11) {
                            ToastUtils.showShort("请输入正确的手机号");
                            return;
                        }

                        tvBoundPhoneGetCode.setVisibility(View.VISIBLE);
                        // setCompoundDrawables draws with the drawable's own bounds, which start
                        // empty, so they are set to its minimum size first or the icon would not
                        // show.
                        Drawable psswordDrawable = getResources().getDrawable(R.mipmap.icon_login_pwd);
                        psswordDrawable.setBounds(0, 0, psswordDrawable.getMinimumWidth(), psswordDrawable.getMinimumHeight());
                        etBoundPhoneNumber.setCompoundDrawables(psswordDrawable, null, null, null);
                        phone = etBoundPhoneNumber.getText().toString().trim();
                        // The same EditText is reused for the code, so it is cleared and re-hinted
                        // before step becomes 1; step 1 then reads its text as the code.
                        etBoundPhoneNumber.setText("");
                        etBoundPhoneNumber.setHint("请输入您的验证码");
                        step = 1;
                        // The code is requested right after the step change, using the phone just
                        // stored.
                        requestSmsCode();
                        break;
                    case 1:

                        if (TextUtils.isEmpty(etBoundPhoneNumber.getText().toString().trim())) {
                            ToastUtils.showShort("请输入验证码");
                            return;
                        }

                        // The agreement checkbox is enforced only at the bind step, after a code
                        // has been typed.
                        if (!isProtocolChecked()) {
                            ToastUtils.showShort("请阅读并同意用户协议和隐私政策");
                            return;
                        }

                        bindWechat();
                        break;
                }
                break;
            case R.id.tv_bound_phone_get_code:
                // Resends using the stored phone; the view is disabled during the request and the
                // countdown, so taps in that time produce no click.
                requestSmsCode();
                break;
        }
    }

    /**
     * 绑定微信登录
     */
    private void bindWechat() {
        // At step 1 the field holds the SMS code, so its current text is sent as the code. The
        // channel argument is the JPUSH_CHANNEL meta-data with "_com.aldelia.eduol" appended. Status
        // "1" stores the user, posts LOGIN_STATE and starts MainActivity; this activity is not
        // finished. Any other status shows the server message.
        RetrofitHelper.getUserService()
                .boundWx(phone, JPushInterface.getRegistrationID(this), openId, Build.MODEL, AppHelper.readMetaData(this, "JPUSH_CHANNEL") + "_com.aldelia.eduol", etBoundPhoneNumber.getText().toString(), "Android")
                .compose(BoundPhoneActivity.this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(userRsBean -> {
                    switch (userRsBean.getS()) {
                        case "1":
                            UserManager.getInstance().setUserInfo(userRsBean);
                            EventBus.getDefault().post(new EventMessage("LOGIN_STATE"));
                            startActivity(new Intent(BoundPhoneActivity.this, MainActivity.class));
                            break;
                        default:
                            ToastUtils.showShort(userRsBean.getMsg());
                            break;
                    }
                }
                        , (Throwable throwable) -> {
                            // Request errors, and exceptions thrown in the success handler, end
                            // here with a generic toast; step stays 1, so the user can correct the
                            // code and press next again.
                            ToastUtils.showShort("绑定失败");
                            throwable.printStackTrace();
                        }
                );
    }


    /**
     * 发送短信
     */
    private void requestSmsCode() {
        // Disabled before the request; every failure branch below re-enables it, while success
        // leaves it disabled until the countdown completes.
        this.tvBoundPhoneGetCode.setEnabled(false);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("phone", this.phone);
        // Seconds since the epoch; it goes only into the signed string, not into the map that is
        // sent.
        paramMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));

        String secreta = "sendTokenEncryptDecryptForAPPNoLogin.do ?";
        // Appends key=value& for each entry in the map's iteration order; the encryptToken from
        // UserManager is then appended directly after the last &.
        for (String key : paramMap.keySet()) {
            secreta += key + "=" + paramMap.get(key) + "&";
        }
        secreta += UserManager.getInstance().getValue("encryptToken");
        String sign = null;
        try {
            // If signing throws, the trace is printed and sign stays null, and the request below
            // is still sent with that value.
            sign = SignHelper.sign(secreta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", this.phone);
        map.put("sign", sign);
        // Only phone and sign are sent, after CryptoUtils.encryptParams transforms the map.
        RetrofitHelper.getUserService()
                .sendMessage(CryptoUtils.encryptParams(map))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(smsCodeRsBean -> {
                    switch (smsCodeRsBean.getS()) {
                        // Success shows a toast and starts the countdown, which re-enables the
                        // view when it ends.
                        case "1":
                            ToastUtils.showShort("短信发送成功");
                            startCountDown();
                            break;
                        // Status "0" shows the server message and any other status a generic
                        // failure toast; both re-enable the view at once, as a request error does.
                        case "0":
                            ToastUtils.showShort(smsCodeRsBean.getMsg());
                            tvBoundPhoneGetCode.setEnabled(true);
                            break;
                        default:
                            ToastUtils.showShort("短信发送失败");
                            tvBoundPhoneGetCode.setEnabled(true);
                            break;
                    }
                }, throwable -> {
                    tvBoundPhoneGetCode.setEnabled(true);
                    throwable.printStackTrace();
                })
        ;
    }

}
