/*
 * Holds one HTML string in a single mutable field, which is null until setContent is called.
 */
package com.ixvera.startmall.bean;

/**
 * The about/explain page text. content is HTML, which callers load into a WebView.
 */
public class AboutBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
