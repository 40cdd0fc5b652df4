/*
 * Holds one page of joined events, each a small record of name, cover, end time and two nullable
 * numbers.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of the events the user joined.
 */
public class MyEventBean {

    /**
     * Null until set; inside this class LsListBean is the nested event type, not the top-level
     * class of the same name.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String eventName;
        private String coverPic;
        /**
         * The end time is kept as display text and is not parsed here.
         */
        private String endTime;
        /**
         * eventType and isExpired are Integer, so they stay null when unset; unboxing one into an
         * int then throws NullPointerException, so check for null first.
         */
        private Integer eventType;
        private Integer isExpired;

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
    }
}
