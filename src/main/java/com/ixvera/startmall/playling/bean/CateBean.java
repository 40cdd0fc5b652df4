package com.ixvera.startmall.playling.bean;

/**
 * A category tab of the player screens.
 */
public class CateBean {
}
