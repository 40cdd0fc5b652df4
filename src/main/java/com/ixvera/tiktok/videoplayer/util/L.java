/*
 * Writes the player's info-level messages to the Android log under one fixed tag.
 */
package com.ixvera.tiktok.videoplayer.util;

import android.util.Log;

/**
 * Log helper of the player, under one tag.
 */
public final class L {

    private static final String TAG = "VideoPlayer";

    private L() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
