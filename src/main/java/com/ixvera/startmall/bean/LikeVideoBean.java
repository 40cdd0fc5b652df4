/*
 * Holds a page of liked videos as plain get/set fields: the outer object carries the list, and
 * each item carries one video with its author, counts and attached goods. Nothing here computes or
 * checks a value; every field holds whatever was last set, with ints at 0 and references at null
 * until then. Inside this class the name LsListBean means the nested type, not the top-level
 * LsListBean of the same package, so the two never mix.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the videos the user has liked.
 */
public class LikeVideoBean {

    /**
     * Null until set; a caller that reads items has to handle both null and an empty list.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    /**
     * One video. Serializable because it travels in the Intent to the player and to the goods
     * window.
     */
    public static class LsListBean implements Serializable {

        /**
         * The id is kept as text, so comparing two ids needs equals rather than ==.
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
         * isFans, isFavVideo and isLikeVideo are plain ints with no range check here and are 0
         * until set, so an absent flag reads the same as 0.
         */
        private int isFans;
        private int isFavVideo;
        private int isLikeVideo;
        /**
         * Counts are stored as given and nothing here keeps them in step with the flags, so a
         * caller that toggles a like has to change isLikeVideo and videoLikeCount together, e.g. 0
         * and 12 becoming 1 and 13.
         */
        private int videoFavCount;
        private int videoLikeCount;
        private int videoReplyCount;
        /**
         * A separate number from goodsList; nothing here ties it to goodsList.size(), so the two
         * can disagree.
         */
        private int goodsCount;
        /**
         * Must hold a serializable List implementation at runtime, because writing this item into
         * an Intent serializes the list along with it; a null list serializes without trouble.
         */
        private List<GoodsListBean> goodsList;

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

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Serializable for the same reason as the video that holds it: a non-serializable goods
         * item would make writing the whole video throw NotSerializableException.
         */
        public static class GoodsListBean implements Serializable {

            private String id;
            private String title;
            private String image_url;
            /**
             * The price is text, so it is shown as given and has to be parsed before any
             * arithmetic.
             */
            private String price;
            private String goodsURL;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoodsURL() {
                return goodsURL;
            }

            public void setGoodsURL(String goodsURL) {
                this.goodsURL = goodsURL;
            }
        }
    }
}
