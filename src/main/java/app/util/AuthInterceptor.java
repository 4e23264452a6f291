package app.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import m.c0;
import m.e0;
import m.w;

public class AuthInterceptor implements w {

    @Override
    public e0 intercept(w.a_2 chain) throws IOException {
        c0.a_2 builder = chain.request().f();
        String cookie = SPUtils.getInstance("SP_PRIVACY").getString("COOKIE");
        if (!TextUtils.isEmpty(cookie)) {
            builder.a("Cookie", cookie);
        }
        if (UserManager.getInstance().getUserInfo() != null && !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getV().getToken())) {
            builder.a("Authorization", UserManager.getInstance().getUserInfo().getV().getToken());
        }
        return chain.a(builder.a());
    }
}
