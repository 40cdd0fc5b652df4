/*
 * Holds three strings with getters and setters; each starts null, so a caller building the message
 * must set uid, roomnum and token first.
 */
package com.ixvera.startmall.ui.live.bean;

/**
 * The join message sent when the live socket connects: the viewer, the room and the token.
 */
public class LiveJsonBean {

    private String uid;
    private String roomnum;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
