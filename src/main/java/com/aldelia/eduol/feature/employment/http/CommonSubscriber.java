/*
 * Base RxJava ResourceSubscriber for network calls. It passes each emitted value to onSuccess and
 * turns every error into a message, a code and an isCallServer flag for onFail. onComplete does
 * nothing, so a subclass sees only onSuccess and onFail.
 */
package com.aldelia.eduol.feature.employment.http;

import android.util.Log;

import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.feature.employment.util.NetworkUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * <p>
 *  Attention: 请在 subscriber 的 onNext() 或 onSuccess() 中处理正确和错误的逻辑
 */
@SuppressWarnings("all")
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {


    public CommonSubscriber() {
        super();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


    @Override
    public void onComplete() {
    }
    @Override
    protected void onStart() {
        // Keep the super call: ResourceSubscriber's onStart requests unbounded demand, and without
        // it the Flowable would deliver no items.
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        Log.d("daleita", "网络请求报错：" + e.toString());
        // Connectivity is checked before the error type, so a timeout while offline still reports
        // "network unavailable".
        if (!NetworkUtil.isNetAvailable(BaseApplication.getAppContext())) {
            onFail("网络不可用,请检查你的网络");
        } else if ((e instanceof SocketTimeoutException) || (e instanceof ConnectException)) {
            onFail("请求超时,请稍后再试");
        } else if (e instanceof HttpException) {
            onFail("服务器异常，请稍后再试");
        } else if (e instanceof CustomHttpException) {
            // Uses the server's own message and code, with the flag false.
            CustomHttpException cse = (CustomHttpException) e;
            onFail(cse.getMessage(), cse.getCode(), false);
        } else {
            // Any other error passes its raw message with code -1 and the flag false.
            onFail(e.getMessage(), -1, false);
        }
    }

    /**
     * Used for the built-in messages; the code is always -1 and isCallServer is true.
     */
    protected void onFail(String msg) {
        onFail(msg, -1, true);
    }

    protected abstract void onFail(String msg, int code, boolean isCallServer);


    protected abstract void onSuccess(T t);
}
