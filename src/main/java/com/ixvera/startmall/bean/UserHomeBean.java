/*
 * Holds a user's home page as one object: a nested profile, three counts, a follow flag and a list
 * of pinned videos. Inside this class UserInfoBean means the nested profile type, a different
 * class from the top-level UserInfoBean in the same package, and only the pinned-video type is
 * Serializable. Every field is plain storage: ints read 0 and references null until set, and
 * nothing checks or derives a value.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's home page: profile, counts and pinned videos.
 */
public class UserHomeBean {

    /**
     * Null until set, so check the profile for null before reading its fields.
     */
    private UserInfoBean userInfo;
    /**
     * Counts are stored as given and nothing ties them to isFollow; a follow that should show at
     * once needs isFollow and fanCount changed together, e.g. 0 and 8 becoming 1 and 9.
     */
    private int fanCount;
    private int followCount;
    private int likeCount;
    /**
     * 1 when the viewer follows this user.
     */
    private int isFollow;
    /**
     * May be null or empty; the getter returns this same list, so a caller that edits it changes
     * this object.
     */
    private List<TopVideosBean> topVideos;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<TopVideosBean> getTopVideos() {
        return topVideos;
    }

    public void setTopVideos(List<TopVideosBean> topVideos) {
        this.topVideos = topVideos;
    }

    /**
     * Not Serializable, so this profile cannot go into an Intent extra the way TopVideosBean can.
     */
    public static class UserInfoBean {

        /**
         * The user id is text, so compare ids with equals.
         */
        private String userId;
        private String userName;
        private String avatar;
        /**
         * The background image address as text; nothing here checks it.
         */
        private String bgImg;
        /**
         * The user's signature (key spelled "sgin").
         */
        private String sgin;
        /**
         * Kept as text, which preserves leading zeros and a plus sign that a numeric type would
         * lose.
         */
        private String telPhone;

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

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getSgin() {
            return sgin;
        }

        public void setSgin(String sgin) {
            this.sgin = sgin;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }
    }

    /**
     * One pinned video. Serializable because the list travels to the player in the Intent.
     */
    public static class TopVideosBean implements Serializable {

        /**
         * Has the same fields as a liked video minus goodsCount and goodsList, but it is a
         * separate type, so one cannot be passed where the other is expected.
         */
        private String videoId;
        private String videoName;
        private String className;
        private String mediaUrl;
        private String coverUrl;
        private String addUserId;
        private String userName;
        private String userAvatar;
        /**
         * The flags are ints with no range check and are 0 until set, so an absent flag reads the
         * same as 0.
         */
        private int isFans;
        private int isFavVideo;
        private int isLikeVideo;
        /**
         * Counts are stored as given; a caller that flips isLikeVideo has to adjust videoLikeCount
         * too, e.g. 0 and 12 becoming 1 and 13.
         */
        private int videoFavCount;
        private int videoLikeCount;
        /**
         * Every field is a String or an int, so serializing a pinned video never meets a
         * non-serializable field.
         */
        private int videoReplyCount;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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

        public int getIsFans() {
            return isFans;
        }

        public void setIsFans(int isFans) {
            this.isFans = isFans;
        }

        public int getIsFavVideo() {
            return isFavVideo;
        }

        public void setIsFavVideo(int isFavVideo) {
            this.isFavVideo = isFavVideo;
        }

        public int getIsLikeVideo() {
            return isLikeVideo;
        }

        public void setIsLikeVideo(int isLikeVideo) {
            this.isLikeVideo = isLikeVideo;
        }

        public int getVideoFavCount() {
            return videoFavCount;
        }

        public void setVideoFavCount(int videoFavCount) {
            this.videoFavCount = videoFavCount;
        }

        public int getVideoLikeCount() {
            return videoLikeCount;
        }

        public void setVideoLikeCount(int videoLikeCount) {
            this.videoLikeCount = videoLikeCount;
        }

        public int getVideoReplyCount() {
            return videoReplyCount;
        }

        public void setVideoReplyCount(int videoReplyCount) {
            this.videoReplyCount = videoReplyCount;
        }
    }
}
