/*
 * Wraps one page of followed users, each with a name, avatar, fan count and two boxed flags; the
 * row carries no user id.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of the users the user follows.
 */
public class FollowBean {

    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String name;
        private String avatar;
        /**
         * fansCount is a primitive int and is 0 when never set, while isHG and isLiveNow are
         * Integer and are null when never set.
         */
        private int fansCount;
        private Integer isHG;
        private Integer isLiveNow;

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

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public Integer getIsHG() {
            return isHG;
        }

        public void setIsHG(Integer isHG) {
            this.isHG = isHG;
        }

        /**
         * Unboxing a null flag, as in getIsLiveNow() == 1, throws NullPointerException; check for
         * null first.
         */
        public Integer getIsLiveNow() {
            return isLiveNow;
        }

        public void setIsLiveNow(Integer isLiveNow) {
            this.isLiveNow = isLiveNow;
        }
    }
}
