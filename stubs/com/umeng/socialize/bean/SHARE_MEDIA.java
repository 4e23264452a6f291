// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves: the
// platforms this app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
