package app.stats;

import sdk.util.Md5Utils;

/**
 * 接口签名: the MD5 of the assembled key/value text with the app secret at its end.
 */
public class SignUtil {

    public static String sign(String text) {
        return Md5Utils.stringMd5(text);
    }
}
