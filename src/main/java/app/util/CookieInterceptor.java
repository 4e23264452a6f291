/*
 * Captures the server session cookie from HTTP responses into the SP_PRIVACY preferences. Each
 * response passes through unchanged. The first JSESSIONID Set-Cookie header is saved under COOKIE
 * only while no cookie is stored yet, so once a cookie is saved this class never replaces it.
 */
package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * @Description: Cookie拦截器
 */
public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        List<String> cookieList = originalResponse.headers().values("Set-Cookie");
        String cookie = SPUtils.getInstance("SP_PRIVACY")
                .getString("COOKIE");
        if (!cookieList.isEmpty() && TextUtils.isEmpty(cookie)) {
            for (String s : cookieList) {
                if (s.startsWith("JSESSIONID")) {
                    // Keeps only the name=value pair, e.g. "JSESSIONID=abc; Path=/" becomes
                    // "JSESSIONID=abc".
                    String[] arr = s.split(";");
                    s = arr[0];
                    if (!TextUtils.isEmpty(s)) {
                        SPUtils.getInstance("SP_PRIVACY")
                                .put("COOKIE", s);
                        break;
                    }
                }
            }
        }
        return originalResponse;
    }
}
