/*
 * Holds a viewer's id, name and avatar as strings, each null until set; the avatar is stored
 * exactly as given.
 */
package com.ixvera.startmall.ui.live.bean;

/**
 * One viewer of a live room.
 */
public class LiveUserInfoBean {

    private String userId;
    private String userName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
