/*
 * Carries four string values for one VR item in private fields, each reached through a getter and
 * setter pair that stores and returns it unchanged; nothing validates them, so every value stays
 * null until its setter runs.
 */
package com.ixvera.startmall.bean;

/**
 * The answer to VR_MESSAGE for one VR item: what the VR viewer (BrowseActivity) shows and needs.
 */
public class VRMessageBean {

    private String vrId;
    private String title;
    /**
     * The VR link the viewer loads.
     */
    private String vrUrl;
    /**
     * The item's author; the comment list marks the author's comments.
     */
    private String addUserId;

    public String getVrId() {
        return vrId;
    }

    public void setVrId(String vrId) {
        this.vrId = vrId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getAddUserId() {
        return addUserId;
    }

    public void setAddUserId(String addUserId) {
        this.addUserId = addUserId;
    }
}
