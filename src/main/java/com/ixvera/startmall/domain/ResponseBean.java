/*
 * Generic holder of one decoded backend answer; T is the type that data is decoded into.
 */
package com.ixvera.startmall.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The backend envelope {"code": …, "msg": …, "data": …}; the code is read from "code".
 */
public class ResponseBean<T> {

    /**
     * Gson fills resultCode from the key "code"; without this annotation it would look for a key
     * named resultCode and leave the field 0.
     */
    @SerializedName("code")
    private int resultCode;

    private String msg;

    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
