/*
 * Reports the device's current network state from ConnectivityManager's active network info.
 * getNetworkType classifies it as Wi-Fi, mobile or none, while checkNetworkAvailable answers
 * whether it can be used. isNetworkAvailable runs the same check with a context held in a soft
 * reference by MtConsts, so it needs no context from the caller, but it returns false once that
 * reference is unset or cleared.
 */
package sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrerex.sdk.consts.MtConsts;

/**
 * 网络状态工具类
 */
public class NetworkUtils2 {
    public static final int TYPE_WIFI = 1;//wifi连接
    public static final int TYPE_MOBILE = 2;//移动数据
    public static final int TYPE_NONE = 0;//无连接

    //获取网络状态
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active network whose type is neither Wi-Fi nor mobile, such as Ethernet, also yields
        // TYPE_NONE.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        //有网络连接
        if (networkInfo != null) {
            //wifi状态
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }
            //移动数据
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        }
        //无连接
        return TYPE_NONE;
    }

    public static boolean isNetworkAvailable(){
        // The reference is checked both for being set and for still holding a context before the
        // check is delegated.
        if(MtConsts.contextSoftReference != null && MtConsts.contextSoftReference.get() != null){
            return checkNetworkAvailable(MtConsts.contextSoftReference.get());
        }
        return false;
    }

    public static boolean checkNetworkAvailable(Context context) {
        if(context == null) {
            return false;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }

            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if(activeNetwork == null) {
                return false;
            }

            // Both conditions are required: a network that is available but still connecting
            // counts as unavailable.
            return activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch(Exception e) {

        }

        // Also reached when the lookup throws, for example a SecurityException when the
        // network-state permission is missing; the exception is swallowed and reported as false.
        return false;
    }
}
