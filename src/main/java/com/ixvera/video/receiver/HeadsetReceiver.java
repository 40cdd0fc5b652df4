/*
 * Logs headset plug events, reading from the broadcast's integer extras whether a headset is
 * connected and whether it has a microphone.
 */
package com.ixvera.video.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing state or microphone extra defaults to 0 and is logged as false.
        boolean hasDevice = intent.getIntExtra("state",0) != 0;
        String device = intent.getStringExtra("name");
        boolean hasMicrophone = intent.getIntExtra("microphone", 0) != 0;
        EMLog.d("HeadsetReceiver", String.format("耳机插入: %b, 有麦克风: %b", hasDevice, hasMicrophone));

    }
}
