/*
 * Writes error-level messages under one tag; valueOf prints a null message as "null".
 */
package com.ali.take;

import android.util.Log;

/**
 * Log of the com.ali module.
 */
public class LaLog {

    private static final String TAG = "LaLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
