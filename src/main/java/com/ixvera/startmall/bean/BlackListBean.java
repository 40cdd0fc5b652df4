/*
 * Pairs two page-position numbers with the rows of one page of blocked users. Each LsListBean row
 * carries one user's id, display name and avatar, and the outer bean only stores and returns them
 * without checks.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * One page of the blacklist (BLACK_LIST): the users the signed-in user blocked.
 */
public class BlackListBean {

    /**
     * Both are primitive ints, so they read 0 until set; nothing here keeps pageIndex within
     * pageCount.
     */
    private int pageIndex;
    private int pageCount;
    /**
     * Stored and returned by reference, so a caller that changes the list changes this page's
     * rows; null until set.
     */
    private List<LsListBean> lsList;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        private String userId;
        private String userName;
        private String avatar;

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
    }
}
