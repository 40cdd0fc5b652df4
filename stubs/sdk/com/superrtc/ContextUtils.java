// Stand-in for the superrtc ContextUtils (not served here): the application context of the running app.
package com.superrtc;

import android.content.Context;

public class ContextUtils {
    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
