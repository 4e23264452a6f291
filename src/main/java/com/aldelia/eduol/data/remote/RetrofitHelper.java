/*
 * Builds one shared OkHttpClient when the class loads and turns service interfaces into Retrofit
 * proxies on top of it. The static block calls initOkHttpClient, which creates mOkHttpClient once
 * with a 100 MB disk cache, a chain of interceptors and 10 second timeouts. createApi then wraps
 * that client with RxJava2 call adapting and three converters. Each service getter calls createApi
 * with a fixed base URL from BaseConstant, building a fresh Retrofit and proxy each time.
 */
package com.aldelia.eduol.data.remote;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.remote.api.AddressService;
import com.aldelia.eduol.data.remote.api.CommunityService;
import com.aldelia.eduol.data.remote.api.CounselService;
import com.aldelia.eduol.data.remote.api.CourseService;
import com.aldelia.eduol.data.remote.api.EmploymentService;
import com.aldelia.eduol.data.remote.api.LiveService;
import com.aldelia.eduol.data.remote.api.PayService;
import com.aldelia.eduol.data.remote.api.QuestionService;
import com.aldelia.eduol.data.remote.api.SuggestionPicService;
import com.aldelia.eduol.data.remote.api.SuggestionVideoService;
import com.aldelia.eduol.data.remote.api.UpdateService;
import com.aldelia.eduol.data.remote.api.UploadService;
import com.aldelia.eduol.data.remote.api.UserService;
import com.aldelia.eduol.data.remote.api.WSBCommonService;

