/*
 * Models a page of posts as LsListBean rows. Each row holds the content, media, author, the
 * viewer's 0/1 flags, five counters including watchCount, and a few nested ReplyBean comments. The
 * row and comment classes are static and Serializable, so a single row can go into an Intent
 * without the outer HotBean, which is not Serializable. The beans only store and return values:
 * there is no validation, and lists pass by reference both ways. CollectBean.LsListBean has the
 * same fields minus watchCount, but the types are unrelated, so moving a row between them means
 * copying it field by field.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of posts ("dynamics").
 */
public class HotBean {

    /**
     * Null until set. The getter hands out this same list, so callers that append or remove rows
     * change this page.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    /**
     * One post. Serializable because the detail screen receives it in the Intent. The flags and
     * counts are boxed: 0/1 flags and counts may be null when a key is missing.
     */
    public static class LsListBean implements Serializable {

        /**
         * forumId and addUserId are strings; compare them with equals, since == only tests whether
         * two references are the same object.
         */
        private String forumId;
        private String forumContent;
        /**
         * Image paths joined by commas; null or empty for a video post.
         */
        private String pic;
        private String mediaUrl;
        private String coverUrl;
        /**
         * Kept as the string supplied. This class neither parses nor formats it, so sorting by it
         * compares text, not time.
         */
        private String addTime;
        private String addUserId;
        private String userName;
        private String avatar;
        /**
         * Reading any of these Integer fields as an int, as in isFav == 1, unboxes it and throws
         * NullPointerException when the value is null. Integer.valueOf(1).equals(isFav) yields
         * false instead.
         */
        private Integer isFans;
        private Integer isFav;
        private Integer isLike;
        private Integer isOwn;
        private Integer isShare;
        private Integer favCount;
        private Integer likeCount;
        private Integer shareCount;
        private Integer replyCount;
        /**
         * watchCount exists only in this row type. setWatchCount(getWatchCount() + 1) turns 9 into
         * 10 but throws NullPointerException when the value is null.
         */
        private Integer watchCount;
        /**
         * The first few comments shown under the post.
         */
        private List<ReplyBean> reply;

        public String getForumId() {
            return forumId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
        }

        public String getForumContent() {
            return forumContent;
        }

        public void setForumContent(String forumContent) {
            this.forumContent = forumContent;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Integer getIsFans() {
            return isFans;
        }

        public void setIsFans(Integer isFans) {
            this.isFans = isFans;
        }

        public Integer getIsFav() {
            return isFav;
        }

        public void setIsFav(Integer isFav) {
            this.isFav = isFav;
        }

        public Integer getIsLike() {
            return isLike;
        }

        public void setIsLike(Integer isLike) {
            this.isLike = isLike;
        }

        public Integer getIsOwn() {
            return isOwn;
        }

        public void setIsOwn(Integer isOwn) {
            this.isOwn = isOwn;
        }

        public Integer getIsShare() {
            return isShare;
        }

        public void setIsShare(Integer isShare) {
            this.isShare = isShare;
        }

        public Integer getFavCount() {
            return favCount;
        }

        public void setFavCount(Integer favCount) {
            this.favCount = favCount;
        }

        public Integer getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }

        public Integer getShareCount() {
            return shareCount;
        }

        public void setShareCount(Integer shareCount) {
            this.shareCount = shareCount;
        }

        public Integer getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(Integer replyCount) {
            this.replyCount = replyCount;
        }

        public Integer getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(Integer watchCount) {
            this.watchCount = watchCount;
        }

        /**
         * Returns the stored list itself, or null. Java serialization of the row also writes this
         * list, so the list instance and every ReplyBean in it must be serializable.
         */
        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * Static, so serializing a comment carries no hidden reference to its post. No
         * serialVersionUID is declared, so the runtime computes one from the class shape, and
         * changing the fields changes it.
         */
        public static class ReplyBean implements Serializable {

            private String fReplyContent;
            private String userName;
            /**
             * Id of the user answered; null for a comment that answers the post itself.
             */
            private String repUId;
            /**
             * repUName and repUId are stored independently; nothing here keeps them both set or
             * both null.
             */
            private String repUName;

            public String getfReplyContent() {
                return fReplyContent;
            }

            public void setfReplyContent(String fReplyContent) {
                this.fReplyContent = fReplyContent;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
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
        }
    }
}
