// Stand-in for Shanyan one-key login's OneKeyLoginManager (com.chuanglan.shanyan_sdk), which no
// registry serves and which signs in through the mobile carrier's network: a plain stand-in that
// answers as a device without a SIM card or carrier does. Every request reports a failure code, so
// the app falls back to its SMS login, and no sign-in page is ever opened.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The failure code reported when no carrier network is there to ask. */
    private static final int CODE_NO_CARRIER = 1023;
    private static final String NO_CARRIER = "{\"innerCode\":\"no_sim\",\"innerDesc\":\"no SIM card or carrier network\"}";

    private static OneKeyLoginManager instance;

    private ShanYanUIConfig authThemeConfig;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) {
            listener.getInitStatus(CODE_NO_CARRIER, NO_CARRIER);
        }
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            listener.getPhoneInfoStatus(CODE_NO_CARRIER, NO_CARRIER);
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.authThemeConfig = config;
    }

    /** The page does not open, so only the first listener hears back; the sign-in listener never does. */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(CODE_NO_CARRIER, NO_CARRIER);
        }
    }

    public void finishAuthActivity() {
    }
}
