/*
 * Logs at error level under the caller's tag, printing a null message as "null".
 */
package com.ixvera.commoncore.utils;

import android.util.Log;

/**
 * Logging.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
