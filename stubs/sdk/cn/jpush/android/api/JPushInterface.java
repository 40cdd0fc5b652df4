// Stand-in for JPush (not served here): init registers the device (a registration id kept on the device); nothing else happens.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /** Registers the device on first use: the id is made once and kept in the app's preferences. */
    public static synchronized void init(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            prefs.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** The device's id, or "" until init has registered it. */
    public static synchronized String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Does nothing here, while JPush's resumePush restarts a push service that stopPush had
     * stopped.
     */
    public static void resumePush(Context context) {
    }
}
