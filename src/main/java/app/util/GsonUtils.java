/*
 * Routes JSON conversion through one shared Gson with default settings. The String-and-Class parse
 * also logs the target type and raw JSON first. Parse errors reach the caller as
 * JsonSyntaxException.
 */
package app.util;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {

    public static Gson GSON = new Gson();

    public static <T> String toJson(T t) {
        return GSON.toJson(t);
    }

    public static <T> T fromJson(String json, Class<T> typeOfT) throws JsonSyntaxException {
        LogUtils.i(typeOfT.toString() + "解析json:" + json);
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            throw e;
        }
    }

    public static <T> T fromJsonObject(JsonObject json, Class<T> typeOfT) throws JsonSyntaxException {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            throw e;
        }
    }

    /**
     * Overload for generic targets, such as a list type built with TypeToken; it does no logging.
     */
    public static <T> T fromJson(String json,Type typeOfT) throws JsonSyntaxException {
        return GSON.fromJson(json,typeOfT);
    }

}
