/*
 * Opens a named private SharedPreferences file and stores or reads boolean flags in it.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    public static final SharedPreferences newInstance(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static final void putBoolean(SharedPreferences sp, String key, boolean value) {
        // commit() writes to disk before returning; a key never written later reads back as false.
        sp.edit().putBoolean(key,value).commit();
    }


    public static final boolean getBoolean(SharedPreferences sp, String key) {
        return sp.getBoolean(key,false);
    }

}
