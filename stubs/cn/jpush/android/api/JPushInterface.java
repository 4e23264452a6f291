// Stand-in for the JPush Android SDK (cn.jpush.android.api), which no registry serves and whose
// push service needs JCore's native code and the vendor's servers: a plain stand-in with only the
// members this app calls. It registers with no push server, so the registration id stays empty, as
// the real SDK reports before registration, and no notification is ever broadcast.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
