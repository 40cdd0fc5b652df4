/*
 * Checked exception carrying an error code as text and the answer's message.
 */
package com.ixvera.startmall.exception;

/**
 * A backend answer whose code is not the success code; the code is kept as text.
 */
public class ApiException extends Exception {

    private String code;

    private String msg;

    /**
     * The message becomes both the exception message and getMsg's value.
     */
    public ApiException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
