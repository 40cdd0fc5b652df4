package com.ixvera.startmall.bean;

/**
 * The reply a second-level comment request returns. The screens only take it as the signal to
 * reload the comments and read none of its fields, so it declares none.
 */
public class LsListBean {
}
