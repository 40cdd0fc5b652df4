/*
 * Wraps one nested JoinUserInfoBean of two strings; joinUserInfo stays null until set, so readers
 * must check it before calling the inner getters.
 */
package com.ixvera.startmall.ui.live.bean;

/**
 * A live room entry with the join data the live pager pages through.
 */
public class LiveRoomBean {

    private JoinUserInfoBean joinUserInfo;

    public JoinUserInfoBean getJoinUserInfo() {
        return joinUserInfo;
    }

    public void setJoinUserInfo(JoinUserInfoBean joinUserInfo) {
        this.joinUserInfo = joinUserInfo;
    }

    /**
     * Both uid and liveId are kept as strings, not numbers.
     */
    public static class JoinUserInfoBean {

        private String uid;
        private String liveId;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }
    }
}
