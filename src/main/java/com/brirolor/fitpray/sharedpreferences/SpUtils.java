/*
 * Static helpers over one private SharedPreferences file, fetched from the application on each
 * call. saveData and getData choose the typed put or get from the runtime class of the value or
 * default, so a key must be read with a default of the type it was saved with. Other objects go
 * through JsonUtils as JSON strings. Every write uses apply, which returns before the change
 * reaches disk.
 */
package com.brirolor.fitpray.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.utils.JsonUtils;

import java.lang.reflect.Type;

/**
 * 应用的 SharedPreferences (文件 Constants.SHARED_PREFERENCES_FILE_NAME).
 * 基本类型按默认值的类型存取, 对象以 JSON 存取.
 */
public class SpUtils {

    private static SharedPreferences getSp() {
        return MyApp.getApplication().getSharedPreferences(Constants.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按 object 的类型(Boolean, Integer, Long, Float, String)保存
     */
    public static void saveData(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * 按 defaultObject 的类型读取, 没有保存过时返回 defaultObject
     */
    public static Object getData(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        // Types must match the saved one. For example, saveData("k", 5) followed by getData("k",
        // 5L) makes SharedPreferences throw ClassCastException, because the stored value is an
        // Integer.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // The result is an Object, so callers cast it to the default's type.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void saveString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    /**
     * 对象转成 JSON 保存
     */
    public static void saveJsonData(String key, Object object) {
        getSp().edit().putString(key, JsonUtils.toJson(object)).apply();
    }

    /**
     * @return 没有保存过时为 null
     */
    public static <T> T getShareData(String key, Class<T> clazz) {
        return JsonUtils.fromJson(getSp().getString(key, null), clazz);
    }

    /**
     * @return 没有保存过时为 null
     */
    public static <T> T getShareData(String key, Type type) {
        return JsonUtils.fromJson(getSp().getString(key, null), type);
    }

    public static void clearShareData(String key) {
        getSp().edit().remove(key).apply();
    }
}
