package com.aldelia.eduol.data.remote;

public class BaseConstant {

    public static final String UPLOAD_BASE_URL = "https://upload.career-site.example/";
    public static final String YZB_BASE_URL = "https://api.career-site.example/";
    //Release
    public static final boolean IS_RELEASE = true;
    public static final String API_BASE_URL = "http://jsb.exam-site.example/";
    public static final String API_UPLOAD_URL = "http://jsb.exam-site.example/";
    // 图片地址
    public static final String API_IMG_BASE_URL = "http://img.exam-site.example/";
    // 地址管理
    public static final String ADDRESS_BASE_URL = "http://tk.exam-site.example/";
    public static final String WSB_BASE_URL = "http://tk.exam-site.example/";
    // 软件更新地址
    public static String API_UPDATE_BASE_URL = "http://tk.exam-site.example/";
    // 图片（BASE_IMG_PRE_URL + 图片名称）
    public static final String BASE_IMG_PRE_URL = "http://s1.s.exam-site.example/";

    // 视频上传地址
    public static final String API_SUGGESTION_VIDEO_UPLOAD_URL = "http://203.0.113.10/";
    // 图片上传地址
    public static final String API_SUGGESTION_PIC_UPLOAD_URL ="http://www.exam-site.example/";
    // 支付地址
    public static final String API_PAY_URL =" http://www.exam-site.example/";
    public static final String API_UPLOAD_URL_NEW = "http://www.exam-site.example/";


    // 通用标签
    public static final String URL_TAG = "";

    public static final int YZB_NETWORK_YES = 200;
    public static final int YZB_LOGIN_TIMEOUT = 1005;

    //直播地址
    public static final String LIVE_ROOM_BASE_URL = "http://open.talk-fun.com/";

    /**
     * The one setting that points the app's HTTP clients at the backend stand-in: the system property eduol.backend
     * (its base URL, e.g. http://127.0.0.1:8080/) turns http://host/path into &lt;backend&gt;host/path. Unset, URLs stand.
     */
    public static String url(String url) {
        String backend = System.getProperty("eduol.backend");
        if (backend == null || backend.isEmpty() || url == null || url.trim().startsWith(backend)) return url;
        return (backend.endsWith("/") ? backend : backend + "/") + url.trim().replaceFirst("^[A-Za-z]+://", "");
    }

    /** Sends each request of an OkHttp client through {@link #url}, absolute @POST URLs included. */
    public static final okhttp3.Interceptor BACKEND = chain -> chain.proceed(chain.request().newBuilder()
            .url(url(chain.request().url().toString())).build());
}
