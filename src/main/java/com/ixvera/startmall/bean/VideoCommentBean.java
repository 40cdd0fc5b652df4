/*
 * Wraps the comment data in two levels: the outer bean holds the total count and a
 * FirstReplyListDtosBean, which in turn holds the page's list of LsListBean comments. Reaching a
 * comment therefore takes getFirstReplyListDtos().getLsList(), with a null check at each step,
 * since both stay null until set.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * The comments of a video: the total count and one page of first-level comments.
 */
public class VideoCommentBean {

    /**
     * A total over all comments, kept apart from the page. The list below holds only the current
     * page, so its size can be smaller than this number.
     */
    private int allReplyCount;
    private FirstReplyListDtosBean firstReplyListDtos;

    public int getAllReplyCount() {
        return allReplyCount;
    }

    public void setAllReplyCount(int allReplyCount) {
        this.allReplyCount = allReplyCount;
    }

    public FirstReplyListDtosBean getFirstReplyListDtos() {
        return firstReplyListDtos;
    }

    public void setFirstReplyListDtos(FirstReplyListDtosBean firstReplyListDtos) {
        this.firstReplyListDtos = firstReplyListDtos;
    }

    /**
     * Only a holder for the list; it adds no count or paging fields of its own.
     */
    public static class FirstReplyListDtosBean {

        private List<LsListBean> lsList;

        public List<LsListBean> getLsList() {
            return lsList;
        }

        public void setLsList(List<LsListBean> lsList) {
            this.lsList = lsList;
        }

        public static class LsListBean {

            private String replyL1Id;
            private String content;
            /**
             * Kept as text and never parsed in this class.
             */
            private String addTime;
            /**
             * The author's id, with userName and avatar for display; all three are null when
             * absent.
             */
            private String addUserId;
            private String userName;
            private String avatar;
            /**
             * Number of replies to this comment.
             */
            private int replyL2Count;

            public String getReplyL1Id() {
                return replyL1Id;
            }

            public void setReplyL1Id(String replyL1Id) {
                this.replyL1Id = replyL1Id;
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

            public String getAddUserId() {
                return addUserId;
            }

            public void setAddUserId(String addUserId) {
                this.addUserId = addUserId;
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

            public int getReplyL2Count() {
                return replyL2Count;
            }

            public void setReplyL2Count(int replyL2Count) {
                this.replyL2Count = replyL2Count;
            }
        }
    }
}
