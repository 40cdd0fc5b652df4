/*
 * Holds one calendar day as three display strings plus a selection flag; none of the strings are
 * parsed or checked here.
 */
package com.ixvera.startmall.bean;

/**
 * One day of the booking calendar, built on the device.
 */
public class LiveTimeBean {

    private String liveDay;
    private String liveTime;
    private String yearMonthDay;
    /**
     * Starts false, and nothing here links one day to another, so keeping a single day selected
     * means clearing the others by hand.
     */
    private boolean select;

    public String getLiveDay() {
        return liveDay;
    }

    public void setLiveDay(String liveDay) {
        this.liveDay = liveDay;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getYearMonthDay() {
        return yearMonthDay;
    }

    public void setYearMonthDay(String yearMonthDay) {
        this.yearMonthDay = yearMonthDay;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
