/*
 * OkHttp interceptor that copies each outgoing request and adds two headers, each only when
 * non-empty: a Cookie from the "SP_PRIVACY" preferences and an Authorization header holding the
 * cached user's token. It then sends the copy on down the chain.
 */
package com.aldelia.eduol.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: Cookie拦截器
 */
public class AddCookiesInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request.Builder builder = chain.request().newBuilder();
		String cookie = SPUtils.getInstance("SP_PRIVACY").getString("COOKIE");
		if (!TextUtils.isEmpty(cookie)) {
			builder.addHeader("Cookie", cookie);
		}
		// Reads the cached user up to three times; a stored user must have a non-null getV().
		if (ACacheUtils.getInstance().getUserInfo() != null && !TextUtils.isEmpty(ACacheUtils.getInstance().getUserInfo().getV().getToken())) {
			builder.addHeader("Authorization", ACacheUtils.getInstance().getUserInfo().getV().getToken());
		}

		return chain.proceed(builder.build());
	}
}
