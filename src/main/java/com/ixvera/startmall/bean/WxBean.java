/*
 * Carries a login answer as a plain int flag plus a nested account record; every member is a bare
 * getter or setter with no checks, so values, including a null account, pass through exactly as
 * set.
 */
package com.ixvera.startmall.bean;

/**
 * The answer to a WeChat login: whether the account is bound to a phone, and the account.
 */
public class WxBean {

    /**
     * 0 when no phone is bound yet.
     */
    private int isBinding;
    /**
     * Null until set; nothing here fills it, so readers must check it before reading the account's
     * fields.
     */
    private UserBean user;

    public int getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Five strings held as given; none is checked or trimmed, and an empty or null value is kept
     * as it is.
     */
    public static class UserBean {

        private String ticket;
        private String userId;
        private String userName;
        private String avatar;
        private String logNo;

        public String getTicket() {
            return ticket;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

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

        public String getLogNo() {
            return logNo;
        }

        public void setLogNo(String logNo) {
            this.logNo = logNo;
        }
    }
}
