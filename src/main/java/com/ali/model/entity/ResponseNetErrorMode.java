/*
 * Holds the code and message of an error answer; with no setters, fields read 0 and null until
 * filled.
 */
package com.ali.model.entity;

/**
 * An error answer {"code": …, "msg": …}.
 */
public class ResponseNetErrorMode {

    private int code;

    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
