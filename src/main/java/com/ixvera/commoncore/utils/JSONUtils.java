/*
 * Converts between JSON text and beans with one shared Gson whose String adapter accepts any JSON
 * value, and reads single keys with org.json. Every parse catches all exceptions, logs them and
 * returns null, or "" for getNoteJson, so callers must check results.
 */
package com.ixvera.commoncore.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * JSON text to beans and back, through Gson.
 */
public class JSONUtils {

    private static final String TAG = "JSONUtils";

    /** A String field also takes an object or array, as its JSON text (the live socket nests objects in "ct"). */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class, new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // A null field is left out of the output, since this Gson is built without
            // serializeNulls.
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // Reads the whole next value, whatever its kind, so the outer parse stays in step even
            // when a String field holds an object.
            JsonElement element = JsonParser.parseReader(in);
            if (element.isJsonNull()) {
                return null;
            }
            // Primitives give their text, e.g. 12 gives "12" and true gives "true"; an object such
            // as {"a":1} gives its compact JSON text.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
    }).create();

    /**
     * Parses a JSON object into a bean; null when json is empty or does not fit the class.
     */
    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any mismatch, such as an array given for a bean class, is caught below.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(TAG, "jsonString2Bean: " + e.getMessage());
            return null;
        }
    }

    /**
     * Parses a JSON array into a list of beans; null when json is empty or does not fit.
     */
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // getParameterized builds List of clazz at run time, so elements become clazz
            // instances rather than Gson's default maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            Log.e(TAG, "jsonString2Beans: " + e.getMessage());
            return null;
        }
    }

    /**
     * Parses the array held under key in a JSON object into a list of beans; null when there is
     * no such array or it does not fit.
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // optJSONArray returns null when the key is missing or holds a non-array; the array is
            // re-serialized and parsed with GSON so its String rule applies.
            JSONArray array = new JSONObject(json).optJSONArray(key);
            if (array == null) {
                return null;
            }
            return jsonString2Beans(array.toString(), clazz);
        } catch (Exception e) {
            Log.e(TAG, "parserArray: " + e.getMessage());
            return null;
        }
    }

    /**
     * The value under key in a JSON object as text: numbers and strings as they read, objects and
     * arrays as their JSON. "" when the key is absent or json is not an object.
     */
    public static String getNoteJson(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            // optString turns whatever the key holds into text and gives "" when the key is
            // absent.
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            Log.e(TAG, "getNoteJson: " + e.getMessage());
            return "";
        }
    }

    public static String toJsonString(Object object) {
        // A null object gives the text "null".
        return GSON.toJson(object);
    }
}
