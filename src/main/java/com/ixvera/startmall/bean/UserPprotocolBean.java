package com.ixvera.startmall.bean;

/**
 * The user agreement (USER_PROTOCOL). No screen of the app reads its fields yet, so it declares
 * none.
 */
public class UserPprotocolBean {
}
