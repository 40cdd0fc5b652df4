/*
 * Wraps one page of comment notices. Each row carries the commenter's id, name and avatar, the
 * comment text, its time and the post's picture, all as strings with no checks.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of "commented on your post" messages.
 */
public class CommentMessageBean {

    /**
     * Null until set, and shared by reference with callers of getLsList.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String userId;
        private String name;
        private String avatar;
        private String content;
        /**
         * addTime is a plain string that this class never parses, so any conversion to a time
         * happens in the reader.
         */
        private String addTime;
        /**
         * Picture of the post commented on; null when it has none.
         */
        private String pic;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
