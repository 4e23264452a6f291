/*
 * Gathers static helpers used across the app: gating actions on a cached login, launching and
 * sharing WeChat mini-programs and web cards, loading images with Glide, firing background
 * Retrofit calls, binding a live-broadcast card, and mapping codes to display text. User identity
 * and region are read from the ACacheUtils singleton, so most network and gating methods expect
 * the user info and city list to be cached already. Each RxJava server call subscribes on the io
 * scheduler and delivers on the Android main thread, where callbacks, toasts and EventBus posts
 * run. A few static fields hold state shared by every caller: the option-letter map, the last
 * click time, the Glide options slot and the like and comment maps.
 */
package com.aldelia.eduol.utils;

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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.gyf.barlibrary.ImmersionBar;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseActivity;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.constants.Constant;
import com.aldelia.eduol.data.local.EventMessage;
import com.aldelia.eduol.data.local.LiveInfoLocalBean;
import com.aldelia.eduol.data.local.MyCourseItemLocalBean;
import com.aldelia.eduol.data.local.ShareLocalBean;
import com.aldelia.eduol.data.local.VideoCatalogLocalBean;
import com.aldelia.eduol.data.local.common.PostsLocalBean;
import com.aldelia.eduol.data.model.common.ProvinceInfoRsBean;
import com.aldelia.eduol.data.model.user.ReceiveAddressBean;
import com.aldelia.eduol.data.model.user.UserInfoLocalBean;
import com.aldelia.eduol.data.model.user.UserRsBean;
import com.aldelia.eduol.data.model.user.UserSignInfoRsBean;
import com.aldelia.eduol.data.remote.RetrofitHelper;
import com.aldelia.eduol.data.remote.api.AddressService;
import com.aldelia.eduol.feature.common.JSBSharePop;
import com.aldelia.eduol.feature.common.JoinGroupPop;
import com.aldelia.eduol.feature.common.MainActivity;
import com.aldelia.eduol.feature.common.RequestPermissionPop;
import com.aldelia.eduol.feature.common.ShareListenerImpl;
import com.aldelia.eduol.feature.common.SimpleCallBack;
import com.aldelia.eduol.feature.common.live.LiveDetailsActivity;
import com.aldelia.eduol.feature.common.live.LiveListActivity;
import com.aldelia.eduol.feature.common.live.room.LiveRoomActivity;
import com.aldelia.eduol.feature.common.video.SimplePlayerActivity;
import com.aldelia.eduol.feature.common.web.ServiceWebActivity;
import com.aldelia.eduol.feature.counsel.message.MessageAllActivity;
import com.aldelia.eduol.feature.user.AlertLoginPop;
import com.aldelia.eduol.feature.user.GuidePop;
import com.aldelia.eduol.feature.user.login.LoginActivity;
import app.model.VideoCache;
import app.util.EventBusUtils;
import com.aldelia.eduol.utils.flashlogin.FlashLoginUtils;
import com.aldelia.eduol.widget.RoundedCornersTransform;
import com.lxj.xpopup.XPopup;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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

/**
 * Holds only static members; the two nested listener interfaces carry the results of the like and
 * follow requests back to the calling screen.
 */
public class MyUtils {


    /**
     * Reads a string from the application's manifest meta-data by key. Any failure, including a
     * missing meta-data bundle, is swallowed by the Throwable catch and becomes an empty string,
     * while a key absent from an existing bundle yields null from Bundle.getString.
     */
    public static String getAppInfo(Context context, String key) {

        try {

            PackageManager packageManager = context.getPackageManager();

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            return applicationInfo.metaData.getString(key);

        } catch (Throwable e) {

            return "";
        }
    }

    /**
     * Gate for actions that need an account: when no user is cached it opens the login popup as a
     * side effect and returns false, so callers simply return on false. orderLive,
     * attentionTeacher, toLiveRoom and toVip use it this way.
     */
    public static boolean isLogin(Context context) {
        UserRsBean userInfo = ACacheUtils.getInstance().getUserInfo();
        if (userInfo == null) {
            showAlertLoginPop(context);
            return false;
        }
        return true;
    }

