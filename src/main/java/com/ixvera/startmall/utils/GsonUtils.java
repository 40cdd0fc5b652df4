/*
 * Converts objects to and from JSON through one Gson instance that every call shares.
 */
package com.ixvera.startmall.utils;

import com.google.gson.Gson;

/**
 * Gson shortcuts.
 */
public class GsonUtils {

    /**
     * Built once; a Gson instance can be shared across threads, so no per-call setup is needed.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Throws JsonSyntaxException when json does not fit the class.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
