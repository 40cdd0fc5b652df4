/*
 * Process-wide singleton over the private "la_preference" file; the context of the first
 * getInstance call opens it, and later calls ignore theirs.
 */
package com.ali.take;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The com.ali module's settings, kept in the app's shared preferences.
 */
public class LAPreference {

    private static final String PREFERENCE_NAME = "la_preference";

    private static LAPreference instance;

    private final SharedPreferences preferences;

    private LAPreference(Context context) {
        // Taking the application context keeps the singleton from holding an activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LAPreference getInstance(Context context) {
        if (instance == null) {
            instance = new LAPreference(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Stores the value at once; true when it was written.
     */
    public boolean putString(String key, String value) {
        // commit writes to disk synchronously on the caller's thread and reports success, unlike
        // apply.
        return preferences.edit().putString(key, value).commit();
    }
}