    /**
     * Returns false and shows a toast when the shared WeChat API object reports no client
     * installed; each mini-program launcher and shareApplet below repeats this same check inline
     * before building its request.
     */
    public static boolean isInstalledWX() {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    private static void showAlertLoginPop(Context context) {
        // Only isLogin(Context) calls this, so every login-gated method in this class ends up
        // showing this same popup.
        new XPopup.Builder(context)
                .asCustom(new AlertLoginPop(context))
                .show();
    }

    /**
     * 展示引导遮罩
     */
    public static void showGuidePop(Context context) {
        new XPopup.Builder(context)
                .asCustom(new GuidePop(context))
                .show();
    }


    /**
     * Built lazily on the first getOptionPosition call and then kept for the life of the process.
     */
    private static Map<String, Integer> mapOption;

    /**
     * 获取答题选项的下标
     */
    public static int getOptionPosition(String str) {
        // Maps answer letters to zero-based indexes, so "A" gives 0 and "C" gives 2. Only
        // upper-case A to J are present; any other string gets null from the map, and unboxing
        // that null to int throws NullPointerException.
        if (null == mapOption) {
            mapOption = new HashMap<>();
            mapOption.put("A", 0);
            mapOption.put("B", 1);
            mapOption.put("C", 2);
            mapOption.put("D", 3);
            mapOption.put("E", 4);
            mapOption.put("F", 5);
            mapOption.put("G", 6);
            mapOption.put("H", 7);
            mapOption.put("I", 8);
            mapOption.put("J", 9);
        }
        return mapOption.get(str);
    }

    public static void openAppletCode() {
        // Passes an empty query, so the launched path ends with a bare question mark and the page
        // opens without parameters.
        MyUtils.openAppletCode("");
    }

    /**
     * Builds a launch request for the mini-program id from Constant and always targets its release
     * build. The query is appended exactly as given, with no encoding, so it must already be in
     * key=value form.
     */
    public static void openAppletCode(String query) {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.APPLET_ID; // 填小程序原始id
        req.path = "pages/home/wechat/page?" + query;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.mWxApi.sendReq(req);
    }

    /**
     * Passes a web address to the mini-program's generic wechat page. The address is URL-encoded
     * as UTF-8 so its own ?, & and / characters travel as a single url parameter; if encoding
     * threw, encode would stay empty and the page would receive an empty url.
     */
    public static void openAppletWeb(String url) {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.APPLET_ID; // 填小程序原始id
        String encode = "";
        try {
            encode = URLEncoder.encode(url,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        req.path = "pages/wechat/page?url=" + encode;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.mWxApi.sendReq(req);
    }

    /**
     * General launcher: path is sent untouched and may carry its own query string.
     * onAttentionOfficial, joinStudentGroup and the addWX helpers all route through here.
     */
    public static void openApplet(String path) {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constant.APPLET_ID; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.mWxApi.sendReq(req);
    }

    /**
     * Same launch flow as openApplet but aimed at a different mini-program id given by the literal
     * below instead of Constant.APPLET_ID.
     */
    public static void openWSBApplet(String path) {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WSB_APPLET_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.mWxApi.sendReq(req);
    }

    /**
     * Same launch flow again, for yet another mini-program id given by a literal.
     */
    public static void openYZBApplet(String path) {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YZB_APPLET_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        BaseApplication.mWxApi.sendReq(req);
    }

    /**
     * Looks up the cached default region's province entry and forwards its officialUrl as the
     * jumpLink parameter. When no province matches, or the match has no url, jumpLink is sent
     * empty rather than the launch being skipped.
     */
    public static void onAttentionOfficial() {
        ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean defaultCity = MyUtils.getDefaultCity();
        String officialUrl = "";

        if (null != defaultCity && !TextUtils.isEmpty(defaultCity.getOfficialUrl())) {
            officialUrl = defaultCity.getOfficialUrl();
        }

        openApplet("pages/home/wechat/page?jumpLink=" + officialUrl);
    }


    /**
     * The showSharePop overloads funnel into the four-argument form: a page sign is first turned
     * into a ShareLocalBean, the share type defaults to 2 and the imageType to 0, and the popup
     * receives all of them.
     */
    public static void showSharePop(Context context, int pageSign) {
        MyUtils.showSharePop(context, MyUtils.getShareLocalBean(pageSign));
    }

    public static void showSharePop(Context context, ShareLocalBean shareLocalBean) {
        MyUtils.showSharePop(2, context, shareLocalBean);
    }

    public static void showSharePop(int type, Context context, ShareLocalBean shareLocalBean) {
        MyUtils.showSharePop(type, 0, context, shareLocalBean);
    }

    public static void showSharePop(int type, int imageType, Context context, ShareLocalBean shareLocalBean) {
        new XPopup.Builder(context)
                .asCustom(new JSBSharePop(context, shareLocalBean, type, imageType))
                .show();
    }

    /**
     * Page sign 0 yields a share of the mini-program home page with the training-voucher title and
     * no description; any other sign shares the app's download page with the app slogan and the
     * invitation text.
     */
    public static ShareLocalBean getShareLocalBean(int pageSign) {
        if (pageSign == 0) {
            return getShareLocalBean(pageSign, "pages/home/index/page", "学习做题赢培训券，培训券可以兑换课程", "");
        } else {
            return getShareLocalBean(pageSign, "https://a.app.qq.com/o/simple.jsp?pkgname=com.aldelia.eduol", "全国第一款自考课程全免费的APP", "我在教师伴快乐的学习，快来加入我们吧");
        }
    }

    /**
     * The remaining overloads fill the defaults coverType 0, isArticle false and no post, and all
     * end in the ShareLocalBean constructor; shareApplet later reads coverType to choose its cover
     * image.
     */
    public static ShareLocalBean getShareLocalBean(int pageSign, String url, String title, String desc) {
        return getShareLocalBean(pageSign, url, title, desc, 0, null);
    }

    public static ShareLocalBean getShareLocalBean(int pageSign, String url, String title, String desc, PostsLocalBean postsLocalBean) {
        return getShareLocalBean(pageSign, url, title, desc, 0, postsLocalBean);
    }

    public static ShareLocalBean getShareLocalBean(int pageSign, String url, String title, String desc, int coverType, PostsLocalBean postsLocalBean) {
        return getShareLocalBean(pageSign, url, title, desc, coverType, false, postsLocalBean);
    }

    public static ShareLocalBean getShareLocalBean(int pageSign, String url, String title, String desc, boolean isArticle, PostsLocalBean postsLocalBean) {
        return getShareLocalBean(pageSign, url, title, desc, 0, isArticle, postsLocalBean);
    }

    public static ShareLocalBean getShareLocalBean(int pageSign, String url, String title, String desc, int coverType, boolean isArticle, PostsLocalBean postsLocalBean) {
        return new ShareLocalBean(pageSign, url, title, desc, coverType, isArticle, postsLocalBean);
    }

    /**
     * Silent variant: only reports whether a user is cached and never opens the login popup.
     */
    public static boolean isLogin() {
        UserRsBean userInfo = ACacheUtils.getInstance().getUserInfo();
        return null != userInfo;
    }

    public static String setNoNullText(Object obj) {
        return setNoNullText(obj, "");
    }

    /**
     * Turns null, or a value whose toString is empty, into defaultStr. A number 0 becomes "0"
     * rather than the default, because only empty text counts as missing.
     */
    public static String setNoNullText(Object obj, String defaultStr) {
        if (null == obj || obj.toString().isEmpty()) {
            return defaultStr;
        }
        return obj.toString();
    }

    /**
     * 经纬度解析为地点
     */
    public static Address getAddress(Context mContext, double latitude, double longitude) {
        // 解析经纬度到地址
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addresses;  // 解析成的实体(地址)集合
        // Asks the Geocoder for at most one result for the coordinates; an I/O failure or an empty
        // result list both end in null, so callers must null-check the returned Address.
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1); //返回一个解析得到的地址
            if (addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转换时间戳为时间
     */
    public static String convertTimeToFormat(long time) {
        // Works in whole seconds from the millisecond timestamp, with a 30-day month and a 360-day
        // year. For example between = 7200 gives "2小时前" and 90000 (25 hours) gives "1天前". A
        // timestamp in the future makes between negative, matches no branch and falls back to the
        // initial "刚刚".
        String format = "刚刚";
        long curTime = System.currentTimeMillis() / 1000;
        long oldTime = time / 1000;
        long between = curTime - oldTime;
        if (between < 60 && between >= 0) {
            return "刚刚";
        } else if (between >= 60 && between < 3600) {
            return between / 60 + "分钟前";
        } else if (between >= 3600 && between < 60 * 60 * 24) {
            return between / 3600 + "小时前";
        } else if (between >= 60 * 60 * 24 && between < 60 * 60 * 24 * 30) {
            return between / 3600 / 24 + "天前";
        } else if (between >= 60 * 60 * 24 * 30 && between < 60 * 60 * 24 * 30 * 12) {
            return between / 3600 / 24 / 30 + "个月前";
        } else if (between >= 60 * 60 * 24 * 30 * 12) {
            return between / 3600 / 24 / 30 / 12 + "年前";
        }
        return format;
    }

    public static Drawable getDrawableBounds(Context mContext, int res) {
        // Bounds are set to the drawable's minimum size because TextView.setCompoundDrawables
        // draws nothing for a drawable without bounds; getDrawable(int) is the older Resources
        // call that takes no theme.
        Drawable drawable = mContext.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Shared slot overwritten with a fresh RequestOptions on every loadRoundImage and loadUserPic
     * call.
     */
    private static RequestOptions optionsRound;

    public static void loadRoundImage(Context mContext, ImageView imageView, String url) {
        // Defaults the corner radius to 4 dp.
        loadRoundImage(mContext, imageView, url, 4);
    }

    public static void loadRoundImage(Context mContext, ImageView imageView, String url, int dp) {
        optionsRound = new RequestOptions();
        // Center-crops first and then rounds the corners by dp converted to pixels; transforms run
        // in the given order, so the rounding applies to the cropped frame. The same placeholder
        // image shows while loading and on error.
        optionsRound.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(dp)));
        Glide.with(mContext)
                .load(url)
                .apply(optionsRound)
                .into(imageView);
    }

    /**
     * Same rounding as the url version but loads a drawable resource id.
     */
    public static void loadRoundImage(Context mContext, ImageView imageView, int icon, int dp) {
        optionsRound = new RequestOptions();
        optionsRound.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(dp)));
        Glide.with(mContext)
                .load(icon)
                .apply(optionsRound)
                .into(imageView);
    }

    /**
     * Avatar loader: a 500 px corner radius on the center-cropped image makes typical avatar sizes
     * look circular, with the user placeholder shown while loading and on error.
     */
    public static void loadUserPic(Context mContext, ImageView imageView, String url) {
        optionsRound = new RequestOptions();
        optionsRound.placeholder(R.mipmap.icon_user_placeholder)
                .error(R.mipmap.icon_user_placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(500));
        Glide.with(mContext)
                .load(url)
                .apply(optionsRound)
                .into(imageView);
    }

    public static void loadUserPic(Context mContext, View view, String url) {
        MyUtils.loadUserPic(mContext, view, url, 0);
    }

    public static void loadUserPic(Context mContext, View view, String url, int vipState) {
        MyUtils.loadUserPic(mContext, view, url, R.mipmap.icon_user_placeholder, vipState);
    }

    /**
     * Expects view to contain both iv_user_pic and iv_user_pic_vip. vipState 1 shows the VIP badge
     * and any other value hides it with GONE before the picture loads into iv_user_pic.
     */
    public static void loadUserPic(Context mContext, View view, String url, int placeholder, int vipState) {
        ImageView iv_user_pic = view.findViewById(R.id.iv_user_pic);
        ImageView iv_user_pic_vip = view.findViewById(R.id.iv_user_pic_vip);

        iv_user_pic_vip.setVisibility(vipState == 1 ? View.VISIBLE : View.GONE);

        optionsRound = new RequestOptions();
        optionsRound.placeholder(placeholder)
                .error(placeholder)
                .transforms(new CenterCrop(), new RoundedCorners(500));
        Glide.with(mContext)
                .load(url)
                .apply(optionsRound)
                .into(iv_user_pic);
    }


    public static void loadImage(Context mContext, String url, ImageView imageView) {
        // Default options center-crop the image; passing null to the four-argument form instead
        // loads with Glide's own defaults.
        loadImage(mContext, url, imageView, new RequestOptions().centerCrop());
    }

    /**
     * 加载图片
     */
    public static void loadImage(Context mContext, String url, ImageView imageView, RequestOptions options) {
        if (null == options) {
            Glide.with(mContext)
                    .load(url)
                    .into(imageView);
        } else {
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    private static RequestBuilder<Drawable> loadTransform(Context mContext, int res, int dp) {
        // Builds, without starting, a center-cropped request for a drawable resource with
        // GlideRoundTransform at dp; the caller still has to call into() for anything to load.
        return Glide.with(mContext)
                .load(res)
                .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(dp)));
    }

    /**
     * 获取版本名称
     */
    public static String getVersion(Context ctx) {
        // Returns the manifest versionName of this package, or "未知" when the package lookup fails.
        PackageManager manager = ctx.getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "未知";
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Flattens a catalog video and its course item into a VideoCache record: playback progress,
     * duration, courseware and download state come from videoCatalogLocalBean, the material fields
     * and item name from myCourseItemLocalBean, and the ids, course name and cover from the
     * arguments.
     */
    public static VideoCache getVideoCache(MyCourseItemLocalBean myCourseItemLocalBean, VideoCatalogLocalBean videoCatalogLocalBean, int downloadId, int courseId, String courseName, String courseCover) {
        VideoCache videoCache = new VideoCache();
        videoCache.setPptUrl(videoCatalogLocalBean.getCoursewareUrl());//文件的ppt
        videoCache.setPptName(videoCatalogLocalBean.getCoursewareUrlName());
        videoCache.setDuration(videoCatalogLocalBean.getDuration());//视频时长
        videoCache.setTotalVideoTime(videoCatalogLocalBean.getTotalVideoTime());//用户观看视频总时长
        videoCache.setWatchTime(videoCatalogLocalBean.getWatchTime());//视频播放的时间
        videoCache.setVideoType(videoCatalogLocalBean.getVideoType());//视频完成状态
        videoCache.setUpLoadTime(videoCatalogLocalBean.getUpLoadTime());//视频最后的一次更新时间
        videoCache.setMateriaProper(myCourseItemLocalBean.getMateriaProper());
        videoCache.setMateriaProperName(myCourseItemLocalBean.getMateriaProperName());
        videoCache.setState(videoCatalogLocalBean.getDownloadState());//下载的状态
        videoCache.setDownloadId(downloadId);
        videoCache.setItemName(myCourseItemLocalBean.getName());
        videoCache.setCourseId(courseId);
        videoCache.setCourseName(courseName);
        videoCache.setCourseCover(courseCover);
        videoCache.setVideoId(videoCatalogLocalBean.getId());
        videoCache.setVideoName(videoCatalogLocalBean.getVideoTitle());
        videoCache.setVideoUrl(videoCatalogLocalBean.getVideoUrl());
        return videoCache;
    }

    /**
     * Classifies a download failure by searching throwable.toString() for an exception class name:
     * out of space 1, path conflict 2, HTTP error 3, retries given up 4, network policy 5. A null
     * throwable or any other text gives -1.
     */
    public static Integer DownloadError(Throwable throwable) {
        String text = throwable != null ? throwable.toString() : "";
        if (text.indexOf("FileDownloadOutOfSpaceException") != -1) {
            return 1;
        } else if (text.indexOf("PathConflictException") != -1) {
            return 2;
        } else if (text.indexOf("FileDownloadHttpException") != -1) {
            return 3;
        } else if (text.indexOf("FileDownloadGiveUpRetryException") != -1) {
            return 4;
        } else if (text.indexOf("FileDownloadNetworkPolicyException") != -1) {
            return 5;
        }
        return -1;
    }

    /**
     * Filler list of identical test strings, six by default; a count of 0 or less gives an empty
     * list.
     */
    public static List<String> getStringList() {
        return getStringList(6);
    }

    public static List<String> getStringList(int count) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            datas.add("测试");
        }
        return datas;
    }

