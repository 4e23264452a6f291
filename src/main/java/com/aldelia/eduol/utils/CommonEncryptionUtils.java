package com.aldelia.eduol.utils;

import java.util.HashMap;
import java.util.Map;

import app.util.CryptoUtils;

/**
 * 参数加密 for the older callers: the request parameters encrypted by CryptoUtils.encryptParams.
 */
public class CommonEncryptionUtils {

    public static Map<String, String> getEncryptionMap(Map<String, ?> params) {
        return CryptoUtils.encryptParams(new HashMap<String, Object>(params));
    }
}
