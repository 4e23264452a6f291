/*
 * Receives WeChat's answers to requests the app sent through the shared BaseApplication.wxApi.
 * onCreate and onNewIntent hand each incoming intent to the SDK, which calls back onReq or onResp
 * on this activity. A login reply that passes the checks in onResp sends its code to the user
 * service; every other reply ends the screen at once. The server's answer decides between storing
 * the user and opening MainActivity, or opening BoundPhoneActivity with the WeChat ids. The
 * activity finishes itself in every branch.
 */
package com.aldelia.eduol.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.user.login.BoundPhoneActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.AppHelper;
import app.util.UserManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调：WeChat starts this screen with its answer to LoginManager.sendWechatLoginRequest.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses WeChat's result out of the launching intent and dispatches it to
        // onReq or onResp on this handler.
        BaseApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, so a reused instance does
        // not keep reporting the first answer.
        setIntent(intent);
        BaseApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that start in WeChat are not handled here; the screen just closes.
        finish();
    }

    /**
     * An authorised login (state zkb_wx_login, with a code) signs in through the server; a refused or cancelled one
     * closes with a message.
     */
    @Override
    public void onResp(BaseResp resp) {
        // All four checks must pass, or the reply falls through to the toast below: a non-auth
        // reply, another state, a non-OK errCode or an empty code. The casts run only after
        // instanceof passes, because && stops at the first false.
        if (resp instanceof SendAuth.Resp && "zkb_wx_login".equals(((SendAuth.Resp) resp).state)
                && resp.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(((SendAuth.Resp) resp).code)) {
            loginByWx(((SendAuth.Resp) resp).code);
            // Returning without finish keeps the screen open until the network answer arrives;
            // loginByWx closes it.
            return;
        }
        // Only ERR_USER_CANCEL gets the cancel text; refusals, other errors and the unmatched
        // replies above all get the failure text.
        ToastUtils.showShort(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败");
        finish();
    }

    /**
     * 微信登录: a bound account is stored and opens the home page, as the other logins do; an unbound one goes to
     * binding a phone with its openId and unionid.
     */
    @SuppressLint("CheckResult")
    private void loginByWx(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        // Besides the code, the request carries device details: the push registration id, the
        // device model, a channel-qualified app type and the terminal.
        params.put("registrationId", JPushInterface.getRegistrationID(this));
        params.put("phoneType", Build.MODEL);
        // appType is the JPUSH_CHANNEL manifest value with a suffix appended, so a channel value
        // xyz gives xyz_com.aldelia.eduol.
        params.put("appType", AppHelper.readMetaData(this, "JPUSH_CHANNEL") + "_com.aldelia.eduol");
        params.put("terminal", "Android");
        // The call runs on an IO thread and its result is delivered on the main thread, where the
        // UI and activity calls below are made.
        RetrofitHelper.getUserService().loginByWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Status 1000 is a bound account: the user is stored before LOGIN_STATE is
                    // posted, so listeners that react to the event read the new user.
                    if ("1000".equals(user.getS())) {
                        UserManager.getInstance().setUserInfo(user);
                        EventBus.getDefault().post(new EventMessage("LOGIN_STATE"));
                        startActivity(new Intent(this, MainActivity.class));
                    } else if (user.getV() != null && !TextUtils.isEmpty(user.getV().getOpenId())) {
                        // Any other status whose payload has an openId goes to phone binding with
                        // both WeChat ids.
                        startActivity(new Intent(this, BoundPhoneActivity.class)
                                .putExtra("openId", user.getV().getOpenId())
                                .putExtra("unionid", user.getV().getUnionid()));
                    } else {
                        // With no openId to bind, only the server's message is shown.
                        ToastUtils.showShort(user.getMsg());
                    }
                    // Finishes after whichever branch ran.
                    finish();
                }, e -> {
                    // A network or parse failure is only logged and the screen closes, with no
                    // toast.
                    e.printStackTrace();
                    finish();
                });
    }
}
