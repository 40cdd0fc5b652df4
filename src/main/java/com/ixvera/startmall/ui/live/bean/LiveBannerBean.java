/*
 * Holds one live-room banner ad entry: the picture, ad name, ad id, linked live id, adding user,
 * add time and a duration. Each value is stored and returned unchanged. addTime is a String, so
 * any date parsing is left to the caller, and no unit for duration is set here.
 */
package com.ixvera.startmall.ui.live.bean;

public class LiveBannerBean {

    /**
     * An int that defaults to 0 when never set; nothing here gives it a unit or a range.
     */
    private int duration;
    private String addTime;
    private String livePic;
    private String addUserId;
    private String advName;
    private String liveAdId;
    /**
     * Links the banner to a live room by a String id; nothing here checks that the room exists.
     */
    private String liveId;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getLivePic() {
        return livePic;
    }

    public void setLivePic(String livePic) {
        this.livePic = livePic;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getLiveAdId() {
        return liveAdId;
    }

    public void setLiveAdId(String liveAdId) {
        this.liveAdId = liveAdId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
