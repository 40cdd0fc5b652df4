/*
 * Holds one page of replies as a list of LsListBean entries, each giving only the reply text, the
 * author's id and the avatar; no id or time is kept for a reply. Values are stored and returned as
 * they are, and the list stays null until set.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of the replies to a video comment.
 */
public class VideoChildBean {

    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String content;
        private String addUserId;
        private String avatar;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddUserId() {
            return addUserId;
        }

        public void setAddUserId(String addUserId) {
            this.addUserId = addUserId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
