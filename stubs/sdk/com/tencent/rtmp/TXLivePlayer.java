// Stand-in for the LiteAV live SDK (unusable here: ARM-only native code): a live player that takes the calls and changes no pixels.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private TXCloudVideoView playerView;
    private String playUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /** Takes the stream address; nothing is fetched or drawn. Returns 0 (started). */
    public int startPlay(String playUrl, int playType) {
        this.playUrl = playUrl;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        this.playUrl = null;
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }
}
