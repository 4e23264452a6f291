package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.util.List;

import m.e0;
import m.w;

/**
 * @Description: Cookie拦截器
 */
public class CookieInterceptor implements w {

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        e0 originalResponse = chain.a(chain.request());
        List<String> cookieList = originalResponse.g().c("Set-Cookie");
        String cookie = SPUtils.getInstance("SP_PRIVACY")
                .getString("COOKIE");
        // Only the first session cookie is saved; once a cookie is stored, later Set-Cookie
        // headers are ignored.
        if (!cookieList.isEmpty() && TextUtils.isEmpty(cookie)) {
            for (String s : cookieList) {
                if (s.startsWith("JSESSIONID")) {
                    // Keeps just the name=value pair before the first semicolon and drops
                    // attributes such as Path.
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
