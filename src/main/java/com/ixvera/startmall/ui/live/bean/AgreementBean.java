/*
 * Single-field string holder; content is null until set.
 */
package com.ixvera.startmall.ui.live.bean;

/**
 * The live agreement; content is the address of its page.
 */
public class AgreementBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
