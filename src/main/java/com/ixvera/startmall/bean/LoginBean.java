/*
 * Carries the account data of a login as plain text fields with getters and setters; no field is
 * checked or derived here.
 */
package com.ixvera.startmall.bean;

/**
 * The account data a login returns; ticket is the token later requests send.
 */
public class LoginBean {

    private String ticket;
    /**
     * Text of the form "a-b"; the part after the dash is the IM id.
     */
    private String userId;
    private String userName;
    private String avatar;
    private String logNo;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Returns the whole text; for "12-34" the IM id is the part after the dash, "34", and this
     * class leaves the splitting to the caller.
     */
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

    public String getLogNo() {
        return logNo;
    }

    public void setLogNo(String logNo) {
        this.logNo = logNo;
    }
}
