// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.EMError (the error codes the on-device IM stand-in reports).
package com.hyphenate;

public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_NOT_FOUND = 204;
    public static final int MESSAGE_RECALL_TIME_LIMIT = 504;
}
