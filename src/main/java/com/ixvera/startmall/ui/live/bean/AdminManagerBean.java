/*
 * Plain holder for a numeric id and anchor_id, both of which stay 0 until set.
 */
package com.ixvera.startmall.ui.live.bean;

/**
 * One manager of a live room; anchor_id 0 marks a manager of every room.
 */
public class AdminManagerBean {

    private int id;
    private int anchor_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }
}
