/*
 * Wraps the list of report reasons, each a string id paired with a display name.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * The report reasons offered for a post (EVENT_REPORT); ReportActivity lists them and sends the
 * chosen repTypeId with the report.
 */
public class EventReportBean {

    /**
     * Null until set; an empty list gives no reasons to choose from.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        /**
         * repTypeId is a string and is sent as is; compare values with equals, not ==.
         */
        private String repTypeId;
        private String repTypeName;

        public String getRepTypeId() {
            return repTypeId;
        }

        public void setRepTypeId(String repTypeId) {
            this.repTypeId = repTypeId;
        }

        public String getRepTypeName() {
            return repTypeName;
        }

        public void setRepTypeName(String repTypeName) {
            this.repTypeName = repTypeName;
        }
    }
}
