/*
 * Wraps one page of like notices. Each row has the liker's name and avatar, the time as a string
 * and the post's picture, with no id for the liker.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of "liked your post" messages.
 */
public class LikeBean {

    /**
     * Null until set. The same list object is returned, so edits made by a caller change this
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

        private String name;
        private String avatar;
        /**
         * Kept as a string; this class does not parse or format it.
         */
        private String addTime;
        /**
         * Picture of the post liked; null when it has none.
         */
        private String pic;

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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
