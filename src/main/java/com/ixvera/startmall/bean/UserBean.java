/*
 * Holds the signed-in user's token as a single text field, null until set.
 */
package com.ixvera.startmall.bean;

/**
 * The signed-in user as stored in the preferences.
 */
public class UserBean {

    private String user_token;

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
