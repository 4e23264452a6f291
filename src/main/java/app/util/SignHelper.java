package app.util;

/**
 * 短信接口签名: the MD5 of the text the caller assembled (request name, key=value& pairs and the
 * stored encryptToken), in lower-case hex.
 */
public class SignHelper {

    public static String sign(String text) {
        return CryptoUtils.md5(text);
    }
}
