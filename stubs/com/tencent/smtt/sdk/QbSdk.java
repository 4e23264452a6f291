// Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk): the served jar downloads and loads the X5
// browser core at run time, which a JVM cannot do. A plain stand-in with only the members this app
// calls: no X5 core is ever ready, so pages stay on the system WebView, as the real SDK falls back
// to when its core is missing.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
