/*
 * Four strings held as set through their accessors, with no checks, defaults or formatting.
 */
package com.ixvera.startmall.playling.bean;

/**
 * What a share of a video shows: title, description, link and thumbnail.
 */
public class ShareInfoBean {

    private String shareTitle;
    private String shareDes;
    /**
     * shareUrl is kept as plain text and is not parsed or checked here.
     */
    private String shareUrl;
    /**
     * The name shareThume is used as it stands by both accessors.
     */
    private String shareThume;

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

    public String getShareThume() {
        return shareThume;
    }

    public void setShareThume(String shareThume) {
        this.shareThume = shareThume;
    }
}
