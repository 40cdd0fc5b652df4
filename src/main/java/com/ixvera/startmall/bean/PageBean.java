/*
 * Wraps a reply around one generic data field, which is null until set.
 */
package com.ixvera.startmall.bean;

/**
 * A reply whose data is of type T; RxPageFunc hands on the data.
 */
public class PageBean<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