    /**
     * Records a task event under event id "2" for the cached user; the reply message is only
     * logged and errors are printed, so the caller learns nothing of the outcome.
     */
    public static void addUserTaskRecord(String url, String taskId) {
        RetrofitHelper.getUserService()
                .addUserTaskRecord(url, ACacheUtils.getInstance().getUserId(), "2", taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> LogUtils.i(baseResponseBean.getMsg()), Throwable::printStackTrace);
    }

    public static void addUserTaskRecord(Context context, String url, String taskId, String text) {
        addUserTaskRecord(context, url, "2", taskId, text);
    }

    /**
     * When the server answers status "1" and text is non-empty, userLogin re-fetches the account,
     * stores it and only then posts text as an EventBus message. An empty text ends the flow with
     * no refresh at all.
     */
    public static void addUserTaskRecord(Context context, String url, String eventId, String taskId, String text) {
        RetrofitHelper.getUserService()
                .addUserTaskRecord(url, ACacheUtils.getInstance().getUserId(), eventId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    if ("1".equals(baseResponseBean.getS())) {
                        if (!TextUtils.isEmpty(text)) {
                            userLogin(context, text);
                        }
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Same success handling as addUserTaskRecord, against the share-order endpoint with the event
     * id fixed to "2".
     */
    public static void addUserShareOrderRecord(Context context, String url, String taskId, String text) {
        RetrofitHelper.getUserService()
                .addUserShareOrderRecord(ACacheUtils.getInstance().getUserId(), "2", url, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    if ("1".equals(baseResponseBean.getS())) {
                        if (!TextUtils.isEmpty(text)) {
                            userLogin(context, text);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Fire-and-forget share counter; only the reply's status field is logged.
     */
    public static void addUserShareCount(String eventId, String id) {
        RetrofitHelper.getUserService()
                .addUserShareCount(eventId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> LogUtils.i(baseResponseBean.getS()), Throwable::printStackTrace);
    }

    /**
     * Fire-and-forget count record; the reply is ignored and only errors are printed.
     */
    public static void addUserCountTaskRecord(String url, String taskId) {
        String userId = ACacheUtils.getInstance().getUserId();
        RetrofitHelper.getUserService()
                .addUserCountTaskRecord(userId, "2", url, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Shares url as a web card with a fixed title, description and app logo thumbnail, and no
     * result callback. context must be an Activity because ShareAction is built from it by a cast;
     * type is mapped by getShareType.
     */
    public static void shareUrl(Context context, int type, String url) {
        UMWeb webUrl = new UMWeb(url);
        webUrl.setTitle("邀请好友一起赚积分");
        webUrl.setThumb(new UMImage(context, R.mipmap.app_logo));  //设置缩略图
        webUrl.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        new ShareAction((Activity) context).setPlatform(MyUtils.getShareType(type))
                .withMedia(webUrl)
                .setCallback(null)
                .share();
    }

    /**
     * Same card flow for the app download page, reporting the outcome to umShareListener.
     */
    public static void shareUrl(Context context, int type, UMShareListener umShareListener) {
        UMWeb webUrl = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.aldelia.eduol");
        webUrl.setTitle("全国第一款自考课程全免费的APP");
        webUrl.setThumb(new UMImage(context, R.mipmap.app_logo));  //设置缩略图
        webUrl.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        new ShareAction((Activity) context).setPlatform(MyUtils.getShareType(type))
                .withMedia(webUrl)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Builds a post or article link: postClassify 1 selects article.html and sets type=0, any
     * other value selects post.html with no type parameter, so the incoming targetType is always
     * replaced. The cached default city's id is appended as provinceId, so a region must be
     * cached.
     */
    public static void shareUrl(Context context, int postClassify, int targetType, PostsLocalBean postsLocalBean) {
        String url = "https://upload.teacherportal.example/m/";
        if (postClassify == 1) {
            targetType = 0;
            url += "article.html?id=";
        } else {
            targetType = -1;
            url += "post.html?id=";
        }
        // For a post id 12, province 3 and postClassify 1 the link ends in
        // article.html?id=12&provinceId=3&type=0; the card is then shared with share type 2 and
        // ShareListenerImpl.
        url += postsLocalBean.getId() + "&provinceId=" + ACacheUtils.getInstance().getDefaultCity().getId();
        if (targetType != -1) {
            url += "&type=" + targetType;
        }
        UMWeb webUrl = new UMWeb(url);
        webUrl.setTitle(postsLocalBean.getTitle());
        webUrl.setThumb(new UMImage(context, R.mipmap.app_logo));  //设置缩略图
        webUrl.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        new ShareAction((Activity) context).setPlatform(MyUtils.getShareType(2))
                .withMedia(webUrl)
                .setCallback(new ShareListenerImpl())
                .share();
    }

    /**
     * @param type           1 微信  2 朋友圈  3 QQ  4 QQ空间
     */
    public static void shareUrl(int tag, ShareLocalBean shareLocalBean, Context context, int type, UMShareListener umShareListener) {
        UMWeb webUrl;
        // tag 3 shares the bean's own url and title; every other tag ignores the bean and shares
        // the fixed app download card.
        if (tag == 3) {
            webUrl = new UMWeb(shareLocalBean.getUrl());
            webUrl.setTitle(shareLocalBean.getTitle());
            webUrl.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        } else {
            webUrl = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.aldelia.eduol");
            webUrl.setTitle("全国第一款自考课程全免费的APP");
            webUrl.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        }
        webUrl.setThumb(new UMImage(context, R.mipmap.app_logo));
        new ShareAction((Activity) context).setPlatform(MyUtils.getShareType(type))
                .withMedia(webUrl)
                .setCallback(umShareListener)
                .share();
    }

    public static void sharePic(Context context, Bitmap bitmap) {
        // Defaults the share type to 2.
        sharePic(context, bitmap, 2);
    }

    public static void sharePic(Context context, Bitmap bitmap, int type) {
        // Wraps the bitmap as a UMImage with the logo as thumbnail and shares it with no callback;
        // context must be an Activity for the ShareAction cast.
        UMImage image = new UMImage(context, bitmap);
        image.setTitle("教师伴");
        image.setDescription("我在教师伴快乐的学习，快来加入我们吧");
        image.setThumb(new UMImage(context, R.mipmap.app_logo));
        ShareAction shareAction = new ShareAction((Activity) context).setPlatform(MyUtils.getShareType(type))
                .withMedia(image);
        shareAction.share();
    }

    private static SHARE_MEDIA getShareType(int type) {
        /**
         * 1 微信
         * 2 朋友圈
         * 3 QQ
         * 4 QQ空间
         * 其他 微信
         * */
        switch (type) {
            case 1:
                return SHARE_MEDIA.WEIXIN;
            case 2:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case 3:
                return SHARE_MEDIA.QQ;
            case 4:
                return SHARE_MEDIA.QZONE;
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }

    /**
     * Sends a mini-program card to WeChat rather than opening it: the bean's url becomes the
     * mini-program path and its title and desc become the card text. The card is sent with the
     * release type and the id from Constant.
     */
    public static void shareApplet(Context context, int shareType, ShareLocalBean shareLocalBean) {
        if (!BaseApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        //新建参数类对象
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = "www.qq.com"; // 兼容低版本的网页链接
        // 正式版:0，测试版:1，体验版:2
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObject.userName = Constant.APPLET_ID;      // 小程序原始id
        miniProgramObject.path = shareLocalBean.getUrl();
        //创建分享信息对象
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
        mediaMessage.title = shareLocalBean.getTitle();                       // 小程序消息title
        mediaMessage.description = shareLocalBean.getDesc();
        Bitmap bitmap;
        // coverType 1 picks the question cover and any other value the default cover; the decoded
        // bitmap is squeezed by bitmap2Bytes toward a 25 byte target before becoming thumbData.
        if (shareLocalBean.getCoverType() != 1) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_applet_cover);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_thumb_cover_question);
        }
        // 小程序消息封面图片
        mediaMessage.thumbData = bitmap2Bytes(bitmap, 25);

        //构建Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");  //用于唯一标识一个请求
        req.message = mediaMessage; //发送的消息对象
        // 1 分享到微信好友，其他分享到微信朋友圈
        if (shareType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        BaseApplication.mWxApi.sendReq(req);//发送对象
    }


    /**
     * 构建一个用于请求的唯一标识
     */
    private static String buildTransaction(final String type) {
        // Prefixes the type to the current millisecond time; two calls within the same millisecond
        // produce the same transaction string.
        return type + System.currentTimeMillis();
    }

    /**
     * Encodes once as PNG at full quality; if that exceeds maxSize bytes, re-encodes as JPEG at
     * quality 100, 90, and so on, stopping once the size fits or after the quality-20 pass, since
     * quality then reaches 10 and ends the loop. With maxSize 25 a cover usually runs every pass
     * and returns the quality-20 JPEG, which may still be larger than maxSize.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //将位图 压缩/编码 到一个输出流中  将输出流写入到baos中
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // 不断降低压缩质量，直到大小满足要求
        int baosSize = baos.toByteArray().length;
        int quality = 100;
        // 大小不超过 maxSize 或压缩质量降到 10 时结束
        while (baosSize > maxSize && quality != 10) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos); // png形式不适合进行质量压缩--无任何效果
            baosSize = baos.toByteArray().length;
            quality -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * Colors from the first occurrence of first up to, but not including, the first occurrence of
     * last. For "共10题" with first "1" and last "题" the span covers indexes 1 to 3, coloring "10".
     * If either piece is absent indexOf gives -1 and setSpan throws; color must be a form
     * Color.parseColor accepts, such as "#FF0000".
     */
    public static SpannableString setTextColorSpan(String title, String first, String last, String color) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), spannableString.toString().indexOf(first),
                spannableString.toString().indexOf(last), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Index-based variant; INCLUSIVE_EXCLUSIVE lets text later inserted at the start position join
     * the colored span, unlike the exclusive form above.
     */
    public static SpannableString setTextColorSpan(String title, int first, int last, String color) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), first,
                last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Callback for attentionTeacher: onAttention when the server reports a follow, onCancel when
     * it reports an unfollow.
     */
    public interface OnAttentionListener {
        void onAttention();

        void onCancel();
    }

    /**
     * Callback for postsLike and commentLike, split the same way between a new like and a
     * withdrawn one.
     */
    public interface OnGiveLikeListener {
        void onSuccess();

        void onCancel();
    }

    /**
     * 点赞动态
     */
    public static void postsLike(BaseActivity mBaseActivity, String like, String type, OnGiveLikeListener listener) {
        // Bound to the activity's lifecycle so the subscription is dropped when the activity ends.
        // Response value 1 means liked, -1 means unliked, other values call neither method; a null
        // listener returns before the toast, so in that case no message is shown.
        RetrofitHelper.getCommunityService()
                .postsLike(like, ACacheUtils.getInstance().getUserId(), type)
                .compose(mBaseActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postsLikeRsBean -> {
                    if (null == listener) {
                        return;
                    }
                    switch (postsLikeRsBean.getV()) {
                        case 1:
                            //点赞成功
                            listener.onSuccess();
                            break;
                        case -1:
                            //点赞取消
                            listener.onCancel();
                            break;
                    }
                    ToastUtils.showShort(postsLikeRsBean.getMsg());
                }, Throwable::printStackTrace);
    }

    /*
     * 点赞课程评论回复
     * commentId  课程评论Id
     * courseId  课程id
     * type   类型
     */
    public static void commentLike(BaseActivity mBaseActivity, int commentId, int courseId, int type, OnGiveLikeListener listener) {
        // Same handling as postsLike, except the status s is compared as the strings "1" and "-1".
        RetrofitHelper.getCourseService()
                .addCommentLike(ACacheUtils.getInstance().getUserId(), commentId, courseId, type)
                .compose(mBaseActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    if (null == listener) {
                        return;
                    }
                    switch (baseResponseBean.getS()) {
                        case "1":
                            //点赞成功
                            listener.onSuccess();
                            break;
                        case "-1":
                            //点赞取消
                            listener.onCancel();
                            break;
                    }
                    ToastUtils.showShort(baseResponseBean.getMsg());
                }, Throwable::printStackTrace);
    }

    /**
     * Logs in again with the cached account and no password: clears the stored cookie, sends
     * account, push registration id, device model, channel-prefixed app type and terminal through
     * CommonEncryptionUtils, and on status "1000" replaces the cached user. A non-empty text is
     * posted on EventBus only after that save, so subscribers see the new user; with no cached
     * user nothing happens.
     */
    public static void userLogin(Context context, String text) {
        UserRsBean userInfo = ACacheUtils.getInstance().getUserInfo();
        if (null == userInfo) {
            return;
        }
        SPUtils.getInstance("SP_PRIVACY").remove("COOKIE");

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("account", userInfo.getV().getAccount());
        map.put("registrationId", JPushInterface.getRegistrationID(context));//JPush的ID
        map.put("phoneType", Build.MODEL);
        // appType joins the JPUSH_CHANNEL manifest value and the package name with an underscore;
        // when getAppInfo returns null or "" the prefix becomes "null" or nothing.
        map.put("appType", MyUtils.getAppInfo(context, "JPUSH_CHANNEL") + "_com.aldelia.eduol");
        map.put("terminal", "Android");
        RetrofitHelper.getUserService()
                .flashLogin(CommonEncryptionUtils.getEncryptionMap(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userRsBean -> {
                    switch (userRsBean.getS()) {
                        case "1000":
                            //登录成功
                            //保存用户信息
                            ACacheUtils.getInstance().setUserInfo(userRsBean);
                            if (!TextUtils.isEmpty(text)) {
                                EventBusUtils.postEvent(new EventMessage<>(text));
                            }
                            break;
                    }
                }, Throwable::printStackTrace);


    }

    public static void userLogin(Context context) {
        // Refreshes the cached user without posting any event.
        MyUtils.userLogin(context, null);
    }

    /**
     * Asks FlashLoginUtils whether one-tap login is available; a success with a non-empty token
     * completes the one-tap login with finish set to false, otherwise the authorization page is
     * closed and the regular LoginActivity is started.
     */
    public static void flashLogin(Context context) {
        FlashLoginUtils.getInstance().flashLoginState(context, (result, token) -> {
            if (result && !TextUtils.isEmpty(token)) {
                FlashLoginUtils.getInstance().flashLogin(context, token, false);
            } else {
                //关闭一键登录授权页
                OneKeyLoginManager.getInstance().finishAuthActivity();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same flow as the one-argument form, but passes finish through to FlashLoginUtils.flashLogin.
     */
    public static void flashLogin(Context context, boolean finish) {
        FlashLoginUtils.getInstance().flashLoginState(context, (result, token) -> {
            if (result && !TextUtils.isEmpty(token)) {
                FlashLoginUtils.getInstance().flashLogin(context, token, finish);
            } else {
                //关闭一键登录授权页
                OneKeyLoginManager.getInstance().finishAuthActivity();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds a default sign-in list of six entries for days 1 to 6, each worth 5 credits.
     */
    public static List<UserSignInfoRsBean.VBean> getDefaultSignList() {
        List<UserSignInfoRsBean.VBean> list = new ArrayList<>();

        for (int i = 0; i < 6; i++) {
            UserSignInfoRsBean.VBean vBean = new UserSignInfoRsBean.VBean();
            vBean.setDays(i + 1);
            vBean.setCredit(5);
            list.add(vBean);
        }

        return list;
    }

    /**
     * Null or empty content shows "未知"; setCounselNoNullText below does the same with "官方".
     */
    public static String setHintText(String content) {
        return null == content || content.isEmpty() ? "未知" : content;
    }

    public static String setCounselNoNullText(String content) {
        return null == content || content.isEmpty() ? "官方" : content;
    }

    /**
     * 上报进入资讯页
     */
    public static void enteringSeaOfInformation(String id) {
        // Reports that the user opened the item with this id; the reply message is only logged.
        RetrofitHelper.getCounselService()
                .enteringSeaOfInformation(id, ACacheUtils.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> LogUtils.e(baseResponseBean.getMsg()), Throwable::printStackTrace);
    }

    /**
     * Encodes a fixed article address and opens it in the mini-program's generic web page as the
     * url parameter; if encoding threw, the url would be sent empty.
     */
    public static void joinStudentGroup() {
        String encode = "";
        try {
            encode = Uri.encode("https://mp.weixin.qq.com/s/WPsu3bibms7-oSJ9vjlI8Q","utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        openApplet("pages/wechat/page?url=" + encode);
    }

    /**
     * Compares the cached user's credit with the required amount; user info is read without a null
     * check, so call this only after a login check.
     */
    public static boolean isCreditEnough(int credit) {
        return ACacheUtils.getInstance().getUserInfo().getV().getCredit() >= credit;
    }

    /**
     * Confirming the popup opens the talk-group entry of the mini-program through addWXTalkGroup;
     * dismissing does nothing.
     */
    public static void showJoinGroupPop(Context context) {
        new XPopup.Builder(context)
                .asCustom(new JoinGroupPop(context, new JoinGroupPop.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        MyUtils.addWXTalkGroup();
                    }

                    @Override
                    public void onDismiss() {

                    }
                }))
                .show();
    }

    /**
     * Education choices whose ids 1 to 8 match the cases of getEducation, so an id saved from this
     * list maps back to the same label.
     */
    public static List<UserInfoLocalBean> getEducationList() {
        List<UserInfoLocalBean> userInfoLocalBeans = new ArrayList<>();

        userInfoLocalBeans.add(new UserInfoLocalBean("1", "小学"));
        userInfoLocalBeans.add(new UserInfoLocalBean("2", "初中"));
        userInfoLocalBeans.add(new UserInfoLocalBean("3", "高中"));
        userInfoLocalBeans.add(new UserInfoLocalBean("4", "专科"));
        userInfoLocalBeans.add(new UserInfoLocalBean("5", "本科"));
        userInfoLocalBeans.add(new UserInfoLocalBean("6", "研究生"));
        userInfoLocalBeans.add(new UserInfoLocalBean("7", "硕士"));
        userInfoLocalBeans.add(new UserInfoLocalBean("8", "博士"));
        return userInfoLocalBeans;
    }

    /**
     * Flattens every province of every group in the cached city list into id and name pairs, with
     * the id turned into a string; the cached list must be present.
     */
    public static List<UserInfoLocalBean> getCityList() {
        List<UserInfoLocalBean> userInfoLocalBeans = new ArrayList<>();

        List<ProvinceInfoRsBean.VBean.ProvinceListBean> provinceList = ACacheUtils.getInstance().getCityList().getV().getProvinceList();
        for (ProvinceInfoRsBean.VBean.ProvinceListBean provinceListBean : provinceList) {
            List<ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean> provinces = provinceListBean.getProvinces();
            for (ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean item : provinces) {
                userInfoLocalBeans.add(new UserInfoLocalBean(String.valueOf(item.getId()), item.getName()));
            }
        }
        return userInfoLocalBeans;
    }

    /**
     * Scans the cached city list in order and returns the first province whose name contains the
     * cached default city's name, or null when none does; both the city list and the default city
     * must be cached.
     */
    public static ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean getDefaultCity() {
        List<ProvinceInfoRsBean.VBean.ProvinceListBean> provinceList = ACacheUtils.getInstance().getCityList().getV().getProvinceList();
        for (ProvinceInfoRsBean.VBean.ProvinceListBean provinceListBean : provinceList) {
            List<ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean> provinces = provinceListBean.getProvinces();
            for (ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean provincesBean : provinces) {
                if (provincesBean.getName()
                        .contains(ACacheUtils.getInstance().getDefaultCity().getName())) {
                    return provincesBean;
                }
            }
        }
        return null;
    }

    /**
     * Inverse of getSex: "男" gives "1", "女" gives "2", anything else "0". key must not be null,
     * since a switch on a null String throws.
     */
    public static String getSexId(String key) {
        switch (key) {
            case "男":
                return "1";
            case "女":
                return "2";
        }
        return "0";
    }

    /**
     * "是" gives "1" and every other key "0", mirroring getPassed; key must not be null.
     */
    public static String getPassedId(String key) {
        switch (key) {
            case "是":
                return "1";
        }
        return "0";
    }

    public static void addWXServiceGroup() {
        // Each addWX helper opens the mini-program home page with its own jumpId value and does
        // nothing else.
        openApplet("pages/home/wechat/page?jumpId=6");
    }

    public static void addWXTalkGroup() {
        openApplet("pages/home/wechat/page?jumpId=4");
    }

    public static void addWXVip() {
        openApplet("pages/home/wechat/page?jumpId=0");
    }

    public static void addWXResource() {
        openApplet("pages/home/wechat/page?jumpId=1");
    }

    public static void getMajorList() {
        // With no callback this only refreshes the cached lists.
        getMajorList(null);
    }

    /**
     * Loads the majors and modules for the cached default city. On status "1" both lists are
     * stored in ACacheUtils as new ArrayList copies and only then is callBack invoked, so the
     * callback can read them from the cache; other statuses and errors leave the cache untouched
     * and skip the callback.
     */
    public static void getMajorList(SimpleCallBack callBack) {
        RetrofitHelper.getCounselService()
                .getMajorList(ACacheUtils.getInstance().getDefaultCity().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myMajorListRsBean -> {
                    switch (myMajorListRsBean.getS()) {
                        case "1":
                            ACacheUtils.getInstance().setMajorList(new ArrayList<>(myMajorListRsBean.getV().getMajor()));
                            ACacheUtils.getInstance().setModuleList(new ArrayList<>(myMajorListRsBean.getV().getModule()));
                            if (null != callBack) {
                                callBack.onCallBack();
                            }
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Fetches one live broadcast and, on status "1" with a value, binds it with setLiveData;
     * getLiveInfo1 below is identical except that it binds with setLiveData1.
     */
    public static void getLiveInfo(Context context, View mRootView) {
        RetrofitHelper.getUserService()
                .getOneLiveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveInfoRsBean -> {
                    switch (liveInfoRsBean.getS()) {
                        case "1":
                            if (null != liveInfoRsBean.getV()) {
                                MyUtils.setLiveData(context, mRootView, liveInfoRsBean.getV());
                            }
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    public static void getLiveInfo1(Context context, View mRootView) {
        RetrofitHelper.getUserService()
                .getOneLiveInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveInfoRsBean -> {
                    switch (liveInfoRsBean.getS()) {
                        case "1":
                            if (null != liveInfoRsBean.getV()) {
                                MyUtils.setLiveData1(context, mRootView, liveInfoRsBean.getV());
                            }
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Compact card binding: makes view visible, wires tv_more to the live list and, when present,
     * ll_live_tool to the details page. The time line shows only the start and end clock times,
     * such as 19:00-20:30, and the teacher picture loads as a round avatar from a fixed base
     * address.
     */
    public static void setLiveData1(Context context, View view, LiveInfoLocalBean liveInfo) {
        view.setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_more)
                .setOnClickListener(v -> context.startActivity(new Intent(context, LiveListActivity.class)));
        /**
         * 直播信息布局
         */
        if (null != view.findViewById(R.id.ll_live_tool)) {
            view.findViewById(R.id.ll_live_tool)
                    .setOnClickListener(v -> {
                        Intent intent = new Intent(context, LiveDetailsActivity.class);
                        intent.putExtra("DATA", liveInfo);
                        context.startActivity(intent);
                    });
        }
        TextView tv_live_date = view.findViewById(R.id.tv_live_date);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        ImageView iv_order = view.findViewById(R.id.iv_order);
        ImageView iv_review = view.findViewById(R.id.iv_review);
        ImageView iv_order_success = view.findViewById(R.id.iv_order_success);
        ImageView iv_living = view.findViewById(R.id.iv_living);
        RelativeLayout rl_living = view.findViewById(R.id.rl_living);

        long bTime = TimeUtils.string2Millis(liveInfo.getBTime());
        long eTime = TimeUtils.string2Millis(liveInfo.getETime());

        tv_live_date.setText(TimeUtils.millis2String(bTime, "HH:mm")
                + "-"
                + TimeUtils.millis2String(eTime, "HH:mm"));
        tv_title.setText(liveInfo.getTitle());
        tv_teacher_name.setText("讲师:  " + liveInfo.getTeacherName());
        MyUtils.loadUserPic(context, iv_pic, "https://upload.teacherportal.example/" + liveInfo.getTeacherPic());

        /**
         * 判断状态
         * 2正在直播 4有回放
         */
        switch (liveInfo.getState()) {
            // State 4 shows the replay button, state 2 shows the live badge with its animation,
            // and any other state shows the booked mark when userState is 1 or else the book
            // button. Views are only ever made visible here, so the others keep whatever
            // visibility they had before.
            case 4:
                //回看
                iv_review.setVisibility(View.VISIBLE);
                break;
            case 2:
                //直播中
                rl_living.setVisibility(View.VISIBLE);
                ApngImageLoader.getInstance().displayApng("assets://apng/icon_living.png", iv_living,
                        new ApngImageLoader.ApngConfig(999999, true));
                break;
            default:
                if (liveInfo.getUserState() == 1) {
                    //已预定
                    iv_order_success.setVisibility(View.VISIBLE);
                } else {
                    //未预定
                    iv_order.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Booking goes through orderLive with type 0; on success the callback swaps the book
        // button for the booked mark without rebinding the card.
        iv_order.setOnClickListener(v -> orderLive(context, liveInfo, 0, () -> {
            iv_order.setVisibility(View.GONE);
            iv_order_success.setVisibility(View.VISIBLE);
        }));
        iv_review.setOnClickListener(v -> {
            //回看
            Intent intent = new Intent(context, SimplePlayerActivity.class);
            // The player receives the broadcast's title and recorded video url as extras.
            intent.putExtra("VIDEO_TITLE", liveInfo.getTitle());
            intent.putExtra("VIDEO_URL", liveInfo.getVideoUrl());
            context.startActivity(intent);
        });
        //直播中 点击进直播间
        rl_living.setOnClickListener(v -> toLiveRoom(context, liveInfo));
    }

    public static void setLiveData(Context context, View view, LiveInfoLocalBean liveInfo) {
        // Supplies a default image host for the teacher picture; the four-argument form prefixes
        // localHostUrl directly to getTeacherPic() with no separator added.
        MyUtils.setLiveData(context, view, liveInfo, "http://img.examportal.example/");
    }

    /**
     * Full card binding: optional ll_live is shown, optional ll_more logs an analytics event and
     * posts SKIP_TO_COURSE_LIVE, and optional rl_live_tool opens the details page. The time line
     * adds month and day before the clock range.
     */
    public static void setLiveData(Context context, View view, LiveInfoLocalBean liveInfo, String localHostUrl) {
        /**
         * 直播信息布局
         */
        if (null != view.findViewById(R.id.ll_live)) {
            view.findViewById(R.id.ll_live)
                    .setVisibility(View.VISIBLE);
        }
        if (null != view.findViewById(R.id.ll_more)) {
            view.findViewById(R.id.ll_more)
                    .setOnClickListener(v -> {
                        JAnalyticsInterface.onEvent(context, new CountEvent("more_live_broadcasts_for_teachers"));
                        EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_COURSE_LIVE"));
                    });
        }
        if (null != view.findViewById(R.id.rl_live_tool)) {
            view.findViewById(R.id.rl_live_tool)
                    .setOnClickListener(v -> {
                        Intent intent = new Intent(context, LiveDetailsActivity.class);
                        intent.putExtra("DATA", liveInfo);
                        context.startActivity(intent);
                    });
        }
        TextView tv_live_date = view.findViewById(R.id.tv_live_date);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        ImageView iv_order = view.findViewById(R.id.iv_order);
        ImageView iv_order_success = view.findViewById(R.id.iv_order_success);
        ImageView iv_living = view.findViewById(R.id.iv_living);
        ImageView iv_review = view.findViewById(R.id.iv_review);
        RelativeLayout rl_living = view.findViewById(R.id.rl_living);

        long bTime = TimeUtils.string2Millis(liveInfo.getBTime());
        long eTime = TimeUtils.string2Millis(liveInfo.getETime());

        tv_live_date.setText(TimeUtils.millis2String(bTime, "MM月dd日")
                + " "
                + TimeUtils.millis2String(bTime, "HH:mm")
                + "-"
                + TimeUtils.millis2String(eTime, "HH:mm"));
        tv_title.setText(liveInfo.getTitle());
        tv_teacher_name.setText("讲师:  " + liveInfo.getTeacherName());
        // The teacher picture gets 4 dp rounded corners only on the corners chosen by
        // setNeedCorner, instead of the round avatar used by setLiveData1.
        RequestOptions options = new RequestOptions();
        RoundedCornersTransform t = new RoundedCornersTransform(context, ConvertUtils.dp2px(4));
        t.setNeedCorner(false, true, false, true);
        options.placeholder(R.mipmap.icon_normal_placeholder)
                .error(R.mipmap.icon_normal_placeholder)
                .transforms(t);

        Glide.with(context)
                .load(localHostUrl + liveInfo.getTeacherPic())
                .apply(options)
                .into(iv_pic);

        /**
         * 判断状态
         * 2正在直播 4有回放
         */
        switch (liveInfo.getState()) {
            // Same state rules as setLiveData1; here the replay click also logs an analytics event
            // before starting the player.
            case 4:
                //回看
                iv_review.setVisibility(View.VISIBLE);
                break;
            case 2:
                //直播中
                rl_living.setVisibility(View.VISIBLE);
                ApngImageLoader.getInstance().displayApng("assets://apng/icon_living.png", iv_living,
                        new ApngImageLoader.ApngConfig(999999, true));
                break;
            default:
                if (liveInfo.getUserState() == 1) {
                    //已预定
                    iv_order_success.setVisibility(View.VISIBLE);
                } else {
                    //未预定
                    iv_order.setVisibility(View.VISIBLE);
                }
                break;
        }
        iv_order.setOnClickListener(v -> orderLive(context, liveInfo, 0, () -> {
            iv_order.setVisibility(View.GONE);
            iv_order_success.setVisibility(View.VISIBLE);
        }));
        iv_review.setOnClickListener(v -> {
            JAnalyticsInterface.onEvent(context, new CountEvent("review_the_details_live_broadcast"));
            //回看
            Intent intent = new Intent(context, SimplePlayerActivity.class);
            intent.putExtra("VIDEO_TITLE", liveInfo.getTitle());
            intent.putExtra("VIDEO_URL", liveInfo.getVideoUrl());
            context.startActivity(intent);
        });
        //直播中 点击进直播间
        rl_living.setOnClickListener(v -> {
            toLiveRoom(context, liveInfo);
        });
    }

    /* 预约直播
     * userId  用户id
     * types   预约类型         0 商品/课程 1讲师
     * teacherId  讲师id         types为1的时候传
     * videoTeachId   课程直播id
     *
     * */
    public static void orderLive(Context context, LiveInfoLocalBean liveInfo, int types, SimpleCallBack simpleCallBack) {
        // Stops early, after the login popup, when no user is cached. userId is sent as an int, so
        // a non-numeric cached id makes parseInt throw; types 1 books the teacher by teacherId and
        // any other value books this broadcast by videoTeachId.
        if (!isLogin(context)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", Integer.parseInt(ACacheUtils.getInstance().getUserId()));
        params.put("types", types);
        if (types == 1) {
            params.put("teacherId", liveInfo.getTeacherId());
        } else {
            params.put("videoTeachId", liveInfo.getId());
        }
        RetrofitHelper.getUserService()
                .orderLive(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    // On status "1" the callback runs first, then ORDER_LIVE is posted for type 0
                    // and SUBSCRIBER_LIVE otherwise; simpleCallBack is called without a null
                    // check. The server message is toasted whatever the status.
                    switch (baseResponseBean.getS()) {
                        case "1":
                            //成功
                            simpleCallBack.onCallBack();
                            if (types == 0) {
                                EventBusUtils.postEvent(new EventMessage<>("ORDER_LIVE"));
                            } else {
                                EventBusUtils.postEvent(new EventMessage<>("SUBSCRIBER_LIVE"));
                            }
                            break;
                    }
                    ToastUtils.showShort(baseResponseBean.getMsg());
                }, Throwable::printStackTrace);
    }

    /**
     * 关注老师
     */
    public static void attentionTeacher(Context context, int type, int likeId, OnAttentionListener listener) {
        // Login gate as in orderLive. The toggle result arrives in the value field as the string
        // "1" for followed or "-1" for unfollowed, and a null listener skips both the callback and
        // the toast.
        if (!isLogin(context)) {
            return;
        }

        RetrofitHelper.getUserService()
                .likeAndAttention(ACacheUtils.getInstance().getUserId(), type, likeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    if (null == listener) return;
                    switch (baseResponseBean.getV()) {
                        case "1":
                            //关注
                            listener.onAttention();
                            break;
                        case "-1":
                            //取消
                            listener.onCancel();
                            break;
                    }
                    ToastUtils.showShort(baseResponseBean.getMsg());
                }, Throwable::printStackTrace);
    }

    /*
     *修改课程订单
     * orderId 订单id
     * org 状态
     *  */
    public static void updateOrderState(int orderId, int org, SimpleCallBack simpleCallBack) {
        // Sends the new state for the order; the callback, when given, runs only on status "1",
        // and the server message is toasted in every case.
        RetrofitHelper.getUserService()
                .updateOrderState(orderId, org)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    if ("1".equals(baseResponseBean.getS())) {
                        if (null != simpleCallBack) {
                            simpleCallBack.onCallBack();
                        }
                    }
                    ToastUtils.showShort(baseResponseBean.getMsg());
                }, Throwable::printStackTrace);
    }

    /**
     * Requests a room access token with the room id, the user's nickname and mode 1. An empty
     * token ends silently, a request error shows a failure toast, and on success LiveRoomActivity
     * receives the broadcast under DATA and the token under TOKEN.
     */
    public static void toLiveRoom(Context context, LiveInfoLocalBean liveInfoLocalBean) {
        if (!isLogin(context)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", liveInfoLocalBean.getRoomId());
        params.put("password", "LIVE_ROOM_PASSWORD");
        // The nickname is read from the cached user, whose presence isLogin has just confirmed.
        params.put("nickname", ACacheUtils.getInstance().getUserInfo().getV().getNickName());
        params.put("mode", String.valueOf(1));

        RetrofitHelper.getLiveService()
                .getLiveRoom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveRoomRsBean -> {
                    if (liveRoomRsBean.getData()
                            .getAccess_token().isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(context, LiveRoomActivity.class);
                    intent.putExtra("DATA", liveInfoLocalBean);
                    intent.putExtra("TOKEN", liveRoomRsBean.getData()
                            .getAccess_token());
                    context.startActivity(intent);
                }, throwable -> {
                    ToastUtils.showShort("获取直播间失败");
                    throwable.printStackTrace();
                });
    }

    /**
     * Numeric form of the cached user id: empty or missing gives 0, while a non-numeric id makes
     * parseInt throw.
     */
    public static int getUserId() {
        String userId = ACacheUtils.getInstance().getUserId();
        return TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId);
    }

    /**
     * Margins for tag views: none on the left and 5 dp on top, right and bottom, so tags placed
     * side by side sit 5 dp apart.
     */
    public static ViewGroup.LayoutParams getTagViewMarginLayoutParams() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5));
        return layoutParams;
    }

    /**
     * Signs the cached account into the employment service with type "3". On code 200 the returned
     * token is persisted by saveUserToken; any other outcome leaves the previously stored token in
     * place.
     */
    public static void yzbUserLogin(Context context) {
        UserRsBean userInfo = ACacheUtils.getInstance().getUserInfo();
        if (null == userInfo) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", userInfo.getV().getAccount());
        map.put("type", "3");

        RetrofitHelper.getEmploymentService()
                .yzbUserLogin(CommonEncryptionUtils.getEncryptionMap(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // 保存伴要赚用户token
                        saveUserToken(baseResponse.getData().getToken());
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                });

    }

    //保存伴要赚用户token
    public static void saveUserToken(String token) {
        // Stored in the default MMKV instance under userToken, so it survives app restarts.
        MMKV.defaultMMKV().encode("userToken", token);
    }

    /**
     * Treats null and an empty list alike.
     */
    public static boolean isListEmpty(List<?> list) {
        return null == list || list.isEmpty();
    }

    /**
     * Login gate, then an analytics event, then MainActivity is brought up and SKIP_TO_VIP is
     * posted on EventBus.
     */
    public static void toVip(Context context) {
        if (!isLogin(context)) {
            return;
        }
        JAnalyticsInterface.onEvent(context, new CountEvent("teachers_vip_page"));
        context.startActivity(new Intent(context, MainActivity.class));
        EventBusUtils.postEvent(new EventMessage<>("SKIP_TO_VIP"));
    }

    public static void toMessageAll(Context context, String name) {
        // The name travels to the message list as the NAME extra.
        Intent intent = new Intent(context, MessageAllActivity.class);
        intent.putExtra("NAME", name);
        context.startActivity(intent);
    }

    /**
     * Cuts createTime at the first occurrence of subCreateTime: "12:30:45" with ":" gives "12". A
     * value without subCreateTime is returned whole, and null or empty input gives "".
     */
    public static String splitCreateTime(String createTime, String subCreateTime) {
        if (!StringUtils.isEmpty(createTime) && createTime.contains(subCreateTime)) {
            createTime = createTime.substring(0, createTime.indexOf(subCreateTime));
        }
        if (StringUtils.isEmpty(createTime)) {
            createTime = "";
        }
        return createTime;
    }

    /**
     * Time of the previous isFastClick call, shared by every caller in the process.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * 禁止快速点击
     */
    public static boolean isFastClick() {
        // Returns true when less than 500 ms has passed since the previous call; the first call
        // compares with 0 and returns false. The stored time is updated even on calls reported as
        // fast, so taps every 400 ms keep returning true.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * White 20 px stroke drawn as 20 px dashes with 20 px gaps, with a SOLID blur of radius 20
     * that keeps the stroke itself and adds a soft glow outside it.
     */
    public static Paint getDashPaint() {
        Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.WHITE);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(20);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{20, 20}, 0);
        dashPaint.setPathEffect(dashPathEffect);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID);
        dashPaint.setMaskFilter(blurMaskFilter);
        return dashPaint;
    }

    /**
     * 区分点赞的哪一个
     */
    private static Map<Integer, String> postLikeMap;

    /**
     * Process-wide map created on first use and returned as the same instance to every caller, so
     * entries written by one screen are visible to all others.
     */
    public static Map<Integer, String> getPostLikeMap() {
        if (null == postLikeMap) {
            postLikeMap = new HashMap<>();
        }
        return postLikeMap;
    }

    /**
     * Builds a separate Retrofit client with a Gson converter on each call, outside
     * RetrofitHelper, and enqueues the request; Retrofit on Android delivers the callback on the
     * main thread.
     */
    public static void getUserSaveAddressList(String userId, Callback<ReceiveAddressBean> callback) {
        Retrofit addressRetrofit = new Retrofit.Builder()
                .baseUrl("http://tk.examportal.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        addressRetrofit.create(AddressService.class)
                .getReceiveAddress(userId)
                .enqueue(callback);
    }

    /*** 更新状态栏字体颜色
     * @param dark   状态栏字体和图标颜色是否为深色
     */
    public static void updateStatusBarTextColor(Activity activity, boolean dark) {
        // Makes the status bar transparent and sets its icons dark or light; init applies the
        // settings to the activity.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(dark)
                .init();
    }

    /**
     * Count 0 gives today only; a count n gives n dates from today backwards, newest first, so 3
     * gives today, yesterday and the day before.
     */
    public static List<String> getNearDate(int count) {
        List<String> dayList = new ArrayList<>();
        if (count == 0) {
            dayList.add(getOldDate(count));
        } else {
            for (int i = 0; i < count; i++) {
                dayList.add(getOldDate(-i));
            }
        }
        return dayList;
    }

    /**
     * Shifts today's date by distanceDay through Calendar, which rolls over month and year ends,
     * then formats it as yyyy-MM-dd. Parsing the formatted text drops the time of day, and
     * formatting again yields the same day string.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = simpleDateFormat.parse(simpleDateFormat.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat.format(endDate);
    }

    /**
     * Builds chart data from a list of yyyy-MM-dd dates and two per-date maps. Counts go in as
     * whole numbers, lengths are divided by 3600 to one decimal so 5400 becomes 1.5, and missing
     * or zero entries become 0. Any exception makes the method return null.
     */
    public static JSONObject formatRecordData(List<String> allRecordDateList
            , Map<String, Integer> videoNumberList, Map<String, Integer> videoLengthList) {
        try {
            JSONObject result = new JSONObject();
            List<String> dateList = new ArrayList<>();
            List<Float> countList = new ArrayList<>();
            List<Float> lengthList = new ArrayList<>();

            for (int i = 0; i < allRecordDateList.size(); i++) {
                String recordDate = allRecordDateList.get(i);
                // A skipped date adds to none of the three lists, so they stay aligned with each
                // other but not with the input positions.
                if (TextUtils.isEmpty(recordDate)) {
                    continue;
                }
                // The label depends on the index, not the date: the last element is called "今天",
                // and others drop the year and turn dashes into dots, giving MM.dd.
                if (i == (allRecordDateList.size() - 1)) {
                    dateList.add("今天");
                } else {
                    dateList.add(recordDate.substring(recordDate.indexOf("-") + 1).replace("-", "."));
                }
                // Both checks test for a missing entry first, so the map's null is never unboxed
                // for the comparison with 0.
                if (videoNumberList.get(recordDate) == null || videoNumberList.get(recordDate) == 0) {
                    countList.add(0f);
                } else {
                    BigDecimal countDecimal = new BigDecimal(videoNumberList.get(recordDate));
                    // Scale 0 on a whole number leaves it unchanged; the value only changes type
                    // to float.
                    float count = countDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                    countList.add(count);
                }

                if (videoLengthList.get(recordDate) == null || videoLengthList.get(recordDate) == 0) {
                    lengthList.add(0f);
                } else {
                    lengthList.add(divide(videoLengthList.get(recordDate), 3600, 1));
                }
            }
            result.put("dateList", dateList);
            result.put("crList", countList);
            result.put("timeList", lengthList);
            return result;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }


    /**
     * Copies s to the clipboard, toasts that it was copied, then starts WeChat's launcher activity
     * directly by component name; NEW_TASK lets a non-activity context start it.
     */
    public static void openWX(Context context, String s) {
        // 从系统服务中获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(s);
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ToastUtils.showShort("已复制到粘贴板");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }

    /**
     * Finds this process's entry among the running app processes by pid; a null context or no
     * matching entry gives null.
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public static void toServiceWeb(Context context) {
        Intent intent = new Intent(context, ServiceWebActivity.class);
        context.startActivity(intent);
    }

    /**
     * 除法运算，结果四舍五入
     *
     * @param dividend         被除数
     * @param divisor          除数
     * @param decimalPlaceNums 小数点位数
     */
    public static float divide(Object dividend, Integer divisor, int decimalPlaceNums) {
        // Returns 0 for a null dividend, a null divisor or a zero divisor. The division is done in
        // float and rounded half-up to decimalPlaceNums places, so 4000 / 3600 gives 1.111 and
        // then 1.1. Only Integer, Long and Float dividends are handled; any other type fails the
        // Float cast, is caught, and leaves 0.
        if (dividend != null && divisor != null && divisor != 0) {
            float quotient = 0f;
            try {
                if (dividend instanceof Integer) {
                    quotient = new BigDecimal((float) (Integer) dividend / divisor).setScale(decimalPlaceNums, BigDecimal.ROUND_HALF_UP).floatValue();
                } else if (dividend instanceof Long) {
                    quotient = new BigDecimal((float) (Long) dividend / divisor).setScale(decimalPlaceNums, BigDecimal.ROUND_HALF_UP).floatValue();
                } else {
                    quotient = new BigDecimal((Float) dividend / divisor).setScale(decimalPlaceNums, BigDecimal.ROUND_HALF_UP).floatValue();
                }
            } catch (Throwable throwable) {
            }
            return quotient;
        } else {
            return 0;
        }
    }


    /**
     * Builds num random decimal digits and parses them as an int, so leading zeros vanish and
     * "0427" becomes 427. num 0 leaves an empty string, and 10 or more digits can exceed the int
     * range; both make Integer.valueOf throw NumberFormatException.
     */
    public static Integer randomChars(int num) {
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        Random random = new Random();
        StringBuffer code = new StringBuffer();
        for (int i = 0; i < num; i++) {
            int randomNum = random.nextInt(10);
            code.append(chars[randomNum]);
        }
        return Integer.valueOf(code.toString());
    }

    /**
     * Created lazily like postLikeMap and likewise a single instance shared by the whole process.
     */
    private static Map<Integer, String> postCommentMap;

    public static Map<Integer, String> getPostCommentMap() {
        if (null == postCommentMap) {
            postCommentMap = new HashMap<>();
        }
        return postCommentMap;
    }

    private static RequestOptions options;

    /**
     * Inflates the default app footer; the two-argument form inflates any layout with no parent,
     * so the root's layout params from the XML are not applied until the view is added to a
     * container.
     */
    public static View getFootView(Context context) {
        return getFootView(context, R.layout.layout_app_main_foot_view);
    }

    public static View getFootView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * The permission popup cannot be closed by tapping outside or pressing back, so the user has
     * to act through the popup itself.
     */
    public static void showCheckPermissionPop(Context context, String permission, SimpleCallBack callBack) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new RequestPermissionPop(context, permission, callBack))
                .show();
    }

    private static SimpleDateFormat simpleDateFormat;

    /**
     * 网络类型
     * 0 没有联网  1 未连接  2 以太网  3 WIFI  4 移动数据  -1 其他
     */
    public static int getNetworkType(Context mContext) {
        // Reads the active network: none gives 0, present but not connected gives 1, then ethernet
        // 2, Wi-Fi 3, and mobile 4 only for the listed 2G, 3G and LTE subtypes. Any other mobile
        // subtype, and any other transport type, falls through to -1.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return 0;
        }
        if (!networkInfo.isConnected()) {
            return 1;
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return 2;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 3;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 4;
            }
        }
        return -1;
    }

    /**
     * Display text for the sex code: 1 and 2 map to labels and every other code to "未知".
     */
    public static String getSex(int index) {
        String value = "未知";
        switch (index) {
            case 1:
                value = "男";
                break;
            case 2:
                value = "女";
                break;
        }
        return value;
    }

    /**
     * 0 and 1 map to no and yes; every other value shows the prompt "请选择".
     */
    public static String getPassed(int index) {
        String value = "请选择";
        switch (index) {
            case 0:
                value = "否";
                break;
            case 1:
                value = "是";
                break;
        }
        return value;
    }

    /**
     * Label for the education ids from getEducationList; ids outside 1 to 8 show the prompt "请选择".
     */
    public static String getEducation(int index) {
        String value = "请选择";
        switch (index) {
            case 1:
                value = "小学";
                break;
            case 2:
                value = "初中";
                break;
            case 3:
                value = "高中";
                break;
            case 4:
                value = "专科";
                break;
            case 5:
                value = "本科";
                break;
            case 6:
                value = "研究生";
                break;
            case 7:
                value = "硕士";
                break;
            case 8:
                value = "博士";
                break;
        }
        return value;
    }

    /**
     * Question type label: codes 2 and 4 share the multiple-choice label, and unknown codes give
     * an empty string.
     */
    public static String getQuestionType(int index) {
        String value = "";
        switch (index) {
            case 1:
                value = "单选题";
                break;
            case 2:
                value = "多选题";
                break;
            case 3:
                value = "判断题";
                break;
            case 4:
                value = "多选题";
                break;
            case 5:
                value = "简答题";
                break;
        }
        return value;
    }
}
