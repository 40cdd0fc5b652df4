/*
 * Holds the boost ranking of a live room as a participant total plus a list of users, each with an
 * id, name, avatar and count.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * The boost ranking of a live room.
 */
public class RankLiveBean {

    /**
     * Kept apart from joinUserList; nothing here ties it to the list size, so a short list can sit
     * beside a larger total.
     */
    private int joinUserCount;
    /**
     * Entries keep the order in which they were set; this class neither sorts them nor ranks them
     * by count.
     */
    private List<JoinUserListBean> joinUserList;

    public int getJoinUserCount() {
        return joinUserCount;
    }

    public void setJoinUserCount(int joinUserCount) {
        this.joinUserCount = joinUserCount;
    }

    public List<JoinUserListBean> getJoinUserList() {
        return joinUserList;
    }

    public void setJoinUserList(List<JoinUserListBean> joinUserList) {
        this.joinUserList = joinUserList;
    }

    public static class JoinUserListBean {

        private String userId;
        private String name;
        private String avatar;
        private int count;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
