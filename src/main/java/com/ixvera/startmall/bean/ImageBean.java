/*
 * Holds a single mutable string, which is null until setId is called.
 */
package com.ixvera.startmall.bean;

/**
 * One uploaded image; id is the name the backend gave the file, which later requests send back.
 */
public class ImageBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
