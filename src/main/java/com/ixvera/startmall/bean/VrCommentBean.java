/*
 * Holds one page of comments on a VR item as a flat list of LsListBean entries. Replies are not
 * nested; instead, each entry names the user it answers through repUId and repUName. Accessors
 * store and return values unchanged, and the list stays null until set.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of the comments on a VR item.
 */
public class VrCommentBean {

    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String vrReplyId;
        /**
         * Repeats the item's id in every entry, so entries from different items can be told apart
         * without the enclosing page.
         */
        private String vrId;
        private String vrReplyContent;
        private String userId;
        private String userName;
        private String avatar;
        /**
         * Kept as text and never parsed in this class.
         */
        private String addTime;
        /**
         * Id of the user answered; null for a comment on the item itself.
         */
        private String repUId;
        /**
         * Pairs with repUId; nothing here keeps the two in step.
         */
        private String repUName;
        /**
         * isLike and likeCount are primitive ints, so unset values read as 0; nothing here keeps
         * the count in step with the flag.
         */
        private int isLike;
        private int likeCount;
        /**
         * An int flag; nothing in this class limits its value or hides the content when it is set.
         */
        private int isPrivate;

        public String getVrReplyId() {
            return vrReplyId;
        }

        public void setVrReplyId(String vrReplyId) {
            this.vrReplyId = vrReplyId;
        }

        public String getVrId() {
            return vrId;
        }

        public void setVrId(String vrId) {
            this.vrId = vrId;
        }

        public String getVrReplyContent() {
            return vrReplyContent;
        }

        public void setVrReplyContent(String vrReplyContent) {
            this.vrReplyContent = vrReplyContent;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getRepUId() {
            return repUId;
        }

        public void setRepUId(String repUId) {
            this.repUId = repUId;
        }

        public String getRepUName() {
            return repUName;
        }

        public void setRepUName(String repUName) {
            this.repUName = repUName;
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

        public int getIsPrivate() {
            return isPrivate;
        }

        public void setIsPrivate(int isPrivate) {
            this.isPrivate = isPrivate;
        }
    }
}
