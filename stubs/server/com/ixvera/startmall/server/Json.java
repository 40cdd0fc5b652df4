// Stand-in for the app's backend (api/NetUrlUtils): small helpers to build the JSON answers with Gson.
package com.ixvera.startmall.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    /** A JSON object from key/value pairs: obj("a", 1, "b", "x"). Values go through {@link #of}. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.add(String.valueOf(keysAndValues[i]), of(keysAndValues[i + 1]));
        }
        return o;
    }

    /** A JSON array of the items, each mapped by {@code f}. */
    public static <T> JsonArray list(List<T> items, Function<T, ?> f) {
        JsonArray a = new JsonArray();
        for (T t : items) {
            a.add(of(f.apply(t)));
        }
        return a;
    }

    /** Any value as JSON: null, JSON trees, strings, numbers, booleans, maps, lists; other objects through Gson. */
    public static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), of(e.getValue()));
            }
            return o;
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object item : (Iterable<?>) v) {
                a.add(of(item));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** A string member of a seed object, or {@code def}. */
    static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /** An int member of a seed object, or {@code def}. */
    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    /** A boolean member of a seed object, or {@code def}. */
    static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }
}
