/*
 * Wraps a list of category rows. The outer bean is not Serializable, but its static nested rows
 * are and can be serialized on their own.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The video/live categories, as a list.
 */
public class ClassifyBean {

    /**
     * Null until set; the list is stored and returned by reference.
     */
    private List<LsListBean> lsList;

    public List<LsListBean> getLsList() {
        return lsList;
    }

    public void setLsList(List<LsListBean> lsList) {
        this.lsList = lsList;
    }

    /**
     * One category. Serializable because a live category page receives it in its arguments.
     */
    public static class LsListBean implements Serializable {

        /**
         * id and classId are separate primitive ints that read 0 until set; this class keeps no
         * rule between them.
         */
        private int id;
        private int classId;
        private String className;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
