/*
 * Sends content to WeChat through the shared IWXAPI in BaseApplication.wxApi. It can open mini
 * program pages and share mini program cards, web page links and images, and it turns bitmaps into
 * the byte arrays those messages carry. shareMiniProgram does its work on a new thread because
 * fetchBitmap blocks on a Glide download. When there is no image URL it uses a snapshot of a view
 * from captureViewBitmap instead, shrunk by compressToSize when it is too large. The two launch
 * methods register the app id and, on one manufacturer's devices, first bring the messaging app to
 * the front; a Handler then sends the launch request 50 ms later.
 */
package app.employment.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.aldelia.eduol.R;
import com.aldelia.eduol.base.BaseApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import app.config.AppConstants;

public class ShareUtils {

    public static String DOWNLOAD_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.yzb.eduol";

    /**
     * Original id used by launchMiniProgram and set as the owner of every card built by
     * shareMiniProgram.
     */
    public static final String MINI_PROGRAM_ID = "gh_placeholder_main";
    /**
     * shareMiniProgram completes the three paths ending in '?' by appending "id=" and the id, so
     * id 7 gives pages/company/indexs/page?id=7.
     */
    public static final String COMPANY_PAGE_PATH = "pages/company/indexs/page?";
    public static final String  POSITION_PAGE_PATH = "pages/position/detail/page?";
    public static final String  VIDEO_PAGE_PATH = "pages/findVideo/videoDetail/page?";
    public static final String  HOME_PAGE_PATH = "pages/home/index/page";
    public static final String  SLOGAN = ("教师伴-服务于天下有发展需求的人");

    /**
     * Holds the same value as HOME_PAGE_PATH. shareMiniProgram sends any path starting with it, or
     * with PREVIEW_PAGE_PATH, without the id suffix.
     */
    public static final String HOME_INDEX_PAGE_PATH = "pages/home/index/page";

    //我的预览
    public static final String PREVIEW_PAGE_PATH = "pages/my/preview/page";
    //群聊页面
    public static final String GROUP_PAGE_PATH = "pages/home/group/page";
    //登录小程序原始id
    public static final String LOGIN_MINI_PROGRAM_ID = "gh_placeholder_login";
    //发现页面
    public static final String FIND_PAGE_PATH = "pages/find/index/page";
    //登录小程序页面
    public static final String LOGIN_PAGE_PATH = "pages/login/index/page";

    /**
     * 在线图片转Bitmap
     *
     * @param context
     * @param imageUrl
     * @return
     */
    public static Bitmap loadBitmap(Context context, String imageUrl) {
        // Returns null when the download or decode fails, so callers must check the result. It
        // blocks the calling thread until Glide finishes, so it belongs on a background thread.
        return fetchBitmap(context, imageUrl);
    }

    public static Bitmap fetchBitmap(Context context, String url) {
        Bitmap resource = null;
        Bitmap bitmap = null;
        try {
            // submit(200, 200).get() waits for a bitmap sized for a 200 by 200 target. Any
            // failure, including interruption, lands in the catch and leaves the result null.
            resource = Glide.with(context).asBitmap().load(url).submit(200, 200).get();
            // 由于glide修改Bitmap之后复用, 会被Recycled,要重新Create
            bitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // region 小程序跳转
    public static void launchMiniProgram(final Context context, final String path) {
        // If the messaging app is not installed, only a toast is shown and no request is sent.
        if (AppHelper.isWeChatInstalled(context)) {
            BaseApplication.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // On devices where isHuawei is true, the app is started by its package name first, and
            // the request below is still sent afterwards.
            if (isHuawei()) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                context.startActivity(intent);
            }
            // new Handler() binds to the calling thread's Looper, so this method must be called
            // from a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IWXAPI api = BaseApplication.wxApi;
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = MINI_PROGRAM_ID; // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    // 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
            }, 50);

        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }

