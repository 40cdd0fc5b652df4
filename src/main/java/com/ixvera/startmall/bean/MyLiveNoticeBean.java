/*
 * Holds a page of live rooms, each with its host, schedule, replay state and a list of goods to
 * show. Several fields are public and also sit behind getters and setters; both routes reach the
 * same storage, so a direct write is seen by the getter at once. Nothing is validated or derived:
 * ints and longs read 0 and references null until set.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of live rooms (booked, running or finished).
 */
public class MyLiveNoticeBean {

    /**
     * Null until set; LsListBean here means the nested room type, not the top-level class of the
     * same package.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    /**
     * One live room. Some callers read the fields directly, so those are public.
     */
    public static class LsListBean {

        /**
         * Public, so code can write it directly and skip the setter; the setters do nothing beyond
         * assignment, so both routes leave the same state.
         */
        public String liveNoticeId;
        public String name;
        public String detail;
        /**
         * Independent of goodsList; nothing here makes it equal goodsList.size().
         */
        public int goodsCount;
        /**
         * Start time in epoch seconds.
         */
        public long beginTimestamp;
        /**
         * The getter hands out this same list object, so changes a caller makes through it show up
         * in the room.
         */
        public List<GoodsListBean> goodsList;
        private String userId;
        private String userName;
        private String avatar;
        private String coverPic;
        /**
         * Length of the broadcast as display text.
         */
        private String duration;
        /**
         * Viewer count as an int, 0 until set.
         */
        private int viewers;
        /**
         * 1 when a replay exists, then replayPath is its address.
         */
        private int isHaveReplay;
        private String replayPath;

        public String getLiveNoticeId() {
            return liveNoticeId;
        }

        public void setLiveNoticeId(String liveNoticeId) {
            this.liveNoticeId = liveNoticeId;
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

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        /**
         * Seconds, not milliseconds; Java date APIs take milliseconds, so multiply by 1000 first,
         * e.g. 90 becomes 90,000.
         */
        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public void setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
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

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getViewers() {
            return viewers;
        }

        public void setViewers(int viewers) {
            this.viewers = viewers;
        }

        /**
         * An unset flag reads 0, so a room without the field counts as having no replay;
         * replayPath is meaningful only when this is 1.
         */
        public int getIsHaveReplay() {
            return isHaveReplay;
        }

        public void setIsHaveReplay(int isHaveReplay) {
            this.isHaveReplay = isHaveReplay;
        }

        public String getReplayPath() {
            return replayPath;
        }

        public void setReplayPath(String replayPath) {
            this.replayPath = replayPath;
        }

        /**
         * Not Serializable, and neither is the room that holds it, so neither can go into an
         * Intent as a Serializable extra.
         */
        public static class GoodsListBean {

            private String image_url;
            /**
             * Public like the room's main fields, while the image and link stay private behind
             * getters; the price is text and has to be parsed before any arithmetic.
             */
            public String price;
            private String goodsURL;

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
