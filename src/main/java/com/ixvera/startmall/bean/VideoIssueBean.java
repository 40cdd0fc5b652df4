/*
 * Holds the three strings returned for one upload, each stored and returned unchanged and null
 * until its setter runs.
 */
package com.ixvera.startmall.bean;

/**
 * The result of a video upload: the file id and the addresses of the video and its cover.
 */
public class VideoIssueBean {

    private String fileId;
    private String mediaUrl;
    private String coverUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
