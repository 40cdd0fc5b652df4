/*
 * Holds one page of a mixed feed as a list of LsListBean entries. Each entry carries a number that
 * tells its kind and two slots: one for a video (VideoInfoBean, with its own goods list) and one
 * for a live room (LiveInfoBean, with its play addresses). Readers pick the slot by that number.
 * Every nested class implements Serializable so an entry can be written out with all it holds, and
 * the accessors store and return values unchanged.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the feed, which mixes videos and live rooms.
 */
public class VideoLiveBean {

    /**
     * Null until setLsList runs; the getter returns this same list, not a copy.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    /**
     * One feed item: isVideo 1 is a video (videoInfo), 0 a live room (liveInfo). Serializable
     * because the list travels to the player in the Intent.
     */
    public static class LsListBean implements Serializable {

        /**
         * Decides which of the two fields below to read. Because the field is a primitive int, an
         * unset value reads as 0.
         */
        private int isVideo;
        /**
         * Nothing in this class fills only the slot that matches isVideo or clears the other. A
         * reader must branch on isVideo and still expect the chosen slot to be null if it was
         * never set.
         */
        private VideoInfoBean videoInfo;
        private LiveInfoBean liveInfo;

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public VideoInfoBean getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }

        public LiveInfoBean getLiveInfo() {
            return liveInfo;
        }

        public void setLiveInfo(LiveInfoBean liveInfo) {
            this.liveInfo = liveInfo;
        }

        /**
         * Has the same fields as the video entry in VideoRankBean, but it is a separate type and
         * lacks the watch count kept in VideoBean, so values must be copied field by field to move
         * between them.
         */
        public static class VideoInfoBean implements Serializable {

            private String videoId;
            private String videoName;
            private String className;
            private String mediaUrl;
            private String coverUrl;
            private String addUserId;
            private String userName;
            private String userAvatar;
            /**
             * Flags held as ints; nothing here limits their values, and an unset one reads as 0.
             */
            private int isFans;
            private int isFavVideo;
            private int isLikeVideo;
            /**
             * Primitive counters, so an absent count and a real zero cannot be told apart.
             */
            private int videoFavCount;
            private int videoLikeCount;
            private int videoReplyCount;
            /**
             * Kept apart from goodsList; nothing here ties it to the list's size.
             */
            private int goodsCount;
            /**
             * Its elements must stay Serializable, since writing out the video writes this list
             * too, and one non-serializable element makes that write fail.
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
             * One good shown with the video. The price stays a string, so no number parsing or
             * rounding happens in this class.
             */
            public static class GoodsListBean implements Serializable {

                private String id;
                private String title;
                private String image_url;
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

        /**
         * The live-room half of a feed entry. It nests PlayUrlBean, which therefore also has to be
         * Serializable for the entry to be written out.
         */
        public static class LiveInfoBean implements Serializable {

            /**
             * The room's id and its host's id, name and avatar, all strings that are null when
             * absent.
             */
            private String liveNoticeId;
            private String userId;
            private String userName;
            private String avatar;
            /**
             * Free text stored without checks.
             */
            private String name;
            private String detail;
            private String coverPic;
            /**
             * A count only; unlike the video half, the live half carries no list of goods.
             */
            private int goodsCount;
            /**
             * Null until set, so reading its addresses needs a null check on this object first.
             */
            private PlayUrlBean playUrl;

            public String getLiveNoticeId() {
                return liveNoticeId;
            }

            public void setLiveNoticeId(String liveNoticeId) {
                this.liveNoticeId = liveNoticeId;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public void setCoverPic(String coverPic) {
                this.coverPic = coverPic;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public PlayUrlBean getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(PlayUrlBean playUrl) {
                this.playUrl = playUrl;
            }

            /**
             * The room's two play addresses, one per field, as plain strings; nothing in this
             * class picks between them or checks either one.
             */
            public static class PlayUrlBean implements Serializable {

                private String flv;
                private String rtmp;

                public String getFlv() {
                    return flv;
                }

                public void setFlv(String flv) {
                    this.flv = flv;
                }

                public String getRtmp() {
                    return rtmp;
                }

                public void setRtmp(String rtmp) {
                    this.rtmp = rtmp;
                }
            }
        }
    }
}
