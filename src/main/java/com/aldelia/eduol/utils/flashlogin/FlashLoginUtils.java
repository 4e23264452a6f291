/*
 * Runs one-key phone login through the ShanYan SDK. It applies the page config, makes sure
 * READ_PHONE_STATE is granted (showing a prompt and an AndPermission request if it is not), opens
 * the authorization page, and sends the returned token to the backend to get the phone number. The
 * result goes to the FlashLoginCallBack held in the shared singleton, so only the most recent
 * caller's callback hears later results. flashLogin then signs in with an account, stores the
 * user, and posts a LOGIN_STATE event. wxLogin starts WeChat authorization.
 */
package com.aldelia.eduol.utils.flashlogin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.utils.ACacheUtils;
import com.aldelia.eduol.utils.CommonEncryptionUtils;
import com.aldelia.eduol.utils.MyUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FlashLoginUtils{

    private static FlashLoginUtils instance;
    private FlashLoginCallBack callBack;

    public FlashLoginUtils() {
    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static FlashLoginUtils getInstance() {
        if (null == instance) instance = new FlashLoginUtils();
        return instance;
    }

    public void flashLoginState(Context context, FlashLoginCallBack callBack) {
        //设置授权页的UI配置
        OneKeyLoginManager.getInstance().setAuthThemeConfig(FlashLoginConfigUtils.getAuthThemeConfigBuilderFromSp(context));
        // The callback must be stored here because dataProcessing and getPhone read this field
        // rather than a parameter, and any later call replaces it.
        this.callBack = callBack;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            openLoginAuth(callBack);
        } else {
            MyUtils.showCheckPermissionPop(context, "教师伴想获取您的电话权限，为您提供一键登录服务", () -> {
                try {
                    AndPermission.with(context)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .onGranted(permissions -> {
                                // After permission is granted, phone info is fetched first. Only
                                // code 1022 goes on to open the auth page; any other code reports
                                // failure.
                                OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                                    if (code == 1022) openLoginAuth(callBack);
                                    else callBack.callback(false, null);
                                });
                            })
                            .onDenied(permissions -> {
                                callBack.callback(false, null);
                            }).start();
                } catch (Throwable e) {
                    if (callBack != null)
                        callBack.callback(false, null);
                }
            });
        }
    }


    private void openLoginAuth(FlashLoginCallBack back) {
        // The first listener gets the result of opening the page, and any code other than 1000
        // there is reported as failure. The second listener gets the outcome of the user's action
        // on the page.
        OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {
            if (code != 1000) back.callback(false, null);
        }, (code, result) -> {
            dataProcessing(code, result);
        });
    }

    /**
     * With code 1000 the result JSON's token is exchanged for the phone number; optString yields
     * an empty string if the token is missing. Code 1011 produces no callback at all. Any other
     * code reports false together with the raw result string.
     */
    private void dataProcessing(int code, String result) {
        if (code == 1000) {
            try {
                JSONObject object = new JSONObject(result);
                getPhone(object.optString("token"));
            } catch (Exception e) {
                callBack.callback(false, null);
            }
        } else if (code != 1011) {
            callBack.callback(false, result);
        }
    }

    private void getPhone(String token) {
        RetrofitHelper.getUserService()
                .getFlashLoginPhone(Constant.FLASH_LOGIN_ID, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneRs -> {
                    // Only status "1" counts as success, and its value is passed on as the phone
                    // number.
                    switch (phoneRs.getS()) {
                        case "1":
                            callBack.callback(true, phoneRs.getV());
                            break;
                        default:
                            callBack.callback(false, null);
                    }
                }, throwable -> {
                    callBack.callback(false, null);
                    throwable.printStackTrace();
                });
    }

    /**
     * 闪验登录
     */
    public void flashLogin(Context context, String account, boolean toMain) {
        // The parameters are sent through getEncryptionMap. appType joins the JPUSH_CHANNEL value
        // and the package name, so channel "abc" gives "abc_com.aldelia.eduol".
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("registrationId", JPushInterface.getRegistrationID(context));
        map.put("phoneType", Build.MODEL);
        map.put("appType", MyUtils.getAppInfo(context, "JPUSH_CHANNEL") + "_com.aldelia.eduol");
        map.put("terminal", "Android");
        RetrofitHelper.getUserService()
                .flashLogin(CommonEncryptionUtils.getEncryptionMap(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userRs -> {
                    // Success here is status "1000", unlike the "1" that getPhone checks. The user
                    // is cached before the event is posted, so listeners can read the new login
                    // state.
                    if (userRs.getS().equals("1000")) {
                        ACacheUtils.getInstance().setUserInfo(userRs);
                        EventBus.getDefault().post(new EventMessage<>("LOGIN_STATE"));
                        if (toMain) context.startActivity(new Intent(context, MainActivity.class));
                    }
                    // The server message is shown for every response, whether or not it succeeded;
                    // errors, however, are only logged.
                    ToastUtils.showShort(userRs.getMsg());
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }


    /**
     * When state is true, phone holds the number. When it is false, phone is null or, for
     * unhandled SDK codes, the raw result string.
     */
    public interface FlashLoginCallBack {
        void callback(boolean state, String phone);
    }

    /**
     * 微信登录
     */
    public static void wxLogin() {
        // If WeChat is not installed, a toast is shown and nothing is sent; otherwise an auth
        // request with the snsapi_userinfo scope and a fixed state string goes to the shared API
        // instance.
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "zkb_wx_login";
        BaseApplication.mWxApi.sendReq(req);
    }
}
