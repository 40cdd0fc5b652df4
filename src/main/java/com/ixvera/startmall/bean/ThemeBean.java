/*
 * Holds one text field, remark, which is null until set and stored as given.
 */
package com.ixvera.startmall.bean;

/**
 * The theme picture of a page; remark holds the picture path.
 */
public class ThemeBean {

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
