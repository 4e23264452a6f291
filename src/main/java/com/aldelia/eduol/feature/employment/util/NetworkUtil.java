/*
 * Reports network availability by passing the context straight to
 * NetworkUtils2.checkNetworkAvailable.
 */
package com.aldelia.eduol.feature.employment.util;

import android.content.Context;

import sdk.util.NetworkUtils2;

/**
 * 网络是否可用, through the app's NetworkUtils2.
 */
public class NetworkUtil {

    public static boolean isNetAvailable(Context context) {
        return NetworkUtils2.checkNetworkAvailable(context);
    }
}
