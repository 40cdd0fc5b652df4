/*
 * Holds a page of contact entries, each with a name, phone, path and avatar kept as text.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of the contact details users left on the user's VR posts.
 */
public class RelationBean {

    /**
     * Null until set; LsListBean here is the nested entry type, not the top-level class in this
     * package.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String reserveName;
        /**
         * Kept as text rather than a number, so leading zeros and a plus sign survive.
         */
        private String telPhone;
        private String path;
        private String avatar;

        public String getReserveName() {
            return reserveName;
        }

        public void setReserveName(String reserveName) {
            this.reserveName = reserveName;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