import app.employment.network.SystemDns;
import app.util.AuthInterceptor;
import app.util.CookieInterceptor;
import app.util.NullSafeConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitHelper {

    /**
     * Set by initOkHttpClient; createApi reads it on every call, so all services built here share
     * one client and with it its cache, interceptors and connection pool.
     */
    public static OkHttpClient mOkHttpClient;

    static {
        // Runs on first use of the class, so the client exists before any createApi call; it reads
        // the cache directory from BaseApplication.getInstance(), so the application instance must
        // exist before this class is first touched.
        initOkHttpClient();
    }

    /**
     * Retrofit tries converter factories in the order they were added and uses the first that
     * handles a type. So NullSafeConverterFactory gets first chance, scalars then take String and
     * primitive bodies, and Gson comes last. Retrofit's baseUrl needs an absolute URL, and one
     * with a path must end in a slash.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NullSafeConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // create throws IllegalArgumentException unless clazz is an interface; each method called
        // on the returned proxy becomes an HTTP request through mOkHttpClient.
        return retrofit.create(clazz);
    }

    /**
     * Registered with addNetworkInterceptor, so it runs after OkHttp's cache step and only on
     * requests that actually go out; its header rewrite decides how the shared Cache stores each
     * response.
     */
    public static class CacheInterceptor implements Interceptor {
        private CacheInterceptor() {}

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // Both ages are in seconds: online, max-age lets a stored response count as fresh for
            // 10 s; offline, max-stale accepts a copy up to 10 s past its expiry.
            int onlineCacheTime = 10;//在线的时候的缓存过期时间，如果想要不缓存，直接时间设置为0
            int offlineCacheTime = 10;//离线的时候的缓存的过期时间
            Request request = chain.request();//这里是定义的请求

            // isAvailableByPing is called separately here and in the two checks, so the request
            // branch and the response branch can see different results.
            LogUtils.i("NetworkUtils", NetworkUtils.isAvailableByPing());
            if (NetworkUtils.isAvailableByPing()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
            } else {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            // proceed sends the request on down the chain; an IOException from it goes to the
            // caller unchanged.
            Response response = chain.proceed(request);

            if (NetworkUtils.isAvailableByPing()) {
                response = response.newBuilder().removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                        .build();
            } else {
                // Offline, the response is marked only-if-cached with max-stale=10, so it is
                // accepted up to 10 seconds past expiry.
                response = response.newBuilder().removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                        .build();
            }

            return response;
        }
    }

    /**
     * 配置Okhttp
     */
    public static void initOkHttpClient() {
        // In BODY mode only lines that start with '{' are logged, which keeps JSON object bodies
        // and drops headers and summary lines; a body that starts with '[' is not logged.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            // 在这里打印请求日志
            if (message.startsWith("{")) {
                LogUtils.i("xy:response", message);
            }
        });
        /**
         * 设置拦截器的级别 BASIC最常用，主要打印 请求方式，ip地址，接口地址，请求结果码，请求时长
         * HEADERS主要打印 请求方式，ip地址，接口地址，请求头部信息（内容），请求结果码，请求时长
         * BODY主要打印 请求方式，ip地址，接口地址，请求头部信息(全部），请求结果码，请求时长
         */
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Double-checked locking: the outer test skips the lock once the client exists, and the
        // inner test stops a thread that waited on the lock from building a second client.
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                if (mOkHttpClient == null) {
                    // 指定缓存路径,缓存大小100Mb
                    Cache cache = new Cache(new File(BaseApplication.getInstance().getCacheDir(),
                            "HttpCache"), 1024L * 1024 * 100);
                    // Application interceptors run in the order added. BACKEND goes first and
                    // passes each URL through BaseConstant.url, which, when the eduol.backend
                    // property is set, drops the scheme and puts that base in front of host and
                    // path. So logging, AuthInterceptor and CookieInterceptor all see the
                    // rewritten URL. With retryOnConnectionFailure(false), a failed connection
                    // comes back as an error instead of being retried.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(BaseConstant.BACKEND)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new AuthInterceptor())
                            .addInterceptor(new CookieInterceptor())
                            .addNetworkInterceptor(new CacheInterceptor())
                            .connectTimeout(10L, TimeUnit.SECONDS)
                            .writeTimeout(10L, TimeUnit.SECONDS)
                            .readTimeout(10L, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(false)
                            .dns(new SystemDns())
                            .build();
                }
            }
        }
    }

    /**
     * Each getter returns a new proxy on the shared client. CommunityService, CounselService,
     * CourseService, QuestionService and UserService share API_BASE_URL; the others each name
     * their own BaseConstant field.
     */
    public static AddressService getAddressService() {
        return createApi(AddressService.class, BaseConstant.ADDRESS_BASE_URL);
    }

    public static CommunityService getCommunityService() {
        return createApi(CommunityService.class, BaseConstant.API_BASE_URL);
    }

    public static CounselService getCounselService() {
        return createApi(CounselService.class, BaseConstant.API_BASE_URL);
    }

    public static CourseService getCourseService() {
        return createApi(CourseService.class, BaseConstant.API_BASE_URL);
    }

    public static EmploymentService getEmploymentService() {
        return createApi(EmploymentService.class, BaseConstant.YZB_BASE_URL);
    }

    public static LiveService getLiveService() {
        // LiveService is the only one built on LIVE_ROOM_BASE_URL, so its requests still pass
        // through the same interceptors and cache.
        return createApi(LiveService.class, BaseConstant.LIVE_ROOM_BASE_URL);
    }

    public static PayService getPayService() {
        return createApi(PayService.class, BaseConstant.API_PAY_URL);
    }

    public static QuestionService getQuestionService() {
        return createApi(QuestionService.class, BaseConstant.API_BASE_URL);
    }

    public static SuggestionPicService getSuggestionPicService() {
        return createApi(SuggestionPicService.class, BaseConstant.API_SUGGESTION_PIC_UPLOAD_URL);
    }

    public static SuggestionVideoService getSuggestionVideoService() {
        return createApi(SuggestionVideoService.class, BaseConstant.API_SUGGESTION_VIDEO_UPLOAD_URL);
    }

    public static UpdateService getUpdateService() {
        // API_UPDATE_BASE_URL is not final, so this getter uses whatever value the field holds at
        // the moment it is called.
        return createApi(UpdateService.class, BaseConstant.API_UPDATE_BASE_URL);
    }

    public static UploadService getUploadService() {
        return createApi(UploadService.class, BaseConstant.API_UPLOAD_URL);
    }

    public static UserService getUserService() {
        return createApi(UserService.class, BaseConstant.API_BASE_URL);
    }

    public static WSBCommonService getWSBCommonService() {
        return createApi(WSBCommonService.class, BaseConstant.WSB_BASE_URL);
    }

}
