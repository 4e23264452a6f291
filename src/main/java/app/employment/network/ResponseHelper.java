/*
 * Unwraps BaseResponse envelopes in RxJava streams. codeResultTransformer turns each envelope into
 * one of three things: its data, an empty item when data is null, or an ApiException when the code
 * differs. On code 1005 it also redirects to login. It subscribes on the io scheduler and delivers
 * on the main thread, where ApiObserver receives the data or the ApiException.
 */
package app.employment.network;

import android.app.Activity;
import android.content.Intent;

import com.aldelia.eduol.feature.employment.bean.BaseResponse;

import app.base.ActivityStackManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResponseHelper {

    public static <T>FlowableTransformer<BaseResponse<T>,T> codeResultTransformer(int code){
        return upstream -> upstream.flatMap(response -> {
            // Example: defaultResultTransformer expects 200, so code 200 with data emits that data
            // once and completes; code 500 becomes an ApiException carrying 500 and the server
            // message.
            if (response.getCode()==code){
                if (response.getData() != null){
                    return successResult(response.getData());
                }else {
                    return emptyResult();
                }
            } else {
                // 1005 时跳转登录页
                if (response.getCode() == 1005){
                    redirectToLogin();
                }
                return errorResult(response);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<BaseResponse<T>, T> defaultResultTransformer(){
        return ResponseHelper.codeResultTransformer(200);
    }

    public static void redirectToLogin() {
        Activity topActivity = ActivityStackManager.getInstance().currentActivity();
        // Skipped while the top activity is finishing. The intent targets an action string, and
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target.
        if (!topActivity.isFinishing()){
            Intent intent = new Intent(".feature.user.login.LoginActivity");
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            topActivity.startActivity(intent);
        }
    }

    public static  <T> Flowable<T> errorResult(BaseResponse<T> response) {
        ApiException apiException = new ApiException();
        apiException.setCode(response.getCode());
        apiException.setMessage(response.getMsg());
        return Flowable.error(apiException);
    }

    /**
     * Raw type: emits an empty string and completes, so a null data field still produces one
     * onNext.
     */
    public static Flowable emptyResult(){
        return Flowable.create(emitter -> {
            try {
                emitter.onNext("");
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Wraps one value in a Flowable that emits it and completes; BUFFER only matters when
     * downstream has not requested yet.
     */
    public static  <T> Flowable<T> successResult(T data) {
        return Flowable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
