// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), which no registry serves: takes
// the platform keys this app sets; with no platform to share to, nothing reads them.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
