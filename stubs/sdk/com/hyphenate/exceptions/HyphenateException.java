// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.exceptions.HyphenateException (an IM call that failed, with its EMError code).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
