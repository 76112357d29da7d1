/*
 * Converts objects to and from JSON through one shared Gson instance.
 */
package com.brirolor.fitpray.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 的 JSON 转换
 */
public class JsonUtils {
    /**
     * Gson instances are thread-safe, so a single one serves every call.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * @return json 为 null 或空时为 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        // Takes a Type for generic targets such as lists, usually built with a TypeToken.
        return gson.fromJson(json, type);
    }
}
