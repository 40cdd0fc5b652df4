/*
 * Holds three whole-number figures for the anchor's live data, each 0 until set.
 */
package com.ixvera.startmall.bean;

/**
 * Figures of the anchor's live data page.
 */
public class MyLiveInfoBean {

    /**
     * All three figures are int, so they hold whole numbers only and read 0 when the reply leaves
     * them out.
     */
    private int moneyCount;
    private int orderCount;
    private int newFansCount;

    public int getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(int moneyCount) {
        this.moneyCount = moneyCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }
}
