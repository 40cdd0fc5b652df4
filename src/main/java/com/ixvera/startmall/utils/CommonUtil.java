/*
 * Shows a message as a short Android toast in the given context.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Small shared helpers.
 */
public class CommonUtil {

    public static void showToask(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
