/*
 * A process-wide key-value store built on MMKV's default instance for app settings and the user's
 * city and coordinates. saveValue writes any key, choosing MMKV's typed encode from the value's
 * runtime type. The fixed-key setters and getters keep the city and location values under their
 * own keys. The instance holds no fields, and every call goes straight to MMKV.defaultMMKV(),
 * which requires MMKV to have been initialized before any method here is called.
 */
package app.employment.util;

import android.util.Log;

import com.tencent.mmkv.MMKV;

public class PrefsStore {
    /**
     * Public key names that callers pass to saveValue and remove.
     */
    public static final String currentSkinKey = "cur-skin";
    public static final String modeNightKey = "mode-night";
    public static final String metaDataKey = "meta-data";


    /**
     * Returns the single instance from InstanceHolder.
     */
    public static PrefsStore getInstance() {
        return PrefsStore.InstanceHolder.getInstance();
    }

    public void saveValue(String key, Object value) {
        // A null value is refused and logged, so the value already stored under the key is kept,
        // not cleared. Use remove to delete a key.
        if (value == null) {
            Log.e("SetStoredData()", "can not save  null");
            return;
        }
        // Checks run in this order. Boolean, Integer, Float, Long and Double are stored with their
        // own types, and everything else, including Short, Character and String, is stored through
        // toString(). For example, (short) 5 is kept as the string "5" and must be read back with
        // decodeString.
        if (value instanceof Boolean) {
            MMKV.defaultMMKV().encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            MMKV.defaultMMKV().encode(key, (Integer) value);
        } else if (value instanceof Float) {
            MMKV.defaultMMKV().encode(key, (Float) value);
        } else if (value instanceof Long) {
            MMKV.defaultMMKV().encode(key, (Long) value);
        } else if (value instanceof Double) {
            MMKV.defaultMMKV().encode(key, (Double) value);
        } else {
            MMKV.defaultMMKV().encode(key, value.toString());
        }
    }
    public void setSelectCityId(int cityId) {
        MMKV.defaultMMKV().encode("MMKV_SELECT_CITY_ID", cityId);
    }

    public void setSelectCityName(String cityName) {
        MMKV.defaultMMKV().encode("MMKV_SELECT_CITY_NAME", cityName);
    }

    public void setLocationCityName(String cityName) {
        MMKV.defaultMMKV().encode("LOCATION_CITY_NAME", cityName);
    }

    public void remove(String key) {
        MMKV.defaultMMKV().remove(key);
    }

    public void saveLocation(double latitude, double longitude) {
        // Latitude and longitude go under two separate keys and are written one after another, not
        // as one atomic pair.
        MMKV.defaultMMKV().encode("LOCATION_LAT", latitude);
        MMKV.defaultMMKV().encode("LOCATION_LNG", longitude);
    }

    public String getSelectCityName() {
        // If the key was never written, MMKV's decodeString returns null.
        return MMKV.defaultMMKV().decodeString("MMKV_SELECT_CITY_NAME");
    }

    public String getLocationCityName() {
        return MMKV.defaultMMKV().decodeString("LOCATION_CITY_NAME");
    }

    /**
     * 获取定位纬度
     */
    public double getLocationLat() {
        // An unset value reads as 0.0, which cannot be told apart from a stored latitude of
        // exactly 0.
        return MMKV.defaultMMKV().decodeDouble("LOCATION_LAT", 0.0);
    }

    /**
     * 获取定位经度
     */
    public double getLocationLng() {
        return MMKV.defaultMMKV().decodeDouble("LOCATION_LNG", 0.0);
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final PrefsStore INSTANCE = new PrefsStore();

        public static PrefsStore getInstance() {
            return INSTANCE;
        }
    }
}
