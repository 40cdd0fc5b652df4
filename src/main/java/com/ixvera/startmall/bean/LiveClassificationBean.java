/*
 * Holds the name of one live category as a single settable text field, null until set.
 */
package com.ixvera.startmall.bean;

/**
 * One live category.
 */
public class LiveClassificationBean {

    private String className;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
