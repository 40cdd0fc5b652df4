/*
 * Lazily created singleton that tests, with a Gson the caller supplies, whether text parses as a
 * JSON object or array.
 */
package com.ali.take;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Checks on data text.
 */
public class DataService {

    private static DataService instance;

    public static synchronized DataService getInstance() {
        if (instance == null) {
            instance = new DataService();
        }
        return instance;
    }

    private DataService() {
    }

    /**
     * True when the text is a JSON object or array.
     */
    public boolean checkJson(Gson gson, String text) {
        try {
            // Null or empty text yields a null element, and bare values such as "5" parse as
            // primitives, so both return false; malformed text throws and also returns false.
            JsonElement element = gson.fromJson(text, JsonElement.class);
            return element != null && (element.isJsonObject() || element.isJsonArray());
        } catch (JsonParseException e) {
            return false;
        }
    }
}
