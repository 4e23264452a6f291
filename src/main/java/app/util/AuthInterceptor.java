/*
 * OkHttp interceptor that rebuilds each request with a Cookie header from the "SP_PRIVACY"
 * preferences and an Authorization header holding the user token, then passes it down the chain.
 */
package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = SPUtils.getInstance("SP_PRIVACY").getString("COOKIE");
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }
        // The token is sent bare, with no scheme prefix, and only when user info exists and the
        // token is non-empty.
        if (UserManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getV().getToken())) {
            builder.addHeader("Authorization", UserManager.getInstance().getUserInfo().getV().getToken());
        }
        return chain.proceed(builder.build());
    }
}
