/*
 * Holds a name and an avatar address as two text fields, both null until set and stored as given.
 */
package com.ixvera.startmall.bean;

/**
 * The name and avatar the backend keeps for an IM id.
 */
public class SingleBean {

    private String userName;
    private String avatar;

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
