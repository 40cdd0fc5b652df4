/*
 * Holds one piece of music as text fields for its id, name, links and display duration, plus an
 * int favourite flag; values are stored as given with no checks.
 */
package com.ixvera.startmall.bean;

/**
 * One piece of background music. isFav is 1 when the user has collected it.
 */
public class MusicBean {

    private String videoMusicId;
    private String musicName;
    /**
     * The media address as text; nothing here checks that it is a valid URL.
     */
    private String musicUrl;
    private String picUrl;
    /**
     * Display text, e.g. "00:30".
     */
    private String duration;
    /**
     * An int rather than an Integer, so a missing value reads 0, which is not the collected value
     * 1.
     */
    private int isFav;

    public String getVideoMusicId() {
        return videoMusicId;
    }

    public void setVideoMusicId(String videoMusicId) {
        this.videoMusicId = videoMusicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
