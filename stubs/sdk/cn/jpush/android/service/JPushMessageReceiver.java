// Stand-in for JPush (not served here): the push message receiver base the app subclasses; it does nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * onReceive is empty here, whereas JPush's receiver hands each broadcast on to its overridable
 * callback methods.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
