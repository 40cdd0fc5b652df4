// Stand-in for the Tencent VOD short-video upload module's TVCUtils (not served here): the helper the app calls.
package com.ixvera.startmall.videoupload.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class TVCUtils {

    /**
     * The app's name as the launcher shows it ("" when it cannot be read).
     */
    public static String getAppName(Context context) {
        // context must not be null; a null ApplicationInfo gives "" instead of failing.
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null) {
            return "";
        }
        // loadLabel falls back to the package name when the app sets no label.
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
