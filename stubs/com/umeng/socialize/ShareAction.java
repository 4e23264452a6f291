// Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves and which
// hands the item to another app (WeChat, QQ): a plain stand-in. No sharing platform is available
// here, so share() tells the listener so through onError, as the SDK does when the app is missing.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, new IllegalStateException("No app for " + platform + " is available to share to"));
    }
}
