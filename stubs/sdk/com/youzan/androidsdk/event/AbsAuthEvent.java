// Stand-in for the Youzan shop SDK (not served here): the event a shop page raises when it needs the user's identity.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
