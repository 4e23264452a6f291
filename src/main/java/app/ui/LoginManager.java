/*
 * Drives the app's login flows: one-key phone login through the ShanYan SDK, WeChat authorisation
 * through the shared wxApi, and the account login request to the backend. The one-key path runs
 * from startFlashLogin through an optional permission request to requestPhoneToken, then
 * handleFlashLoginResult, then fetchFlashLoginPhone. Outcomes are reported through a LoginCallback
 * carrying a success flag and a phone value. startFlashLogin stores the callback in the shared
 * field that the later steps read, so it must run first, and a second call replaces the earlier
 * callback. login sends an account to the server and, on success, saves the user and broadcasts a
 * login-state event.
 */
package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.feature.common.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import app.config.AppConstants;
import app.util.CryptoUtils;
import app.util.AppHelper;
import app.util.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginManager {

    /**
     * Created lazily by getInstance on its first call.
     */
    public static LoginManager instance;

    /**
     * Set by startFlashLogin. handleFlashLoginResult and fetchFlashLoginPhone report through this
     * field, while requestPhoneToken uses its own parameter.
     */
    public LoginCallback callback;

    public interface LoginCallback {

        /**
         * success is true only when fetchFlashLoginPhone gets status "1", and phone is then the
         * server value. On failure phone is null, except for unhandled SDK codes in
         * handleFlashLoginResult, which pass the raw result string.
         */
        void onResult(boolean success, String phone);

    }

    /* 单例模式 */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /* 这里处理获取权限的流程 */
    public void startFlashLogin(final Context context, final LoginCallback callback) {
        // The auth page theme is rebuilt from the current context on every call, before any
        // permission check.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(FlashLoginDialogBuilder.createLoginDialog(context));
        LoginManager.this.callback = callback;
        // If the phone-state permission is already held, the token request starts at once.
        // Otherwise a rationale is shown first, and the runtime request is made from the runnable
        // passed to showRequestPermission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            requestPhoneToken(callback);
        } else {
            AppHelper.showRequestPermission(context, "教师伴想获取您的电话权限，为您提供一键登录服务", () -> {
                try {
                    com.yanzhenjie.permission.AndPermission.with(context).permission(Manifest.permission.READ_PHONE_STATE).onGranted(granted -> OneKeyLoginManager.getInstance().getPhoneInfo((code, message) -> {
                        // After a fresh grant, phone info is prefetched. Only result code 1022
                        // goes on to the token request, and every other code ends as a failure.
                        if (code == 1022) {
                            requestPhoneToken(callback);
                        } else {
                            callback.onResult(false, null);
                        }
                    })).onDenied(denied -> callback.onResult(false, null)).start();
                } catch (Throwable e) {
                    // Any throwable raised while building or starting the permission request
                    // becomes a failure report.
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                }
            });
        }
    }

    /**
     * Code 1000 carries a JSON body whose token field is exchanged for a phone number; optString
     * gives an empty string when the field is absent, and a body that fails to parse reports
     * failure. Code 1011 produces no callback at all. Any other code reports failure with the raw
     * result as the phone argument.
     */
    private void handleFlashLoginResult(int code, String res) {
        if (code == 1000) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                String token = jsonObject.optString("token");
                fetchFlashLoginPhone(token);
            } catch (Exception e) {
                callback.onResult(false, null);
            }
        } else if (code != 1011) {
            callback.onResult(false, res);
        }
    }

    @SuppressLint("CheckResult")
    private void requestPhoneToken(final LoginCallback callback) {
        // The first listener gets the result of opening the auth page and reports failure for any
        // code other than 1000. The second listener gets the user's login action and forwards it
        // to handleFlashLoginResult.
        OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {
            if (code != 1000) {
                callback.onResult(false, null);
            }
        }, (code, result) -> handleFlashLoginResult(code, result));
    }

    @SuppressLint("CheckResult")
    private void fetchFlashLoginPhone(String token) {
        // Runs the token-to-phone request on the io scheduler and delivers the result on the main
        // thread. Only status "1" counts as success, with the phone taken from the response value.
        // Other statuses and errors report failure.
        RetrofitHelper.getUserService().getFlashLoginPhone(AppConstants.FLASH_LOGIN_APP_ID, token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    switch (data.getS()) {
                        case "1":
                            callback.onResult(true, data.getV());
                            break;
                        default:
                            callback.onResult(false, null);
                            break;
                    }
                }, error -> {
                    callback.onResult(false, null);
                    error.printStackTrace();
                });
    }

    /**
     * 发送 wx 登录请求
     */
    public static void sendWechatLoginRequest() {
        // If the WeChat app is not installed, the user only gets a toast and no request is sent.
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope and sends a fixed state string with the request.
        req.scope = "snsapi_userinfo";
        req.state = "zkb_wx_login";
        BaseApplication.wxApi.sendReq(req);
    }

    /**
     * 发起登录请求
     *
     * @param account 账号
     * @param jump 是否跳转首页登录
     */
    @SuppressLint("CheckResult")
    public void login(Context context, String account, boolean jump) {
        // The request fields are collected in a map and encrypted together by
        // CryptoUtils.encryptParams before sending. registrationId is this device's JPush id and
        // phoneType is the device model.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("account", account);
        hashMap.put("registrationId", JPushInterface.getRegistrationID(context));
        hashMap.put("phoneType", Build.MODEL);
        // appType is the JPUSH_CHANNEL meta-data value with "_com.aldelia.eduol" appended.
        hashMap.put("appType", AppHelper.readMetaData(context, "JPUSH_CHANNEL") + "_com.aldelia.eduol");
        hashMap.put("terminal", "Android");

        RetrofitHelper.getUserService().flashLogin(CryptoUtils.encryptParams(hashMap))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only status "1000" saves the user, which also rewrites the stored userId,
                    // posts LOGIN_STATE and, when jump is true, opens MainActivity. The server
                    // message is shown as a toast for every status, while errors are only printed.
                    switch (data.getS()) {
                        case "1000":
                            UserManager.getInstance().setUserInfo(data); //保存用户个人信息
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("LOGIN_STATE"));//发送一个通知消息
                            if (jump) {
                                context.startActivity(new Intent(context, MainActivity.class));
                            }
                            break;
                    }
                    ToastUtils.showShort(data.getMsg());
                }, e -> e.printStackTrace());
    }

}
