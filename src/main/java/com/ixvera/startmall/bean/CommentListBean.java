/*
 * Holds one page of comment replies: paging numbers plus the list of entries, each an LsListBean.
 * Both classes only store and return values. Nothing checks that the numbers agree with the list,
 * for example that lsList has at most pageSize entries.
 */
package com.ixvera.startmall.bean;

import java.util.List;

public class CommentListBean {

    /**
     * The paging values are boxed, so missing ones read as null, and unboxing one to int throws
     * NullPointerException.
     */
    private Integer pageCount;
    private Integer pageIndex;
    private Integer pageSize;
    private Integer totalRows;
    /**
     * Null until set, and getLsList returns this same reference rather than a copy.
     */
    private List<LsListBean> lsList;

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    /**
     * One reply entry. Its ids, user fields and add time are strings kept exactly as set, with no
     * parsing.
     */
    public static class LsListBean {

        private String fReplyId;
        private String forumId;
        private String fReplyContent;
        private String addTime;
        /**
         * These Integer flags are stored as received, and the class gives no meaning to any value.
         */
        private Integer fReplyPrivate;
        private Integer isDelete;
        private Integer likeCount;
        private Integer isLike;
        /**
         * repUId and repUName are typed Object, so they can hold any type and callers must check
         * before casting.
         */
        private Object repUId;
        private Object repUName;
        private String userId;
        private String userName;
        private String avatar;

        /**
         * The accessors keep the lowercase f after get, as in getfReplyId and setfReplyContent, so
         * search for that spelling when renaming.
         */
        public String getfReplyId() {
            return fReplyId;
        }

        public void setfReplyId(String fReplyId) {
            this.fReplyId = fReplyId;
        }

        public String getForumId() {
            return forumId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
        }

        public String getfReplyContent() {
            return fReplyContent;
        }

        public void setfReplyContent(String fReplyContent) {
            this.fReplyContent = fReplyContent;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public Integer getfReplyPrivate() {
            return fReplyPrivate;
        }

        public void setfReplyPrivate(Integer fReplyPrivate) {
            this.fReplyPrivate = fReplyPrivate;
        }

        public Integer getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Integer isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * likeCount and isLike are stored separately, and nothing here keeps them in step.
         */
        public Integer getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }

        public Integer getIsLike() {
            return isLike;
        }

        public void setIsLike(Integer isLike) {
            this.isLike = isLike;
        }

        public Object getRepUId() {
            return repUId;
        }

        public void setRepUId(Object repUId) {
            this.repUId = repUId;
        }

        public Object getRepUName() {
            return repUName;
        }

        public void setRepUName(Object repUName) {
            this.repUName = repUName;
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
    }
}
