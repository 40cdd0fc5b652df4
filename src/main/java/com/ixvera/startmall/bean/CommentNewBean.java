/*
 * Holds a counter and one avatar string: count is a primitive int that reads 0 until set, and
 * avatar reads null.
 */
package com.ixvera.startmall.bean;

/**
 * Count of new comments on the user's posts, with the avatar of the latest commenter.
 */
public class CommentNewBean {

    private int count;
    private String avatar;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
