/*
 * Wraps one page of fan rows, each with an id, name, avatar, two counts and a boxed follow-back
 * flag.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of the user's fans.
 */
public class FansBean {

    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        /**
         * userId has a getter but no setter, so code using this class can only read it.
         */
        private String userId;
        private String name;
        private String avatar;
        /**
         * days and forumCount are primitive ints that read 0 when never set, unlike isFollow,
         * which reads null.
         */
        private int days;
        private int forumCount;
        /**
         * 1 when the user follows this fan back.
         */
        private Integer isFollow;

        public String getUserId() {
            return userId;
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

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getForumCount() {
            return forumCount;
        }

        public void setForumCount(int forumCount) {
            this.forumCount = forumCount;
        }

        /**
         * Returns null when the value was never set. isFollow == 1 then throws
         * NullPointerException, so test for null or use Integer.valueOf(1).equals(...).
         */
        public Integer getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Integer isFollow) {
            this.isFollow = isFollow;
        }
    }
}
