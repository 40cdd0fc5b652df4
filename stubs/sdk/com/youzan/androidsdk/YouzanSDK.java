// Stand-in for the Youzan shop SDK (not served here): keeps the app-wide shop token that browsers pick up.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static YouzanToken token;

    public static synchronized void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }

    /** The token last given to {@link #sync(Context, YouzanToken)}, or null. */
    public static synchronized YouzanToken getToken() {
        return token;
    }
}
