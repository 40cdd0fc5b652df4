// Stand-in for the LiteAV live SDK (unusable here: ARM-only native code): a live pusher that takes the calls, films nothing and sends nothing.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXCloudVideoView previewView;
    private String pushUrl;

    public TXLivePusher(Context context) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        this.previewView = null;
    }

    /** Takes the push address; nothing is filmed or sent. Returns 0 (started). */
    public int startPusher(String url) {
        this.pushUrl = url;
        return 0;
    }

    public void stopPusher() {
        this.pushUrl = null;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    public void switchCamera() {
    }

    public void setMute(boolean mute) {
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return true;
    }
}
