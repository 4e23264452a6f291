/*
 * Process-wide mutable settings; PortalApi reads appId and appSecret at each call.
 */
package app.player.config;

public final class PlayerConfig {
    public static boolean debugEnabled = false;
    public static String appId = "";
    public static String appSecret = "";
    public static String sdkVersion = "";

}
