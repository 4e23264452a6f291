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

import m.c0;
import m.c_2;
import m.d_2;
import m.e0;
import m.l0.a_2;
import m.w;
import m.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitHelper {

    public static z mOkHttpClient;

    static {
        initOkHttpClient();
    }

    public static <T> T createApi(Class<T> clazz, String baseUrl) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NullSafeConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    public static class CacheInterceptor implements w {
        private CacheInterceptor() {}

        @Override
        public e0 intercept(w.a_2 chain) throws IOException {
            int onlineCacheTime = 10;//在线的时候的缓存过期时间，如果想要不缓存，直接时间设置为0
            int offlineCacheTime = 10;//离线的时候的缓存的过期时间
            c0 request = chain.request();//这里是定义的请求

            LogUtils.i("NetworkUtils", NetworkUtils.isAvailableByPing());
            if (NetworkUtils.isAvailableByPing()) {
                request = request.f()
                        .a(d_2.n)
                        .a();
            } else {
                request = request.f()
                        .a(d_2.o)
                        .a();
            }
            e0 response = chain.a(request);

            if (NetworkUtils.isAvailableByPing()) {
                response = response.x().b("Pragma")
                        .b("Cache-Control", "public, max-age=" + onlineCacheTime)
                        .a();
            } else {
                response = response.x().b("Pragma")
                        .b("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                        .a();
            }

            return response;
        }
    }

    /**
     * 配置Okhttp
     */
    public static void initOkHttpClient() {
        a_2 loggingInterceptor = new a_2(message -> {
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
        loggingInterceptor.a(a_2.a_3.BODY);
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                if (mOkHttpClient == null) {
                    // 指定缓存路径,缓存大小100Mb
                    c_2 cache = new c_2(new File(BaseApplication.getInstance().getCacheDir(),
                            "HttpCache"), 1024L * 1024 * 100);
                    mOkHttpClient = new z.b_2()
                            .a(cache)
                            .a(loggingInterceptor)
                            .a(new AuthInterceptor())
                            .a(new CookieInterceptor())
                            .b(new CacheInterceptor())
                            .a(10L, TimeUnit.SECONDS)
                            .d(10L, TimeUnit.SECONDS)
                            .c(10L, TimeUnit.SECONDS)
                            .c(false)
                            .a(new SystemDns())
                            .a();
                }
            }
        }
    }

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
