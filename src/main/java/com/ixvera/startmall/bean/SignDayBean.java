/*
 * Holds the sign-in calendar in three levels: the outer object, a page holder, and a list of day
 * rows, each with a day number and its points.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * The sign-in calendar: the points for each day of the run.
 */
public class SignDayBean {

    private PageInfoBean pageInfo;

    /**
     * A row is reached by getPageInfo().getLsList().get(i); each step can be null, so each needs a
     * check.
     */
    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        private List<LsListBean> lsList;

        public List<LsListBean> getLsList() {
            return lsList;
        }

        public void setLsList(List<LsListBean> lsList) {
            this.lsList = lsList;
        }

        public static class LsListBean {

            /**
             * Both are ints and 0 until set; a row with days 3 and points 10 gives 10 points for
             * the third day.
             */
            private int days;
            private int points;

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }
        }
    }
}
