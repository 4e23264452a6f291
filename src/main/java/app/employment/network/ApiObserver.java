/*
 * Base RxJava subscriber for API streams. Every item goes to onSuccess, and every error reaches
 * onFailure with a message, a code and a flag saying whether the message is meant for display.
 * Subclasses implement only those two callbacks.
 */
package app.employment.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.aldelia.eduol.base.BaseApplication;

import sdk.util.NetworkUtils2;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ApiObserver<T> extends ResourceSubscriber<T> {

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.d("nettrace", "网络请求报错：" +  e.toString());
        Context context = BaseApplication.getAppContext();
        // The network check runs first, so while offline even a timeout or HTTP error reports the
        // network message. These transport cases all pass code -1 with isShowMsg true.
        if (!NetworkUtils2.checkNetworkAvailable(context)) {
            showErrorMessage("网络不可用,请检查你的网络");
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            showErrorMessage("请求超时,请稍后再试");
        } else if (e instanceof HttpException) {
            showErrorMessage("服务器异常，请稍后再试");
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            onFailure(apiException.getMessage(), apiException.getCode(), false);
        } else {
            onFailure(e.getMessage(), -1, false);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * ui错误信息提示
     */
    public void showErrorMessage(String msg) {
        onFailure(msg, -1, true);
    }

    public abstract void onSuccess(@NonNull T t);

    public abstract void onFailure(String msg, int code, boolean isShowMsg);
}
