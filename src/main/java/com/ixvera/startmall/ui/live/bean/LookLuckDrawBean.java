/*
 * Holds the winners of a draw, each reduced to a name and an avatar in a nested LuckyUserBean.
 * luckyUser is null until set, which is a different state from an empty list of winners.
 */
package com.ixvera.startmall.ui.live.bean;

import java.util.List;

/**
 * The result of a live draw.
 */
public class LookLuckDrawBean {

    private List<LuckyUserBean> luckyUser;

    public List<LuckyUserBean> getLuckyUser() {
        return luckyUser;
    }

    public void setLuckyUser(List<LuckyUserBean> luckyUser) {
        this.luckyUser = luckyUser;
    }

    public static class LuckyUserBean {

        private String userName;
        private String avatar;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
