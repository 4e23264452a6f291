/*
 * Gathers static helpers that the app's screens share: Glide image loading, WeChat mini program
 * launches and shares, social sharing, server calls that count or record user actions, binding of
 * live-lesson cards, and small conversions between codes, labels, dates and text. Most network
 * helpers follow one pattern. They build the call from the cached user in UserManager, run it on
 * the io scheduler, handle the reply on the main thread, and only print errors. Login ties many of
 * them together: ensureLoggedIn puts actions behind a login popup, and flashLogin refreshes the
 * stored user and can then post an EventBus message that a later step waits for. init must run
 * before dateFormat or defaultOptions are read. requestOptions, lastClickTime and the lazily built
 * maps are static state that every caller shares.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.local.MyCourseItemLocalBean;
import com.aldelia.eduol.data.local.ShareLocalBean;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.common.ProvinceInfoRsBean;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.model.user.UserInfoLocalBean;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.data.remote.api.AddressService;
import com.aldelia.eduol.feature.common.JSBSharePop;
import com.aldelia.eduol.feature.common.JoinGroupPop;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.RequestPermissionPop;
import com.aldelia.eduol.feature.common.live.LiveDetailsActivity;
import com.aldelia.eduol.feature.common.live.LiveListActivity;
import com.aldelia.eduol.feature.common.live.room.LiveRoomActivity;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.common.web.ServiceWebActivity;
import com.aldelia.eduol.feature.counsel.message.MessageAllActivity;
import com.aldelia.eduol.feature.user.AlertLoginPop;
import com.aldelia.eduol.feature.user.GuidePop;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import app.config.AppConstants;
import com.aldelia.eduol.widget.RoundedCornersTransform;
import app.course.ui.ShareResultListener;
import app.course.ui.SuccessCallback;
import app.model.VideoCache;
import app.ui.LoginManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.lxj.xpopup.XPopup;

public class AppHelper {

    /**
     * Shared yyyy-MM-dd formatter; it stays null until init runs.
     */
    public static SimpleDateFormat dateFormat;
    /**
     * Placeholder and error-image options for general pictures; null until init runs. Unlike
     * requestOptions, no method in this class overwrites it afterwards.
     */
    public static RequestOptions defaultOptions;
    /**
     * loadCircleImage, loadImageRadius, loadImageResId and setUserAvatarWithVip rebuild this on
     * every call, so reading it gives the options of whichever of those loads ran last.
     */
    public static RequestOptions requestOptions;
    /**
     * Created lazily by getIntStringMapAlt; every caller gets, and can change, the same map
     * instance.
     */
    public static Map<Integer, String> intStringMapAlt;
    /**
     * Window in milliseconds inside which isDoubleClick treats a second call as a repeat.
     */
    public static final int THRESHOLD_MS = 500;

    /**
     * Called once from BaseApplication.onCreate: builds the shared date format and the default
     * image options held in the fields above.
     */
    public static void init() {
        // Both fields are assigned only here, so any code that runs before init sees them as null.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        defaultOptions = new RequestOptions().placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder);
    }

    public static String readMetaData(Context context, String key) {
        try {
            // GET_META_DATA is required, otherwise metaData comes back null. Any failure, such as
            // a null metaData bundle, lands in the catch and yields an empty string. A key missing
            // from a bundle that does exist yields null instead.
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(key);
        } catch (Throwable t) {
            return "";
        }
    }

    public static void loadCircleImage(Context context, ImageView imageView, @NonNull String url) {
        // A new options object is built on each call and stored in the shared field, replacing
        // whatever another loader left there.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_user_placeholder) // 设置加载等待时显示的资源
                .error(R.mipmap.icon_user_placeholder) // 设置加载错误时显示的资源
                .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(500)});
        // CenterCrop runs before RoundedCorners(500). A 500-pixel corner radius turns any square
        // bitmap up to 1000 pixels wide into a full circle.
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static int letterToIndex(String code) {
        // The table is built on first use only and maps A to 0 through J to 9, so "C" returns 2.
        // Any other code, lowercase included, gets null from get, and unboxing that null to int
        // throws NullPointerException.
        if (optionCodes == null) {
            optionCodes = new HashMap<>();
            optionCodes.put("A", 0);
            optionCodes.put("B", 1);
            optionCodes.put("C", 2);
            optionCodes.put("D", 3);
            optionCodes.put("E", 4);
            optionCodes.put("F", 5);
            optionCodes.put("G", 6);
            optionCodes.put("H", 7);
            optionCodes.put("I", 8);
            optionCodes.put("J", 9);
        }
        return optionCodes.get(code);
    }

    /**
     * Letter-to-index table for letterToIndex; null until that method is first called.
     */
    public static Map<String, Integer> optionCodes;

    /**
     * 获取版本名称
     *
     * @param context 上下文
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        // This value is returned as is when the package lookup fails.
        String name = "未知";
        try {
            PackageInfo info;
            info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static boolean ensureLoggedIn(Context context) {
        // Returns true when a user is cached. Otherwise it shows the login popup and returns
        // false, so callers such as openVipPage, orderLive and enterLiveRoom can simply return.
        if (UserManager.getInstance().getUserInfo() == null) {
            showLoginPop(context);
            return false;
        } else return true;
    }

    public static void showLoginPop(Context context) {
        new XPopup.Builder(context).asCustom(new AlertLoginPop(context)).show();
    }

    public static void showGuidePop(Context context) {
        new XPopup.Builder(context).asCustom(new GuidePop(context)).show();
    }

    public static void launchMiniProgramPrimary(String path) {
        // This variant and launchMiniProgramSecondary set the mini program id in place rather than
        // reading it from AppConstants. Otherwise they match launchMiniProgram: toast and return
        // when WeChat is absent, else send a release-type launch request.
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_1"; // 填小程序原始id
        req.path = path;   // 拉起小程序页面的可带参路径，不填默认拉起小程
        // 序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.wxApi.sendReq(req);
    }

    /**
     * Same steps as launchMiniProgramPrimary; only the mini program id differs.
     */
    public static void launchMiniProgramSecondary(String path) {
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_2"; // 填小程序原始id
        req.path = path;   // 拉起小程序页面的可带参路径，不填默认拉起小程
        // 序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.wxApi.sendReq(req);
    }

    public static void refreshLogin(Context context) {
        // Passing null means no event is posted after the refresh succeeds.
        flashLogin(context, null);
    }

    public static void refreshYzbLogin(Context context) {

        // Without a logged-in user there is no account to send, so nothing happens.
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The stored account is sent as the phone value, with type fixed at "3". CryptoUtils
        // encrypts the whole map before the request is made.
        params.put("phone", UserManager.getInstance().getUserInfo().getV().getAccount());
        params.put("type", "3");

        RetrofitHelper
                .getEmploymentService()
                .yzbUserLogin(CryptoUtils.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 200 saves the returned token through saveUserToken. Other codes
                    // and errors leave the previously stored token in place.
                    if (response.getCode() == 200)
                        saveUserToken(response.getData()
                                .getToken());
                }, e -> e.printStackTrace());
    }

    public static List<String> getDummyList() {
        // Six identical placeholder entries taken from makeTestList.
        return makeTestList(6);
    }

    public static boolean checkWechatInstalled() {
        // Same WeChat check as the launch methods, returned as a flag for callers that build their
        // own request afterwards.
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    public static boolean isLoggedIn() {
        return UserManager.getInstance().getUserInfo() != null;
    }

    public static void launchArticlePage() {
        // The article link is percent-encoded so that its own ':', '/' and '?' characters do not
        // break the query string of the mini program path.
        String url = "https://mp.weixin.qq.com/s/WPsu3bibms7-oSJ9vjlI8Q";
        String encodeUrl = "";
        try {
            encodeUrl = Uri.encode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        launchMiniProgram("pages/wechat/page?url=" + encodeUrl);
    }

    public static void launchProvincePage() {
        String url = "";
        // The province is matched by the default city's name. If nothing matches, or the match has
        // no official URL, the path ends with an empty jumpLink value. The URL is appended without
        // encoding.
        ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean bean = findMatchingProvince();
        if (bean != null && !TextUtils.isEmpty(bean.getOfficialUrl()))
            url = bean.getOfficialUrl();
        launchMiniProgram("pages/home/wechat/page?jumpLink=" + url);
    }

    public static void launchHomePage() {
        // An empty jump link leaves the path ending in a bare '?'.
        launchHomeWechatPage("");
    }

    @SuppressLint("CheckResult")
    public static void flashLogin(Context context, String callBackEvent) {

        // With no cached user there is no account to refresh, so the call is skipped and
        // callBackEvent is never posted.
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }

        // The saved COOKIE entry in SP_PRIVACY is removed before the login request goes out.
        SPUtils.getInstance("SP_PRIVACY").remove("COOKIE");

        Map<String, Object> params = new HashMap<>();
        params.put("account", UserManager.getInstance().getUserInfo().getV()
                .getAccount());
        // Alongside the account it sends the push registration id, the device model and an
        // appType. appType is the JPUSH_CHANNEL meta-data value plus a fixed package suffix. When
        // the meta-data can't be read, readMetaData gives "", so appType starts with the
        // underscore.
        params.put("registrationId", JPushInterface.getRegistrationID(context));
        params.put("phoneType", Build.MODEL);
        params.put("appType", readMetaData(context, "JPUSH_CHANNEL") + "_com.aldelia.eduol");
        params.put("terminal", "Android");

        // Runs on the io scheduler and handles the reply on the main thread, the same pattern
        // every network helper in this class follows.
        RetrofitHelper.getUserService()
                .flashLogin(CryptoUtils.encryptParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // 获取成功并且登录成功保存账号
                    switch (bean.getS()) {
                        // Status "1000" replaces the cached user with the whole response. The
                        // event is posted after that, so a subscriber that reads UserManager sees
                        // the refreshed user. Every other status is ignored without notice.
                        case "1000":
                            UserManager.getInstance().setUserInfo(bean);
                            // 成功回调
                            if (!TextUtils.isEmpty(callBackEvent))
                                EventBusUtils.postEvent(new EventMessage(callBackEvent));
                            break;
                        default:
                            break;
                    }
                }, e -> e.printStackTrace());
    }

    public static void saveUserToken(String token) {
        // Stored under "userToken" in the default MMKV instance, overwriting any earlier value.
        MMKV.defaultMMKV().encode("userToken", token);
    }

    public static String orDefaultOfficial(String str) {
        // Null and empty strings become "官方"; a string of only spaces is returned unchanged.
        if (str == null || str.isEmpty())
            return "官方";
        else return str;
    }

    public static String orDefaultUnknown(String str) {
        // Null and empty strings become "未知"; a string of only spaces is returned unchanged.
        if (str == null || str.isEmpty())
            return "未知";
        else return str;
    }

    public static ViewGroup.LayoutParams buildMarginParams() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 0 on the left and 5dp on top, right and bottom, converted to pixels for the
        // current screen density.
        params.setMargins(0, ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5));
        return params;
    }

    /**
     * Epoch milliseconds of the last isDoubleClick call from any caller; zero means there has been
     * none yet.
     */
    public static long lastClickTime = 0;

    public static boolean isDoubleClick() {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        // Example: calls at 10000 and 10300 ms give 300 < 500, so the second call returns true.
        // lastClickTime is updated even then, so a steady run of quick clicks keeps returning
        // true. Calls from different buttons count as one sequence, because the timestamp is
        // shared.
        if (currentTime - lastClickTime < THRESHOLD_MS)
            flag = true;
        lastClickTime = currentTime;
        return flag;
    }

    public static void launchMiniProgram(String path) {

        // Every jumpId helper and several share paths end here. path is used exactly as given, so
        // callers must encode any nested URL themselves.
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = AppConstants.WECHAT_MINI_PROGRAM_ID; // 填小程序原始id
        req.path = path;   // 拉起小程序页面的可带参路径，不填默认拉起小程
        // 序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.wxApi.sendReq(req);
    }

    public static void launchHomeWechatPage(String jumpLink) {

        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = AppConstants.WECHAT_MINI_PROGRAM_ID; // 填小程序原始id
        // jumpLink is appended after '?' without encoding, so it must already be a query fragment
        // such as key=value.
        req.path = "pages/home/wechat/page?" + jumpLink;   // 拉起小程序页面的可带参路径，不填默认拉起小程
        // 序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.wxApi.sendReq(req);
    }

    public static void launchWechatPage(String url) {

        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = AppConstants.WECHAT_MINI_PROGRAM_ID; // 填小程序原始id
        // 对链接进行编码
        String encodeUrl = "";
        try {
            // URLEncoder applies form encoding, so spaces become '+' rather than %20. If encoding
            // failed, encodeUrl would stay empty and the url parameter would be sent blank.
            encodeUrl = URLEncoder.encode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.path = "pages/wechat/page?url=" + encodeUrl;   // 拉起小程序页面的可带参路径，不填默认拉起小程
        // 序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.wxApi.sendReq(req);
    }

    public static void openVipPage(Context context) {

        // When the user is not logged in, the login popup is shown and nothing else runs.
        if (!ensureLoggedIn(context))
            return;

        JAnalyticsInterface.onEvent(context, new CountEvent("teachers_vip_page"));

        // SKIP_TO_VIP is posted right after the start request for MainActivity, for whatever
        // subscriber handles that event.
        context.startActivity(new Intent(context, MainActivity.class));

        EventBusUtils.postEvent(new EventMessage("SKIP_TO_VIP"));
    }

    public static int getUserId() {
        // A null or empty id gives 0. A non-numeric id makes parseInt throw NumberFormatException.
        return TextUtils.isEmpty(UserManager.getInstance().getUserId()) ? 0 : Integer.parseInt(UserManager.getInstance().getUserId());
    }

    public static void shareBean(Context context, ShareLocalBean shareLocalBean) {
        // Mode 2 is the default handed to the share popup; one level down, subType defaults to 0.
        shareBeanWithType(2, context, shareLocalBean);
    }

    public static Map<Integer, String> intStringMap;

    public static Map<Integer, String> getIntStringMap() {
        // Created once, lazily; every caller gets, and can change, the same map.
        if (intStringMap == null)
            intStringMap = new HashMap<>();
        return intStringMap;
    }

    public static void shareBeanWithType(int mode, Context context, ShareLocalBean shareLocalBean) {
        shareBeanWithSubtype(mode, 0, context, shareLocalBean);
    }

    public static void shareBeanWithSubtype(int mode, int subType, Context context, ShareLocalBean shareLocalBean) {
        // The popup receives the bean together with mode and subType, and it performs the actual
        // sharing.
        new XPopup.Builder(context).asCustom(new JSBSharePop(context, shareLocalBean, mode, subType)).show();
    }

    public static void recordTaskAndShare(Context context, String commodityAttributes, String loginCallback, String openCallback) {
        // Uses task type "2"; recordTaskAndOpen describes how the callbacks are chained.
        recordTaskAndOpen(context, commodityAttributes, "2", loginCallback, openCallback);
    }

    public static List<UserInfoLocalBean> getProvinceInfoList() {
        List<UserInfoLocalBean> list = new ArrayList<>();
        // Flattens the cached two-level province list into id-and-name pairs, with ids converted
        // to strings, in the order the server returned them.
        for (ProvinceInfoRsBean.VBean.ProvinceListBean provincesBean : UserManager.getInstance().getCityList().getV().getProvinceList()) {
            for (ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean province : provincesBean.getProvinces()) {
                list.add(new UserInfoLocalBean(String.valueOf(province.getId()), province.getName()));
            }
        }
        return list;
    }

    public static ShareLocalBean buildShareBean(int linkType, String url, String title, String desc) {
        // A plain share: business type 0, flag false and no post attached.
        return buildShareBeanWithType(linkType, url, title, desc, 0, null);
    }

    public static ShareLocalBean buildPostShareBean(int linkType, String url, String title, String desc, PostsLocalBean postsLocalBean) {
        return buildShareBeanWithType(linkType, url, title, desc, 0, postsLocalBean);
    }

    public static List<String> makeTestList(int length) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            list.add("测试");
        }
        return list;
    }

    public static boolean hasEnoughCredit(int credit) {
        // Needs a logged-in user, because it reads the cached user info. Equal values pass: a
        // credit of 30 against a cost of 30 returns true.
        return UserManager.getInstance().getUserInfo().getV().getCredit() >= credit;
    }

    /**
     * 获取指定位数的随机数
     *
     * @param number 位数
     */
    public static Integer randomNumber(int number) {
        // Each digit is drawn independently from 0 to 9, then the string is parsed, so leading
        // zeros vanish: a four-digit draw of "0427" returns 427. number must be 1 to 9 for parsing
        // to always succeed. 0 gives an empty string, and 10 or more digits can exceed
        // Integer.MAX_VALUE; in both cases valueOf throws NumberFormatException.
        char[] candChar = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        Random number_rd = new Random();
        StringBuffer number_sb = new StringBuffer();
        for (int n = 0; n < number; n++) {
            number_sb.append(candChar[number_rd.nextInt(candChar.length)]);
        }
        return Integer.valueOf(number_sb.toString());
    }

    public static ShareLocalBean buildShareBeanWithType(int linkType, String url, String title, String desc, int shareBizType, PostsLocalBean shareObj) {

        // All builder variants end in newShareBean; this one fixes the shareBiz flag to false.
        return newShareBean(linkType, url, title, desc, shareBizType, false, shareObj);
    }

    public static void refreshMajorListDefault() {
        // No callback is passed, so only the cached major and module lists are refreshed.
        refreshMajorList(null);
    }

    public static ShareLocalBean buildShareBeanWithFlag(int linkType, String url, String title, String desc, boolean shareBiz, PostsLocalBean shareObj) {
        // Fixes shareBizType to 0 and takes the shareBiz flag from the caller.
        return newShareBean(linkType, url, title, desc, 0, shareBiz, shareObj);
    }


    @SuppressLint("CheckResult")
    public static void recordShareCount(String phase, String clueid) {
        // The returned status is only logged and errors are printed, so a failed count is not
        // retried.
        RetrofitHelper.getUserService()
                .addUserShareCount(phase, clueid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> LogUtils.i(bean.getS()), e -> e.printStackTrace());
    }

    /**
     * Counts one page view of the item with this id; type tells the server which kind of page it
     * is. Like recordShareCount, the result is only logged.
     */
    @SuppressLint("CheckResult")
    public static void recordView(String id, String type) {
        RetrofitHelper.getCommunityService()
                .addBrowseRecord(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> LogUtils.i(bean.getS()), e -> e.printStackTrace());
    }

    public static String genderCode(String text) {
        String code = "0";
        // "男" maps to "1" and "女" to "2"; anything else gives "0". A switch on a null string
        // throws NullPointerException.
        switch (text) {
            case "男":
                code = "1";
                break;
            case "女":
                code = "2";
                break;
        }
        return code;
    }

    public static ShareLocalBean buildDefaultShare(int shareWay) {
        ShareLocalBean shareLocalBean;
        // shareWay 0 builds a share of a mini program page path. Any other value shares the app's
        // download web page with a fixed title and description.
        if (shareWay == 0) {
            shareLocalBean = buildShareBean(shareWay, "pages/home/index/page", "学习做题赢培训券，培训券可以兑换课程", "");

        } else {
            shareLocalBean = buildShareBean(shareWay, "https://a.app.qq.com/o/simple.jsp?pkgname=com.aldelia.eduol", "全国第一款自考课程全免费的APP", "我在教师伴快乐的学习，快来加入我们吧");
        }
        return shareLocalBean;
    }

    public static ShareLocalBean newShareBean(int linkType, String url, String title, String desc, int shareBizType, boolean shareBiz, PostsLocalBean shareObj) {
        // Passes the arguments to the ShareLocalBean constructor unchanged and in the same order.
        return new ShareLocalBean(linkType, url, title, desc, shareBizType, shareBiz, shareObj);
    }

    public static void showJoinGroupPop(Context context) {
        // Join opens mini program jump 4 through launchWechatJumpThird; dismissing the popup does
        // nothing.
        new XPopup.Builder(context).asCustom(new JoinGroupPop(context, new JoinGroupPop.JoinGroupListener() {
            @Override
            public void onJoin() {
                launchWechatJumpThird();
            }

            @Override
            public void onDismiss() {

            }
        })).show();
    }

    public static void openServiceWeb(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
        context.startActivity(new Intent(context, ServiceWebActivity.class));
    }

    public static String stringOrEmpty(Object string) {
        // Null values, and values whose toString is empty, become "".
        return stringOr(string, "");
    }

    public static Paint createDashedPaint() {
        // White 20px stroke drawn as 20px dashes with 20px gaps. The SOLID blur keeps the inside
        // of the stroke opaque and adds a 20px glow outside it.
        Paint rainbowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rainbowPaint.setColor(Color.WHITE);// 设置颜色
        rainbowPaint.setStyle(Paint.Style.STROKE);// 设置填充样式
        rainbowPaint.setStrokeWidth(20);// 设置描边宽度
        rainbowPaint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));//设置路径的效果，虚线
        BlurMaskFilter rainbowBF = new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID);//设置Mask滤镜的样式和大小
        rainbowPaint.setMaskFilter(rainbowBF);
        return rainbowPaint;
    }

    public static ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean findMatchingProvince() {
        // Returns the first province whose name contains the default city's name, so a default
        // city named "广东" matches "广东省". Returns null when none matches. The loops need the city
        // list and the default city to be cached already.
        for (ProvinceInfoRsBean.VBean.ProvinceListBean provinceListBean : UserManager.getInstance().getCityList().getV()
                .getProvinceList()) {
            for (ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean province : provinceListBean.getProvinces()) {
                if (province.getName().contains(UserManager.getInstance().getDefaultCity().getName())) {
                    return province;
                }
            }
        }
        return null;
    }


    public static SHARE_MEDIA toShareMedia(int mode) {
        // Modes 1 to 4 map to WeChat chat, WeChat moments, QQ and QQ zone. Any other value falls
        // back to WeChat chat.
        SHARE_MEDIA share_media = null;
        switch (mode) {
            case 1:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 3:
                share_media = SHARE_MEDIA.QQ;
                break;
            case 4:
                share_media = SHARE_MEDIA.QZONE;
                break;
            default:
                share_media = SHARE_MEDIA.WEIXIN;
        }
        return share_media;
    }

    public static String stringOr(Object string, String defaultStr) {
        // toString is used both for the emptiness check and for the result. A number 0 becomes
        // "0", but an object whose toString is empty gets the default.
        if (string == null || string.toString().isEmpty())
            return defaultStr;
        else
            return string.toString();
    }

    public static List<UserInfoLocalBean> getEducationLevels() {
        // Ids 1 to 8 are the same codes that educationName turns back into labels.
        List<UserInfoLocalBean> list = new ArrayList<>();
        list.add(new UserInfoLocalBean("1", "小学"));
        list.add(new UserInfoLocalBean("2", "初中"));
        list.add(new UserInfoLocalBean("3", "高中"));
        list.add(new UserInfoLocalBean("4", "专科"));
        list.add(new UserInfoLocalBean("5", "本科"));
        list.add(new UserInfoLocalBean("6", "研究生"));
        list.add(new UserInfoLocalBean("7", "硕士"));
        list.add(new UserInfoLocalBean("8", "博士"));
        return list;
    }

    public static Map<Integer, String> getIntStringMapAlt() {
        if (intStringMapAlt == null)
            intStringMapAlt = new HashMap<>();
        return intStringMapAlt;
    }

    public static void shareDefault(Context context, int mode) {
        shareBean(context, buildDefaultShare(mode));
    }

    public static Address reverseGeocode(Context context, double latitude, double longitude) {
        // Geocoder.getFromLocation runs synchronously and may wait on the network, so this method
        // blocks the calling thread.
        Geocoder gc = new Geocoder(context, Locale.getDefault());
        Address address = null;
        try {
            List<Address> locationList = gc.getFromLocation(latitude, longitude, 1);
            // Only one result is requested. No results, or an IOException, leave the address null.
            if (locationList.size() > 0) {
                address = locationList.get(0);//得到Address实例
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }


    public static void recordTaskRecord(String attribute, String callback) {
        // Sends the current user id with type fixed at "2"; the server's message is only logged.
        RetrofitHelper.getUserService().addUserTaskRecord(attribute, UserManager.getInstance()
                .getUserId(), "2", callback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> LogUtils.i(bean.getMsg()), e -> e.printStackTrace());
    }

    public static String yesNoCode(String text) {
        // Only "是" gives "1"; "否" and any other text give "0".
        String code = "0";
        switch (text) {
            case "是":
                code = "1";
                break;
            case "否":
                code = "0";
                break;
        }
        return code;
    }

    public static void recordSeaOfInformation(String phase) {
        // The reply's message is logged at error level, and failures are only printed.
        RetrofitHelper.getCounselService().enteringSeaOfInformation(phase, UserManager.getInstance()
                .getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> LogUtils.e(o.getMsg()), e -> e.printStackTrace());
    }

    public static void launchWechatJumpDefault() {
        // Each launchWechatJump helper differs only in the jumpId value it appends to the home
        // page path before calling launchMiniProgram.
        launchMiniProgram("pages/home/wechat/page?jumpId=0");
    }

    public static List<UserSignInfoRsBean.VBean> getSignInDays() {
        // Built locally: six fixed entries for days 1 to 6, each worth 5 credits.
        List<UserSignInfoRsBean.VBean> signInDays = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            UserSignInfoRsBean.VBean day = new UserSignInfoRsBean.VBean();
            day.setDays(i + 1);
            day.setCredit(5);
            signInDays.add(day);
        }
        return signInDays;
    }

    public static String formatRelativeTime(long timestamp) {
        // timestamp is in milliseconds and the difference is taken in whole seconds, counting a
        // month as 30 days and a year as 360. Example: a timestamp 5400 s old gives 5400 / 3600 =
        // 1, so "1小时前". A future timestamp gives a negative difference, matches no branch and
        // keeps "刚刚".
        long result = System.currentTimeMillis() / 1000 - timestamp / 1000;
        String str = "刚刚";
        if (result < 60 && result >= 0) {
            str = "刚刚";
        } else if (result >= 60 && result < 3600) {
            str = result / 60 + "分钟前";
        } else if (result >= 3600 && result < 3600 * 24) {
            str = result / 3600 + "小时前";
        } else if (result >= 3600 * 24 && result < 3600 * 24 * 30) {
            str = result / 3600 / 24 + "天前";
        } else if (result >= 3600 * 24 * 30 && result < 3600 * 24 * 30 * 12) {
            str = result / 3600 / 24 / 30 + "个月前";
        } else if (result >= 3600 * 24 * 30 * 12) {
            str = result / 3600 / 24 / 30 / 12 + "年前";
        }
        return str;
    }

    public static void launchWechatJumpAlt() {
        launchMiniProgram("pages/home/wechat/page?jumpId=6");
    }

    public static void launchWechatJumpThird() {
        launchMiniProgram("pages/home/wechat/page?jumpId=4");
    }

    public static String trimAfter(String text, String delimiter) {
        if (StringUtils.isEmpty(text))
            return "";
        else {
            // Keeps the part before the first delimiter. For example, "abc?x=1" with "?" gives
            // "abc". If delimiter is absent, text is returned unchanged. delimiter must be
            // non-null, because contains throws on null.
            if (text.contains(delimiter))
                text = text.substring(0, text.indexOf(delimiter));
            return StringUtils.isEmpty(text) ? "" : text;
        }
    }

    public static void showLiveBanner(Context context, View inflate) {
        // Status "1" with data binds the banner through bindLiveItem. Any other reply leaves the
        // view untouched, keeping whatever visibility its layout gave it.
        RetrofitHelper
                .getUserService()
                .getOneLiveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    switch (bean.getS()) {
                        case "1":
                            if (bean.getV() != null) {
                                bindLiveItem(context, inflate, bean.getV());
                            }
                            break;
                        default:
                            break;
                    }
                }, e -> e.printStackTrace());
    }

    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Returns the name of the running process whose pid equals this one. A null context, or no
        // matching entry, gives null.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    public static void openMessageAll(Context context, String name) {
        // The NAME extra carries the given name to MessageAllActivity.
        Intent intent = new Intent(context, MessageAllActivity.class);
        intent.putExtra("NAME", name);
        context.startActivity(intent);
    }

    public static Drawable getDrawableBounds(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Bounds are set to the minimum size because TextView.setCompoundDrawables draws nothing
        // for a drawable that has no bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static void loadImage(Context context, ImageView imageView, @NonNull String picUrl) {
        // Default corner radius of 4dp.
        loadImageRadius(context, imageView, picUrl, 4);
    }

    // 当前日期加上偏移天数，格式为 yyyy-MM-dd
    public static String formatDate(int offsetDays) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // The lenient Calendar rolls past month and year ends: adding -1 on the first of a month
        // yields the last day of the previous month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + offsetDays);
        Date result;
        try {
            result = format.parse(format.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            result = null;
        }
        return format.format(result);
    }

    public static void bindLiveItem(Context mActivity, View inflate, LiveInfoLocalBean bean) {
        // The view is made visible before binding. tv_more and the views looked up below are used
        // without null checks, so the layout must contain them; ll_live_tool is optional.
        inflate.setVisibility(View.VISIBLE);
        inflate.findViewById(R.id.tv_more).setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, LiveListActivity.class)));
        if (inflate.findViewById(R.id.ll_live_tool) != null)
            inflate.findViewById(R.id.ll_live_tool).setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, LiveDetailsActivity.class);
                intent.putExtra("DATA", bean);
                mActivity.startActivity(intent);
            });
        TextView tvLiveDate = inflate.findViewById(R.id.tv_live_date);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvTeacherName = inflate.findViewById(R.id.tv_teacher_name);
        ImageView ivPic = inflate.findViewById(R.id.iv_pic);
        ImageView ivOrder = inflate.findViewById(R.id.iv_order);
        ImageView ivReview = inflate.findViewById(R.id.iv_review);
        ImageView ivOrderSuccess = inflate.findViewById(R.id.iv_order_success);
        ImageView ivLiving = inflate.findViewById(R.id.iv_living);
        RelativeLayout rlLiving = inflate.findViewById(R.id.rl_living);
        // Start and end are parsed with TimeUtils' default pattern and shown as an HH:mm-HH:mm
        // range.
        long bTime = TimeUtils.string2Millis(bean.getBTime());
        long eTime = TimeUtils.string2Millis(bean.getETime());
        tvLiveDate.setText(TimeUtils.millis2String(bTime, "HH:mm") + "-" + TimeUtils.millis2String(eTime, "HH:mm"));
        tvTitle.setText(bean.getTitle());
        tvTeacherName.setText("讲师:  " + bean.getTeacherName());
        // The teacher picture path is joined to a fixed host and shown as a circle through
        // loadCircleImage.
        loadCircleImage(mActivity, ivPic, "http://www.study.example/" + bean.getTeacherPic());
        // State 2 shows the live badge with an animated APNG, and state 4 shows the replay button.
        // Any other state shows the booked mark when userState is 1, and the book button
        // otherwise. Only one of these is made visible here.
        switch (bean.getState()) {
            case 2:
                rlLiving.setVisibility(View.VISIBLE);
                com.github.sahasbhop.apngview.ApngImageLoader.getInstance()
                        .displayApng(
                                "assets://apng/icon_living.png"
                                , ivLiving
                                , new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(999999, true));
                break;
            case 4:
                ivReview.setVisibility(View.VISIBLE);
                break;
            default:
                if (bean.getUserState() == 1)
                    ivOrderSuccess.setVisibility(View.VISIBLE);
                else
                    ivOrder.setVisibility(View.VISIBLE);
                break;
        }
        // Listeners are set on all three controls whatever their visibility. Booking uses
        // orderMode 0 and, on success, swaps the book button for the booked mark in place.
        ivOrder.setOnClickListener(v -> orderLive(mActivity, bean, 0, () -> {
            ivOrder.setVisibility(View.GONE);
            ivOrderSuccess.setVisibility(View.VISIBLE);
        }));
        ivReview.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, SimplePlayerActivity.class);
            intent.putExtra("VIDEO_TITLE", bean.getTitle());
            intent.putExtra("VIDEO_URL", bean.getVideoUrl());
            mActivity.startActivity(intent);
        });
        rlLiving.setOnClickListener(v -> {
            // Entering needs a logged-in user and a room token; enterLiveRoom handles both.
            enterLiveRoom(mActivity, bean);
        });
    }

    public static void loadImageRadius(Context context, ImageView imageView, @NonNull String picUrl, int radius) {
        requestOptions = new RequestOptions();
        // radius is in dp and is converted to pixels before RoundedCorners is built.
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder).transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius))});
        Glide.with(context).load(picUrl).apply(requestOptions).into(imageView);
    }

    public static void loadImageResId(Context context, ImageView imageView, @NonNull int resId, int radius) {
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder).transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius))});
        // Same as loadImageRadius, but loads a local resource id instead of a URL.
        Glide.with(context).load(resId).apply(requestOptions).into(imageView);
    }

    public static int getNetworkType(Context context) {
        // Return codes: 0 means no active network, 1 active but not connected, 2 ethernet, 3
        // Wi-Fi, 4 mobile with one of the listed subtypes, and -1 any other type or subtype.
        int netType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return 0;
        }
        if (!networkInfo.isConnected()) {
            return 1;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_ETHERNET) {
            netType = 2;
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 3;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            // Every listed subtype, from GPRS through LTE, maps to the same code 4.
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    netType = 4;
                    break;
            }
        }
        return netType;
    }

    public static void setUserAvatar(Context context, View view, @NonNull String url) {
        // A vip value of 0 hides the badge.
        setUserAvatarWithPlaceholder(context, view, url, 0);
    }

    public static void setUserAvatarWithPlaceholder(Context context, View view, @NonNull String url, int userVip) {
        // The user placeholder is used both while loading and on error.
        setUserAvatarWithVip(context, view, url, R.mipmap.icon_user_placeholder, userVip);
    }

    public static void setUserAvatarWithVip(Context context, View view, @NonNull String url, int resId, int userVip) {

        // The view must contain iv_user_pic and iv_user_pic_vip. The badge is shown only when
        // userVip is 1 and hidden otherwise, so a view that is bound again is reset each time.
        ImageView ivUserHeader = view.findViewById(R.id.iv_user_pic);

        ImageView ivUserHeaderVip = view.findViewById(R.id.iv_user_pic_vip);
        ivUserHeaderVip.setVisibility(userVip == 1 ? View.VISIBLE : View.GONE);

        requestOptions = new RequestOptions();

        // Same circle crop as loadCircleImage, but with the caller's placeholder.
        requestOptions.placeholder(resId).error(resId).transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(500)});

        Glide.with(context).load(url).apply(requestOptions).into(ivUserHeader);
    }

    public static void loadImageDefault(Context context, @NonNull String url, ImageView imageView) {
        // Center crop with no placeholder or error image.
        loadImageWithOptions(context, url, imageView, new RequestOptions().centerCrop());
    }

    public static void loadImageWithOptions(Context context, @NonNull String url, ImageView imageView, RequestOptions requestOptions) {
        // A null options object loads with Glide's defaults.
        if (requestOptions == null)
            Glide.with(context).load(url).into(imageView);
        else
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static RequestBuilder<Drawable> loadIconDrawable(Context context, @DrawableRes int resId, int cornerRadius) {
        // Returns a request that has not started; nothing loads until the caller finishes it with
        // into(...).
        return Glide.with(context)
                .load(resId)
                .apply(new RequestOptions().centerCrop().transform(new RoundedCornersTransformation(cornerRadius)));
    }

    public static VideoCache buildVideoItem(MyCourseItemLocalBean item, VideoCatalogLocalBean subItem, int downloadID, int courseId, String courseName, String courseCover) {
        // Copies playback, courseware and download fields from the catalog entry, and the material
        // fields and item name from the parent course item. The download id and course details
        // come from the arguments.
        VideoCache videoItem = new VideoCache();
        videoItem.setPptUrl(subItem.getCoursewareUrl());
        videoItem.setPptName(subItem.getCoursewareUrlName());
        videoItem.setDuration(subItem.getDuration());
        videoItem.setTotalVideoTime(subItem.getTotalVideoTime());
        videoItem.setWatchTime(subItem.getWatchTime());
        videoItem.setVideoType(subItem.getVideoType());
        videoItem.setUpLoadTime(subItem.getUpLoadTime());
        videoItem.setMateriaProper(item.getMateriaProper());
        videoItem.setMateriaProperName(item.getMateriaProperName());
        videoItem.setState(subItem.getDownloadState());
        videoItem.setDownloadId(downloadID);
        videoItem.setItemName(item.getName());
        videoItem.setCourseId(courseId);
        videoItem.setCourseName(courseName);
        videoItem.setCourseCover(courseCover);
        videoItem.setVideoId(subItem.getId());
        videoItem.setVideoName(subItem.getVideoTitle());
        videoItem.setVideoUrl(subItem.getVideoUrl());
        return videoItem;
    }

    public static List<String> getNearDates(int count) {
        List<String> list = new ArrayList<>();
        // A count of 0 still returns today alone. Otherwise the list holds today and then earlier
        // days, newest first: a count of 3 gives today, yesterday and the day before. A negative
        // count gives an empty list.
        if (count == 0)
            list.add(formatDate(count));
        else
            for (int i = 0; i < count; i++) {
                list.add(formatDate(-i));
            }
        return list;
    }

    public static void copyToWechat(Context context, String word) {
        // 获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The text is on the clipboard before WeChat opens, so the user can paste it there.
        cm.setText(word);

        Intent wechat;
        ComponentName cmp;
        wechat = new Intent();
        // Opens WeChat's launcher activity by explicit component; NEW_TASK lets this start from a
        // context that is not an Activity. If WeChat is not installed, startActivity throws
        // ActivityNotFoundException after the toast has already shown.
        cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ToastUtils.showShort("已复制到粘贴板");
        wechat.setAction(Intent.ACTION_MAIN);
        wechat.addCategory(Intent.CATEGORY_LAUNCHER);
        wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        wechat.setComponent(cmp);
        context.startActivity(wechat);
    }

    public static Integer getErrorType(Throwable e) {
        Integer errorCode = -1;
        String errorMsg = "";
        // A null throwable leaves the message empty, so the method returns -1.
        if (e != null) {
            errorMsg = e.toString();
        }
        // Matches substrings of toString, which begins with the exception's class name. The first
        // listed name found wins, in the order of codes 1 to 5, and -1 is returned when none
        // matches.
        if (errorMsg.indexOf("FileDownloadOutOfSpaceException") != -1) {
            errorCode = 1;
        } else if (errorMsg.indexOf("PathConflictException") != -1) {
            errorCode = 2;
        } else if (errorMsg.indexOf("FileDownloadHttpException") != -1) {
            errorCode = 3;
        } else if (errorMsg.indexOf("FileDownloadGiveUpRetryException") != -1) {
            errorCode = 4;
        } else if (errorMsg.indexOf("FileDownloadNetworkPolicyException") != -1) {
            errorCode = 5;
        }
        return errorCode;
    }

    public static View inflateFootView(Context context) {
        // Inflates the main foot view layout through inflateLayout.
        return inflateLayout(context, R.layout.layout_app_main_foot_view);
    }

    public static View inflateLayout(Context context, int resId) {
        LayoutInflater inflaterDl = LayoutInflater.from(context);
        // With a null root, the layout_* attributes on the layout's root element are ignored until
        // the view is added to a parent.
        return inflaterDl.inflate(resId, null);
    }

    @SuppressLint("CheckResult")
    public static void recordTaskAndOpen(Context context, String commodityAttributes, String type, String loginCallback, String openCallback) {
        // The task record sent to the server holds commodityAttributes, the user id, the task type
        // and loginCallback.
        RetrofitHelper.getUserService().addUserTaskRecord(commodityAttributes, UserManager.getInstance().getUserId(), type, loginCallback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // On success, the user is re-fetched via flashLogin, and openCallback is
                    // posted only after that refresh succeeds. loginCallback is only sent to the
                    // server.
                    if ("1".equals(bean.getS()) && !TextUtils.isEmpty(openCallback))
                        flashLogin(context, openCallback);
                }, e -> e.printStackTrace());
    }

    @SuppressLint("CheckResult")
    public static void recordShareOrder(Context context, String buy, String share, String recordShareCount) {
        // Records both buy and share with type "2". On status "1", flashLogin runs and, once the
        // refresh succeeds, posts the event named by recordShareCount, provided that string is not
        // empty.
        RetrofitHelper.getUserService()
                .addUserShareOrderRecord(UserManager.getInstance().getUserId(), "2", buy, share)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if ("1".equals(bean.getS()) && !TextUtils.isEmpty(recordShareCount))
                        flashLogin(context, recordShareCount);
                }, e -> e.printStackTrace());
    }

    @SuppressLint("CheckResult")
    public static void recordCountTask(String task, String callback) {
        String userId = UserManager.getInstance().getUserId();
        // The reply is ignored and failures are only printed.
        RetrofitHelper.getUserService()
                .addUserCountTaskRecord(userId, "2", task, callback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                }, e -> e.printStackTrace());
    }

    public static void shareInviteWeb(Context context, int shareWay, String url) {

        // Invite link with a fixed title, logo thumbnail and description. context must be an
        // Activity, because it is cast for ShareAction, and the null callback means the result is
        // not reported.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle("邀请好友一起赚积分");
        umWeb.setThumb(new UMImage(context, R.mipmap.app_logo));
        umWeb.setDescription("我在教师伴快乐的学习，快来加入我们吧");

        new ShareAction((Activity) context).setPlatform(toShareMedia(shareWay)).withMedia(umWeb).setCallback(null).share();
    }

    public static void shareAppWeb(Context context, int shareWay, UMShareListener umShareListener) {
        // Shares the app's download page with fixed texts; umShareListener receives the share
        // result.
        UMWeb umWeb = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.aldelia.eduol");
        umWeb.setTitle("全国第一款自考课程全免费的APP");
        umWeb.setThumb(new UMImage(context, R.mipmap.app_logo));
        umWeb.setDescription("我在教师伴快乐的学习，快来加入我们吧");

        new ShareAction((Activity) context).setPlatform(toShareMedia(shareWay)).withMedia(umWeb).setCallback(umShareListener).share();
    }

    public static void sharePostWeb(Context context, int shareBiz, int shareWay, PostsLocalBean type) {

        // Builds the page link from the post. Example: shareBiz 1, post id 15 and default city id
        // 3 give article.html?id=15&provinceId=3&type=0 after the base path. Any other shareBiz
        // gives post.html?id=15&provinceId=3, with no type.
        String url = "https://www.study.example/m/";

        int postType = -1;

        switch (shareBiz) {
            case 1:
                url += "article.html?id=";
                postType = 0;
                break;
            default:
                url += "post.html?id=";
                break;
        }

        url += type.getId() + "&provinceId=" + UserManager.getInstance()
                .getDefaultCity().getId();

        if (postType != -1)
            url += "&type=" + postType;

        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(type.getTitle());
        umWeb.setThumb(new UMImage(context, R.mipmap.app_logo));
        umWeb.setDescription("我在教师伴快乐的学习，快来加入我们吧");

        // The platform is fixed to WeChat moments through toShareMedia(2); results go to a new
        // ShareResultListener.
        new ShareAction((Activity) context).setPlatform(toShareMedia(2)).withMedia(umWeb).setCallback(new ShareResultListener()).share();
    }

    public static void shareToPlatform(int shareBiz, ShareLocalBean shareLocal, Context context, int shareWay, UMShareListener umShareListener) {
        UMWeb umWeb;

        // shareBiz 3 shares the bean's own URL and title. Any other value shares the fixed app
        // download page. The description and thumbnail are the same either way.
        if (shareBiz == 3) {
            umWeb = new UMWeb(shareLocal.getUrl());
            umWeb.setTitle(shareLocal.getTitle());
            umWeb.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        } else {
            umWeb = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.aldelia.eduol");
            umWeb.setTitle("全国第一款自考课程全免费的APP");
            umWeb.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        }

        umWeb.setThumb(new UMImage(context, R.mipmap.app_logo));
        new ShareAction((Activity) context).setPlatform(toShareMedia(shareWay)).withMedia(umWeb).setCallback(umShareListener).share();
    }

    public static void shareBitmap(Context context, Bitmap bitmap) {
        // Mode 2 is WeChat moments in toShareMedia.
        shareBitmapWithType(context, bitmap, 2);
    }

    public static void shareBitmapWithType(Context context, Bitmap bitmap, int mode) {
        UMImage image = new UMImage(context, bitmap);
        image.setTitle("教师伴");//标题
        image.setDescription("我在教师伴快乐的学习，快来加入我们吧");//描述
        image.setThumb(new UMImage(context, R.mipmap.app_logo));
        // No callback is set, so the share result is not reported.
        new ShareAction((Activity) context).setPlatform(toShareMedia(mode)).withMedia(image).share();
    }

    public static void shareMiniProgram(Context context, int shareWay, ShareLocalBean shareLocalBean) {
        if (!BaseApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = AppConstants.WECHAT_MINI_PROGRAM_ID;     // 小程序原始id
        miniProgramObj.path = shareLocalBean.getUrl();            //小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareLocalBean.getTitle();                    // 小程序消息title
        msg.description = shareLocalBean.getDesc();               // 小程序消息desc

        Bitmap thumb;

        // coverType 1 picks the question cover; any other value picks the default applet cover.
        if (shareLocalBean.getCoverType() == 1) {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_thumb_cover_question);
        } else {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_applet_cover);
        }

        // compressBitmap squeezes the cover toward 25 KB before it is attached.
        msg.thumbData = compressBitmap(thumb, 25);  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the prefix plus the current milliseconds, so each request carries its
        // own tag.
        req.transaction = appendTimestamp("miniProgram");
        req.message = msg;
        // shareWay 1 sends to a chat; every other value posts to the timeline.
        if (shareWay == 1)
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        else
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        BaseApplication.wxApi.sendReq(req);
    }

    public static String appendTimestamp(String prefix) {
        // Plain concatenation: the prefix "miniProgram" becomes "miniProgram" followed by the
        // millisecond count.
        return prefix + System.currentTimeMillis();
    }

    public static byte[] compressBitmap(Bitmap bitmap, int maxkb) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The first pass is lossless PNG. If that already fits under maxkb × 1024 bytes, the PNG
        // bytes are returned as they are.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);  // 将bitmap放入字节数组流中

        int options = 100;
        // Each later pass encodes JPEG at quality 100, 90 and so on down to 20, nine passes at
        // most, and stops once the size fits; for maxkb 25 the limit is 25600 bytes. The loop also
        // ends when options reaches 10, so the quality-20 result is returned even if it is still
        // larger.
        while (bos.toByteArray().length > maxkb * 1024 && options != 10) {
            // 循环判断如果压缩后图片是否大于maxkb,大于继续压缩
            bos.reset();// 清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            options -= 10;
        }

        byte[] bitmapBytes = bos.toByteArray();
        return bitmapBytes; //压缩后图片的字节大小
    }

    public static SpannableString highlightSpan(String text, String startText, String endText, String colorStr) {

        SpannableString spannableString = new SpannableString(text);

        // Color.parseColor accepts strings such as "#FF6600"; a string it can't parse throws
        // IllegalArgumentException.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorStr));

        // The span starts at the first occurrence of startText and ends just before the first
        // occurrence of endText, so endText itself stays uncoloured. For example, in "共10题" with
        // startText "10" and endText "题", only "10" is coloured. If either string is missing,
        // indexOf returns -1 and setSpan throws. Unlike colorSpan, text typed at either edge does
        // not inherit the colour.
        int start = spannableString.toString().indexOf(startText);
        int end = spannableString.toString().indexOf(endText);

        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static SpannableString colorSpan(String str, int start, int end, String colorStr) {

        SpannableString spannableString = new SpannableString(str);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorStr));

        // start is inclusive and end exclusive, so "共10题" with 1 and 3 colours "10".
        // INCLUSIVE_EXCLUSIVE lets text inserted later at start take the colour, while text
        // inserted at end does not.
        spannableString.setSpan(foregroundColorSpan ,start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static void likePosts(BaseActivity activity, String postsId, String type, ActionCallback callback) {
        // bindToLifecycle ties the subscription to the activity's lifecycle, so a reply that
        // arrives after the bound event is not delivered.
        RetrofitHelper
                .getCommunityService()
                .postsLike(postsId, UserManager.getInstance()
                        .getUserId(), type)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // With no callback, the method returns before the toast as well. A value of 1
                    // means liked and -1 means unliked; any other value calls neither method but
                    // still shows the server message.
                    if (callback == null)
                        return;
                    switch (bean.getV()) {
                        case 1:
                            callback.onAction();
                            break;
                        case -1:
                            callback.onCancel();
                            break;
                    }
                    ToastUtils.showShort(bean.getMsg());
                }, e -> e.printStackTrace());
    }

    public static void likeComment(BaseActivity activity, int postsId, int commentType, int commodityId, ActionCallback callback) {
        RetrofitHelper
                .getCourseService()
                .addCommentLike(UserManager.getInstance()
                        .getUserId(), postsId, commentType, commodityId)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (callback == null)
                        return;
                    // Same handling as likePosts, except the result comes as a string status from
                    // getS instead of a numeric value.
                    switch (bean.getS()) {
                        case "1":
                            callback.onAction();
                            break;
                        case "-1":
                            callback.onCancel();
                            break;
                    }
                    ToastUtils.showShort(bean.getMsg());
                }, e -> e.printStackTrace());
    }

    public static void ensureLoginAndOpen(Context context) {
        // Tries one-key login first. Success with a non-empty token logs in with jump false.
        // Failure or an empty token closes the one-key auth page and falls back to LoginActivity.
        LoginManager.getInstance().startFlashLogin(context, (success, token) -> {
            if (success && !TextUtils.isEmpty(token)) {
                LoginManager.getInstance().login(context, token, false);
            } else {
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }

    public static void ensureLoginAndOpenWith(Context context, boolean jump) {
        LoginManager.getInstance().startFlashLogin(context, (success, token) -> {
            if (success && !TextUtils.isEmpty(token)) {
                // Same as ensureLoginAndOpen, but passes jump through to login.
                LoginManager.getInstance().login(context, token, jump);
            } else {
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
    }

    public static void launchWechatJumpFirst() {
        launchMiniProgram("pages/home/wechat/page?jumpId=1");
    }

    public static void refreshMajorList(SuccessCallback callback) {
        RetrofitHelper.getCounselService().
                getMajorList(UserManager.getInstance().getDefaultCity().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only status "1" copies the major and module lists into new ArrayLists held
                    // by UserManager and then fires the callback. Other statuses and errors leave
                    // the cached lists as they were.
                    switch (bean.getS()) {
                        case "1":
                            UserManager.getInstance().setMajorList(new ArrayList<>(bean.getV().getMajor()));
                            UserManager.getInstance().setModuleList(new ArrayList<>(bean.getV().getModule()));
                            if (callback != null)
                                callback.onSuccess();
                            break;
                    }
                }, e -> e.printStackTrace());
    }

    public static void showLiveInfoView(Context context, View inflate) {
        RetrofitHelper
                .getUserService()
                .getOneLiveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Same fetch as showLiveBanner, but bound with the fuller layout of
                    // bindLiveInfo.
                    switch (bean.getS()) {
                        case "1":
                            if (bean.getV() != null)
                                bindLiveInfo(context, inflate, bean.getV());
                            break;
                    }
                }, e -> e.printStackTrace());
    }

    public static void bindLiveInfo(Context context, View inflate, LiveInfoLocalBean bean) {
        // Teacher pictures are joined onto a fixed image host.
        bindLiveInfoWithBase(context, inflate, bean, "http://img.study.example/");
    }

    public static void bindLiveInfoWithBase(Context context, View inflate, LiveInfoLocalBean bean, String baseUrl) {
        // Unlike in bindLiveItem, the section container, the more link and the tool row are
        // null-checked and optional. The text and image views looked up below must exist.
        if (inflate.findViewById(R.id.ll_live) != null)
            inflate.findViewById(R.id.ll_live).setVisibility(View.VISIBLE);
        if (inflate.findViewById(R.id.ll_more) != null)
            inflate.findViewById(R.id.ll_more).setOnClickListener(v -> {
                // The more link logs an analytics event and then posts SKIP_TO_COURSE_LIVE instead
                // of opening the list screen.
                JAnalyticsInterface.onEvent(context, new CountEvent("more_live_broadcasts_for_teachers"));
                EventBusUtils.postEvent(new EventMessage("SKIP_TO_COURSE_LIVE"));
            });
        if (inflate.findViewById(R.id.rl_live_tool) != null)
            inflate.findViewById(R.id.rl_live_tool).setOnClickListener(v -> {
                Intent intent = new Intent(context, LiveDetailsActivity.class);
                intent.putExtra("DATA", bean);
                context.startActivity(intent);
            });
        TextView tvLiveDate = inflate.findViewById(R.id.tv_live_date);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvTeacherName = inflate.findViewById(R.id.tv_teacher_name);
        ImageView ivPic = inflate.findViewById(R.id.iv_pic);
        ImageView ivOrder = inflate.findViewById(R.id.iv_order);
        ImageView ivOrderSuccess = inflate.findViewById(R.id.iv_order_success);
        ImageView ivLiving = inflate.findViewById(R.id.iv_living);
        ImageView ivReview = inflate.findViewById(R.id.iv_review);
        RelativeLayout rlLiving = inflate.findViewById(R.id.rl_living);
        long bTime = TimeUtils.string2Millis(bean.getBTime());
        long eTime = TimeUtils.string2Millis(bean.getETime());
        // Shows the month and day, then the HH:mm-HH:mm range of the lesson.
        tvLiveDate.setText(TimeUtils.millis2String(bTime, "MM月dd日") + " " + TimeUtils.millis2String(bTime, "HH:mm") + "-" + TimeUtils.millis2String(eTime, "HH:mm"));
        tvTitle.setText(bean.getTitle());
        tvTeacherName.setText("讲师:  " + bean.getTeacherName());

        RequestOptions requestOptions = new RequestOptions();
        // Rounds only the corners selected by setNeedCorner, 4dp each, rather than all four.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, ConvertUtils.dp2px(4));
        transform.setNeedCorner(false, true, false, true);
        requestOptions.placeholder(R.mipmap.icon_normal_placeholder).error(R.mipmap.icon_normal_placeholder).transforms(new Transformation[]{transform});

        Glide.with(context)
                .load(baseUrl + bean.getTeacherPic())
                .apply(requestOptions)
                .into(ivPic);
        // Same state rules as bindLiveItem: 2 live, 4 replay, otherwise booked or book depending
        // on userState.
        switch (bean.getState()) {
            case 2:
                rlLiving.setVisibility(View.VISIBLE);
                com.github.sahasbhop.apngview.ApngImageLoader.getInstance()
                        .displayApng(
                                "assets://apng/icon_living.png"
                                , ivLiving
                                , new com.github.sahasbhop.apngview.ApngImageLoader.ApngConfig(999999, true));
                break;
            case 4:
                ivReview.setVisibility(View.VISIBLE);
                break;
            default:
                if (bean.getUserState() == 1)
                    ivOrderSuccess.setVisibility(View.VISIBLE);
                else
                    ivOrder.setVisibility(View.VISIBLE);
                break;
        }
        // Booking uses orderMode 0 and swaps the icons in place on success.
        ivOrder.setOnClickListener(v -> {
            orderLive(context, bean, 0, () -> {
                ivOrder.setVisibility(View.GONE);
                ivOrderSuccess.setVisibility(View.VISIBLE);
            });
        });
        ivReview.setOnClickListener(v -> {
            // An analytics event is logged before the replay player opens.
            JAnalyticsInterface.onEvent(context, new CountEvent("review_the_details_live_broadcast"));
            Intent intent = new Intent(context, SimplePlayerActivity.class);
            intent.putExtra("VIDEO_TITLE", bean.getTitle());
            intent.putExtra("VIDEO_URL", bean.getVideoUrl());
            context.startActivity(intent);
        });
        rlLiving.setOnClickListener(v -> {
            enterLiveRoom(context, bean);
        });
    }

    public static void orderLive(Context context, LiveInfoLocalBean bean, int orderMode, SuccessCallback callback) {
        // Returns before any request when the user is not logged in.
        if (!ensureLoggedIn(context)) {
            return;
        }
        Map<String, Integer> params = new HashMap<>();
        // The user id must be numeric, or parseInt throws. orderMode 1 books the teacher by
        // teacherId; any other value books this lesson by videoTeachId.
        params.put("userId", Integer.parseInt(UserManager.getInstance().getUserId()));
        params.put("types", orderMode);
        if (orderMode == 1)
            params.put("teacherId", bean.getTeacherId());
        else
            params.put("videoTeachId", bean.getId());
        RetrofitHelper.getUserService().orderLive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    switch (response.getS()) {
                        case "1":
                            // callback is invoked without a null check, so it must be non-null.
                            // Mode 0 then posts ORDER_LIVE and any other mode SUBSCRIBER_LIVE. The
                            // server message is shown as a toast whatever the status.
                            callback.onSuccess();
                            if (orderMode == 0)
                                EventBusUtils.postEvent(new EventMessage("ORDER_LIVE"));
                            else
                                EventBusUtils.postEvent(new EventMessage("SUBSCRIBER_LIVE"));
                            break;
                        default:
                            break;
                    }
                    ToastUtils.showShort(response.getMsg());
                }, e -> e.printStackTrace());
    }

    public static void likeAndAttention(Context context, int models, int courseId, CancelableActionCallback callback) {
        if (!ensureLoggedIn(context))
            return;
        // Checks login first. In the reply, a null callback returns before the toast, and "1" or
        // "-1" in getV picks onAction or onCancel.
        RetrofitHelper.getUserService()
                .likeAndAttention(UserManager.getInstance().getUserId(), models, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (callback == null)
                        return;
                    switch (bean.getV()) {
                        case "1":
                            callback.onAction();
                            break;
                        case "-1":
                            callback.onCancel();
                            break;
                    }
                    ToastUtils.showShort(bean.getMsg());
                }, e -> e.printStackTrace());
    }

    public static void updateOrderState(int courseId, int after, SuccessCallback callback) {
        RetrofitHelper.getUserService()
                .updateOrderState(courseId, after)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(miniLearnValueRsBean -> {
                    // callback runs only on status "1"; the server message is shown as a toast in
                    // every case.
                    if ("1".equals(miniLearnValueRsBean.getS()) && callback != null)
                        callback.onSuccess();
                    ToastUtils.showShort(miniLearnValueRsBean.getMsg());
                }, e -> e.printStackTrace());
    }

    public static void enterLiveRoom(Context context, LiveInfoLocalBean bean) {

        if (!ensureLoggedIn(context))
            return;

        Map<String, String> params = new HashMap<>();
        // Sends the room id, a fixed password, the user's nickname and mode 1.
        params.put("id", bean.getRoomId());
        params.put("password", "LIVE_ROOM_PASSWORD");
        params.put("nickname", UserManager.getInstance().getUserInfo()
                .getV().getNickName());
        params.put("mode", String.valueOf(1));
        RetrofitHelper.getLiveService().getLiveRoom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomRsBean -> {
                    // An empty token stops here without feedback; a request error shows a failure
                    // toast instead.
                    String token = roomRsBean.getData().getAccess_token();
                    if (token.isEmpty())
                        return;
                    Intent intent = new Intent(context, LiveRoomActivity.class);
                    // The room activity receives both the lesson bean and the access token.
                    intent.putExtra("DATA", bean);
                    intent.putExtra("TOKEN", token);
                    context.startActivity(intent);
                }, e -> {
                    ToastUtils.showShort("获取直播间失败");
                    e.printStackTrace();
                });
    }

    public static boolean isEmptyList(List list) {
        // True for null as well as for an empty list.
        return list == null || list.isEmpty();
    }

    public static void getReceiveAddress(String orderId, Callback<ReceiveAddressBean> callback) {
        // A new Retrofit instance with a Gson converter is built on each call, against a separate
        // host. enqueue runs asynchronously, and Retrofit delivers the callback on the Android
        // main thread.
        new Retrofit.Builder()
                .baseUrl(com.aldelia.eduol.data.remote.BaseConstant.url("http://api.study.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(AddressService.class)
                .getReceiveAddress(orderId).enqueue(callback);
    }

    public static void setStatusBar(Activity activity, boolean darkFont) {
        // Makes the status bar transparent; darkFont picks dark icons and text for light
        // backgrounds.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(darkFont)
                .init();
    }

    /**
     * 获取格式化后包含数据数组的 Map
     *
     * @param xArr     XArr 数组
     * @param cwArr    cwArr 数组
     * @param timeList timeList 数组
     * @return 格式化后包含数据数组的 Map
     */
    public static JSONObject buildChartData(List<String> xArr, Map<String, Integer> cwArr, Map<String, Integer> timeList) {
        try {
            JSONObject formattedData = new JSONObject();

            List<String> formattedXArr = new ArrayList<>();
            List<Float> formattedCwArr = new ArrayList<>();
            List<Float> formattedTimeList = new ArrayList<>();

            // Entries with empty dates are skipped, so the three output lists keep equal lengths
            // but can be shorter than xArr. The last index becomes 今天 only when its date is not
            // empty.
            for (int i = 0; i < xArr.size(); i++) {
                String date = xArr.get(i);
                if (!TextUtils.isEmpty(date)) {
                    // (最后一天改为 "今天")
                    if (i == xArr.size() - 1) {
                        formattedXArr.add("今天");
                    } else {
                        //  截取 dataList 的日期 (例如: 从 2019-12-01 截为 12.01)
                        formattedXArr.add(date.substring(date.indexOf("-") + 1).replace("-", "."));
                    }

                    //  如果 cwArr 集合无此日期 或此日期的值为 0, 使用 0 占位 (0.xx)
                    if (cwArr.get(date) == null || cwArr.get(date) == 0) {
                        // Nonzero counts are integers, so the scale-0 rounding leaves them
                        // unchanged: 12 becomes 12.0.
                        formattedCwArr.add(0.0f);
                    } else {
                        //  保留零位小数
                        formattedCwArr.add(Float.valueOf((int) new BigDecimal(cwArr.get(date)).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue()));
                    }

                    //  如果 timeList 集合无此日期 或此日期的值为 0, 使用 0 占位 (0.xx)
                    if (timeList.get(date) == null || timeList.get(date) == 0) {
                        // Seconds are turned into hours with one decimal: 5400 becomes 1.5, and
                        // 4000 becomes 1.1 (1.111 rounded half up).
                        formattedTimeList.add(0.0f);
                    } else {
                        //  保留一位小数; 除以 3600; 四舍五入
                        formattedTimeList.add(toFloatDivided(timeList.get(date), 3600, 1));
                    }
                }
            }
            // dateList holds the axis labels, and crList and timeList hold the two series, all in
            // matching order.
            formattedData.put("dateList", formattedXArr);
            formattedData.put("crList", formattedCwArr);
            formattedData.put("timeList", formattedTimeList);
            return formattedData;
        } catch (Throwable e) {
            // Any failure, such as a null list or map, is printed and the method returns null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将整型、浮点型、长整型除以除数并保留小数点后几位
     *
     * @param num    被除数
     * @param scale  保留小数位几位
     * @param divide 除数
     * @return 运算结果
     */
    public static float toFloatDivided(Object num, Integer divide, int scale) {

        // Arguments come in the order dividend, divisor, decimal places; buildChartData passes
        // (seconds, 3600, 1). A null value, a null divisor or a zero divisor gives 0.0.
        if (num == null || divide == null || divide == 0) {
            return 0.0f;
        }

        try {
            // Integer and Long values are cast to float first, so the division happens in float.
            // Anything else is cast to Float; a Double or any other class throws
            // ClassCastException, which the catch turns into 0.0.
            if (num instanceof Integer) {
                return new BigDecimal((float) ((Integer) num) / divide).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
            } else if (num instanceof Long) {
                return new BigDecimal((float) ((Long) num) / divide).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
            }

            return new BigDecimal((Float) num / divide).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Throwable e) {

            return 0.0f;
        }
    }

    public static void showRequestPermission(Context context, String message, SuccessCallback callback) {
        // Back presses and outside taps are disabled, so the popup closes only through its own
        // controls.
        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new RequestPermissionPop(context, message, callback)).show();
    }

    public static String educationName(int type) {
        String text = "请选择";
        // Codes 1 to 8 match getEducationLevels; anything else gives 请选择.
        switch (type) {
            case 1:
                text = "小学";
                break;
            case 2:
                text = "初中";
                break;
            case 3:
                text = "高中";
                break;
            case 4:
                text = "专科";
                break;
            case 5:
                text = "本科";
                break;
            case 6:
                text = "研究生";
                break;
            case 7:
                text = "硕士";
                break;
            case 8:
                text = "博士";
                break;
        }

        return text;
    }

    public static String yesNoText(int type) {
        String text = "请选择";
        // 1 gives 是 and 0 gives 否; anything else gives 请选择.
        switch (type) {
            case 1:
                text = "是";
                break;
            case 0:
                text = "否";
                break;
        }

        return text;
    }

    public static String questionTypeName(int questionType) {
        String typeName = "";

        // Codes 2 and 4 both show as multiple choice; unknown codes give an empty string.
        switch (questionType) {
            case 1:
                typeName = "单选题";
                break;
            case 2:
            case 4:
                typeName = "多选题";
                break;
            case 5:
                typeName = "简答题";
                break;
            case 3:
                typeName = "判断题";
                break;
        }

        return typeName;
    }

    public static String genderName(int gender) {
        String genderName = "未知";
        // 1 and 2 map to male and female; anything else stays 未知.
        switch (gender) {
            case 1:
                genderName = "男";
                break;
            case 2:
                genderName = "女";
                break;
        }
        return genderName;
    }

    /**
     * Result of a like toggle for likePosts and likeComment: onAction when the server reports the
     * like as set (1), onCancel when it reports it cleared (-1).
     */
    public interface ActionCallback {
        void onAction();

        void onCancel();
    }

    /**
     * Same shape as ActionCallback, used by likeAndAttention, where the result arrives as a string
     * from getV.
     */
    public interface CancelableActionCallback {

        void onAction();

        void onCancel();
    }
}
