/*
 * Holds three stream address strings, flv, hlS_M3u8 and rtmp, with plain accessors and no
 * validation; unlike LookLiveBean it does not implement Serializable.
 */
package com.ixvera.startmall.ui.live.bean;

public class LookLivePlayBean {
    private String flv;
    private String hlS_M3u8;
    private String rtmp;

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getHlS_M3u8() {
        return hlS_M3u8;
    }

    public void setHlS_M3u8(String hlS_M3u8) {
        this.hlS_M3u8 = hlS_M3u8;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }
}
