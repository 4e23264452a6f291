package com.aldelia.eduol.utils;

import app.util.GsonUtils;

/**
 * JSON to bean, through the app's Gson.
 */
public class JsonUtils {

    public static <T> T deserialize(String json, Class<T> clazz) {
        return GsonUtils.fromJson(json, clazz);
    }
}
