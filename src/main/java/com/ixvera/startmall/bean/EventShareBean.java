/*
 * Holds three independent strings with no checks. Any of them may be null until set, so share code
 * must handle a missing title, description or link.
 */
package com.ixvera.startmall.bean;

/**
 * What a share of a post, event or video shows: title, description and link.
 */
public class EventShareBean {

    private String shareTitle;
    private String shareDes;
    /**
     * Stored exactly as given; nothing here checks that it is a well-formed URL.
     */
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
