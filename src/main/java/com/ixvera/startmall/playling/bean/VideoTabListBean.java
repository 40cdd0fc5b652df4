package com.ixvera.startmall.playling.bean;

/**
 * A placeholder the list screens create while they merge the player's changes back.
 */
public class VideoTabListBean {
}
