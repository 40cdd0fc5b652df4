/*
 * Holds a list of report reasons, each an id paired with a display name.
 */
package com.ixvera.startmall.bean;

import java.util.List;

/**
 * The report reasons offered for a video (REPORT_TYPE); ReportActivity lists them and sends the
 * chosen reportTypeId with the report.
 */
public class ReportBean {

    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    public static class LsListBean {

        /**
         * The id and the name come as a pair; the id is text, so compare ids with equals.
         */
        private String reportTypeId;
        private String reportTypeName;

        public String getReportTypeId() {
            return reportTypeId;
        }

        public void setReportTypeId(String reportTypeId) {
            this.reportTypeId = reportTypeId;
        }

        public String getReportTypeName() {
            return reportTypeName;
        }

        public void setReportTypeName(String reportTypeName) {
            this.reportTypeName = reportTypeName;
        }
    }
}
