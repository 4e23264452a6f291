/*
 * Builds Retrofit instances for the API and upload servers on one shared OkHttp setup. The first
 * call creates a 50 MB disk cache and an OkHttp builder whose interceptors capture the session
 * cookie, log bodies and add headers; later calls reuse both under a lock. SESSION_INTERCEPTOR
 * stores the session cookie in MMKV, and the header interceptor sends it back on later requests,
 * so the session survives app restarts.
 */
package app.employment.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldelia.eduol.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Holds the most recently built instance; each createRetrofit call overwrites it.
     */
    public static volatile Retrofit retrofit;
    public static OkHttpClient.Builder okHttpBuilder;
    public static Cache cache;
    public static final String SESSION_COOKIE_NAME = "JSESSIONID";
    public static final String SET_COOKIE_HEADER = "Set-Cookie";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_API = 1;
    public static final int TYPE_UPLOAD = 2;

    /**
     * Guards lazy creation of cache and okHttpBuilder and the write to retrofit, so concurrent
     * first calls cannot create two caches on one directory.
     */
    public static final Object LOCK = new Object();

    // 保存服务端返回的会话Cookie
    public static final Interceptor SESSION_INTERCEPTOR = chain -> {
        // Only successful responses are scanned. Each Set-Cookie header starting with the session
        // cookie name has its part before the first semicolon saved as Session; for example,
        // "JSESSIONID=abc; Path=/" stores "JSESSIONID=abc".
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            List<String> headers = response.headers().values(SET_COOKIE_HEADER);
            for (String header : headers) {
                if (header.startsWith(SESSION_COOKIE_NAME)) {
                    final String[] parts = header.split(";");
                    if (parts[0] != null) {
                        MMKV.defaultMMKV()
                            .encode("Session", parts[0]);
                    }
                }
            }
        }
        return response;
    };

    public static Retrofit createRetrofit(int serverType) {
        synchronized (LOCK) {
            if (cache == null) {
                // 1024 * 1024 * 50 bytes gives a 50 MB cache under the app cache directory.
                cache = new Cache(new File(BaseApplication.getAppContext().getCacheDir(), "HttpCache"),
                    1024 * 1024 * 50);
            }
            if (okHttpBuilder == null) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Interceptors run in the order added. The header adder comes after logging, so
                // logged requests lack the added headers, and BODY level logs full bodies, uploads
                // included.
                okHttpBuilder = new OkHttpClient.Builder()
                    .cache(cache)
                    .addInterceptor(com.aldelia.eduol.data.remote.BaseConstant.BACKEND)
                    .addInterceptor(SESSION_INTERCEPTOR)
                    .addInterceptor(logging)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Session and userToken are read from MMKV on every request, so a new
                            // login applies without rebuilding the client. addHeader appends and
                            // does not replace existing headers.
                            return chain.proceed(request.newBuilder().addHeader("Accept",
                                "application/json,text/javascript,*/*;charset=UTF-8")
                                .addHeader("Accept-Encoding", "gzip, deflate")
                                .addHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3")
                                .addHeader("Cookie", "" + MMKV.defaultMMKV().decodeString("Session"))
                                .addHeader("token", "" + MMKV.defaultMMKV().decodeString("userToken"))
                                .build());
                        }
                    })
                    .connectTimeout(getTimeoutSeconds(serverType), TimeUnit.SECONDS)
                    .readTimeout(getTimeoutSeconds(serverType), TimeUnit.SECONDS)
                    .writeTimeout(getTimeoutSeconds(serverType), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .dns(new SystemDns());
            }
            // A lenient Gson with the server date format that writes nulls and special floats; it
            // is rebuilt on every call.
            Gson gson = new GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
            // Every call returns a new Retrofit; its client comes from the shared builder and its
            // base URL from serverType.
            retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(serverType))
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(StringConverterFactory.create())
                .build();
            return retrofit;
        }
    }

    /**
     * Example: TYPE_UPLOAD gives 120 seconds; TYPE_API, TYPE_DEFAULT and any other value give 20.
     */
    public static long getTimeoutSeconds(int serverType) {
        switch (serverType) {
            case TYPE_API:
                return 20;
            case TYPE_UPLOAD:
                return 120;
            case TYPE_DEFAULT:
            default:
                return 20;
        }
    }

    /**
     * TYPE_DEFAULT and unknown types yield an empty string, which Retrofit's baseUrl rejects, so
     * only TYPE_API and TYPE_UPLOAD give a usable instance.
     */
    public static String getBaseUrl(int serverType) {
        switch (serverType) {
            case TYPE_API:
                return "https://api.jobapp.example/";
            case TYPE_DEFAULT:
                return "";
            case TYPE_UPLOAD:
                return "https://upload.jobapp.example/";
        }
        return "";
    }
}