    // 分享小程序
    public static void shareMiniProgram(final Context context, final String path, final int id,final String title, final String imgUrl, final View shotView) {
        // Runs on a new background thread because loadBitmap blocks on a network download. The
        // method returns at once and reports no outcome to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IWXAPI api = BaseApplication.wxApi;
                //初始化WXMiniProgramObject对象
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = "http://www.sharepage.example/";
                miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                miniProgram.userName = MINI_PROGRAM_ID;     // 小程序原始id
                // Example: path POSITION_PAGE_PATH with id 42 yields
                // pages/position/detail/page?id=42.
                miniProgram.path = path + "id=" +id;            //小程序页面路径;
                if (path.startsWith(PREVIEW_PAGE_PATH) || path.startsWith(HOME_INDEX_PAGE_PATH)) {
                    miniProgram.path = path ;
                }



                WXMediaMessage msg = new WXMediaMessage(miniProgram);

                msg.title = title;                   // 小程序消息title
                msg.description = title;

                // A non-empty imgUrl selects a downloaded thumbnail, falling back to the app_bg
                // drawable scaled to 200x200. A null or empty imgUrl selects a snapshot of
                // shotView instead.
                if (!StringUtils2.isEmpty(imgUrl)) {
                    Bitmap bitmap = loadBitmap(context, imgUrl);
                    if (bitmap == null) {
                        /**
                         * 创建新的图片
                         */
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_bg);
                        bitmap = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                    }
                    // setThumbImage encodes the bitmap into msg.thumbData, as the size check
                    // further down relies on, so the bitmap can be recycled right after.
                    msg.setThumbImage(bitmap);
                    bitmap.recycle();
                } else {
                    // shotView must already be laid out. A zero width, or a height under two
                    // pixels, makes createBitmap throw inside captureViewBitmap.
                    Bitmap snapshot = captureViewBitmap(shotView);
                    if (snapshot == null) {
                        ToastUtils.showShort("转换图片view失败");
                        return;
                    }
                    msg.setThumbImage(snapshot);//设置一个占位图片，不能为空。
                    // Above 127,000 bytes the thumbnail bytes are replaced by compressToSize
                    // output. That output can still exceed the limit if even a quality-20 JPEG is
                    // too large.
                    if (msg.thumbData.length > 127 * 1000) {
                        msg.thumbData = compressToSize(snapshot, 127 * 1000);
                    }
                    snapshot.recycle();
                }


                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "YzbMiniProgram";
                req.message = msg;
                // Sent to a chat session, with the same fixed transaction string for every mini
                // program share.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);


            }
        }).start();
    }
    /**
     * flag 0 targets a chat session and any other value targets the timeline. A null or empty
     * shareUrl produces a message without a media object, carrying only the title, the description
     * and the app_logo thumbnail.
     */
    public static void shareWebpage(final Context context, int flag, String shareUrl, String title, String summary) {
        IWXAPI wxApi = BaseApplication.wxApi;
        wxApi.registerApp(AppConstants.WECHAT_APP_ID);
        boolean isTimelineCb = flag == 0 ? false : true;

        WXMediaMessage msg = null;
        WXWebpageObject webpageObj = null;
        if (!StringUtils2.isEmpty(shareUrl)) {
            webpageObj = new WXWebpageObject();
            webpageObj.webpageUrl = shareUrl;
        }

        if (webpageObj != null) {
            msg = new WXMediaMessage(webpageObj);
        } else {
            msg = new WXMediaMessage();
        }
        msg.title = title;
        msg.description = summary;

        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        wxApi.sendReq(req);
    }
    /**
     * Recycles the caller's bitmap once the thumbnail is made, so the caller must not draw or
     * reuse it afterwards. flag follows the same 0-means-session rule as shareWebpage.
     */
    public static void shareImage(Context context, Bitmap bitmap, int flag) {
        IWXAPI wxApi = BaseApplication.wxApi;
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        boolean isTimelineCb = flag == 0 ? false : true;
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is scaled to exactly 120 by 71, whatever the source's aspect ratio.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 71, true);
        bitmap.recycle();
        // Passing true frees thumbBmp once its PNG bytes are taken.
        msg.thumbData = compressToPng(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        req.scene = (!isTimelineCb) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(req);
    }


    /**
     * 转换成png图片
     *
     * @param bitmap
     * @param recycle 是否回收bitmap
     * @return 返回bitmap的byte[]数组
     */
    public static byte[] compressToPng(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored. The bitmap is recycled only
        // after compress has read it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] byteArray = stream.toByteArray();
        try {
            // The bytes are already copied out, and closing a ByteArrayOutputStream has no effect
            // on them.
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return byteArray;
    }


    public static String buildTransactionId(String type) {
        // Example: type "img" gives "img" followed by the current epoch milliseconds, while a null
        // type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }
    /**
     * Follows the same steps as launchMiniProgram, but always opens LOGIN_PAGE_PATH in the mini
     * program named by LOGIN_MINI_PROGRAM_ID.
     */
    public static void launchLoginMiniProgram(final Context context) {
        if (AppHelper.isWeChatInstalled( context)) {

            BaseApplication.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            if (isHuawei()) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                context.startActivity(intent);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IWXAPI api = BaseApplication.wxApi;
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = LOGIN_MINI_PROGRAM_ID; // 填小程序原始id
                    req.path = LOGIN_PAGE_PATH;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    // 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
            }, 50);
        } else {
            ToastUtils.showShort("请先安装微信");
        }
    }
    /**
     * Compares Build.MANUFACTURER with one fixed name, ignoring case. A null MANUFACTURER yields
     * false.
     */
    public static boolean isHuawei() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static Bitmap captureViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // 利用bitmap生成画布
        Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    /**
     * 压缩到指定大小（单位：字节）
     *
     * @param maxSize 字节数
     * @return
     */
    public static byte[] compressToSize(Bitmap src, int maxSize) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int quality = 100;
        // Starts from a lossless PNG. While the result is over maxSize, it retries as JPEG at
        // quality 100, 90 and so on down to 20, nine tries at most, and returns the last encoding
        // even if it is still too large.
        while (baos.toByteArray().length > maxSize && quality != 10) {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;

        }
        return baos.toByteArray();
    }

    // endregion
}
