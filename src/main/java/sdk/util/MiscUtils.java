/*
 * Small Android helpers: turning a packed RGB integer into a color, reading a user agent string,
 * and sending a broadcast inside the app.
 */
package sdk.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MiscUtils {
    /**
     * 将值转换成色值
     */
    public static int intToColor(int color){
        // Expects a value from 0 to 0xFFFFFF. The hex is left-padded to six digits, so 255 becomes
        // "0000ff" and parses as opaque blue. A value with more than six hex digits makes the
        // padding length negative, and substring throws.
        String hexColor = Integer.toHexString(color);
        StringBuffer sb = new StringBuffer("000000");
        int bcolorLength = 6 - hexColor.length();
        String subStr = sb.substring(0, bcolorLength);
        hexColor = subStr + hexColor;
        // Zero maps to fully transparent rather than to opaque black.
        if(hexColor.equals("000000")){
            return Color.TRANSPARENT;
        }
        return Color.parseColor("#" + hexColor);
    }

    public static String getUserAgent(Context context) {
        String userAgent;

        try {
            // Falls back to the WebView user agent only if reading the property throws; a property
            // that is simply unset returns null.
            userAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            userAgent = null;

            if(context != null) {
                userAgent = new WebView(context).getSettings().getUserAgentString();
            }
        }

        return userAgent;
    }

    public static void sendBroadcast(Context context, String type, Parcelable msg) {
        Intent intent = new Intent();
        // The type serves both as the action, which receivers filter on, and as a "type" extra.
        intent.putExtra("type", type);

        if(msg != null) {
            intent.putExtra("msg", msg);
        }

        intent.setAction(type);
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
