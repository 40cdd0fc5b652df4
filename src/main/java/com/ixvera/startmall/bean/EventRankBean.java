/*
 * Wraps one page of ranked entries. Each row joins an item, its uploader's id, name and avatar, a
 * title and cover, the viewer's like flag and the like count.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of an event's ranking.
 */
public class EventRankBean {

    /**
     * Null until set; stored and returned by reference.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        /**
         * Id of the ranked video or VR item.
         */
        private String itemId;
        private String userId;
        private String name;
        private String avatar;
        private String title;
        private String coverPic;
        /**
         * Both are primitive ints, so a missing value reads 0 rather than null, and a like count
         * of 0 cannot be told apart from one that was never set.
         */
        private int isLike;
        private int likeCount;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public int getIsLike() {
            return isLike;
        }

        /**
         * The caller updates both values through these setters, for example isLike 0 to 1 with
         * likeCount 12 to 13; nothing here keeps the two in step.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
    }
}
