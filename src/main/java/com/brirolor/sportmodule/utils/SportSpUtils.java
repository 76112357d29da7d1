/*
 * Saves objects as JSON strings under string keys in the module's private preferences file, and
 * getShareData parses them back into the requested class. The file is opened through
 * SportConfigure's context on every call, so SportConfigure.init must have run first.
 */
package com.brirolor.sportmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirolor.sportmodule.SportConfigure;
import com.google.gson.Gson;

/**
 * 运动模块自己的 SharedPreferences，对象以 JSON 存取（如最近一次运动 "share_name_last_sport_data"）。
 */
public class SportSpUtils {
    private static final String FILE_NAME = "sport_module_share_data";
    private static final Gson gson = new Gson();

    private static SharedPreferences getSp() {
        return SportConfigure.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveShareData(String key, Object object) {
        // apply() writes to disk in the background, but the new value is visible at once to a
        // following getShareData.
        getSp().edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * @return 没有保存过时为 null
     */
    public static <T> T getShareData(String key, Class<T> clazz) {
        String json = getSp().getString(key, null);
        return json == null ? null : gson.fromJson(json, clazz);
    }
}
