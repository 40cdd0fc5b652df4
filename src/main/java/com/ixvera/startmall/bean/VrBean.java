/*
 * Holds one page of VR items as a list of LsListBean entries, each with the item's id, title,
 * cover, author details and four counters. Accessors store and return values as they are. The list
 * and every string stay null until set, and the getter hands out the stored list itself.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of VR items.
 */
public class VrBean {

    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String vrId;
        private String title;
        /**
         * The cover address as a string, null when absent. Unlike VRMessageBean, this entry
         * carries no vrUrl, so the link the viewer loads is not in this list.
         */
        private String coverPic;
        private String addUserId;
        private String userName;
        private String userAvatar;
        /**
         * An int flag; nothing here limits its value, and it reads 0 when unset.
         */
        private int isLike;
        /**
         * Counters as primitive ints, so an absent count and a real zero both read as 0; nothing
         * here keeps likeCount in step with isLike.
         */
        private int likeCount;
        private int watchCount;
        /**
         * Number of users who left contact details.
         */
        private int reserveCount;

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

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getAddUserId() {
            return addUserId;
        }

        public void setAddUserId(String addUserId) {
            this.addUserId = addUserId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }

        public int getReserveCount() {
            return reserveCount;
        }

        public void setReserveCount(int reserveCount) {
            this.reserveCount = reserveCount;
        }
    }
}
