/*
 * Wraps one page of events. Each row carries an id, name, cover, end time, two boxed 0/1 codes and
 * a list of the joined users' avatars, all stored as given.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of events.
 */
public class EventBean {

    /**
     * Null until set; getLsList returns this same list, so changes made through it affect the
     * page.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String eventId;
        private String eventName;
        private String coverPic;
        /**
         * endTime is a string, and nothing in this class checks it against the current time or
         * against isExpired.
         */
        private String endTime;
        /**
         * 1 or 0 select the two event kinds.
         */
        private Integer eventType;
        /**
         * 0 while sign-up is open, 1 once it has ended.
         */
        private Integer isExpired;
        /**
         * Avatars of users who joined.
         */
        private List<String> userAvatar;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the boxed code, possibly null; comparing it with == 1 unboxes it and throws
         * NullPointerException on null.
         */
        public Integer getEventType() {
            return eventType;
        }

        public void setEventType(Integer eventType) {
            this.eventType = eventType;
        }

        public Integer getIsExpired() {
            return isExpired;
        }

        public void setIsExpired(Integer isExpired) {
            this.isExpired = isExpired;
        }

        public List<String> getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(List<String> userAvatar) {
            this.userAvatar = userAvatar;
        }
    }
}
