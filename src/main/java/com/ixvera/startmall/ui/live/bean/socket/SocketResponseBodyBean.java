/*
 * Carries every top-level field one socket body may have: _method_, action and msgtype tell the
 * kinds of message apart, and the rest hold sender, recipient, level, heart, timestamp and the
 * optional draw and coupon data. All fields are strings except status, which defaults to 0 when
 * absent, a value different from 1.
 */
package com.ixvera.startmall.ui.live.bean.socket;

import java.io.Serializable;

/**
 * One live socket message body. ct holds the message text, or JSON that CTMessageBean reads.
 * Serializable because a gift body is handed on in a Bundle.
 */
public class SocketResponseBodyBean implements Serializable {

    /**
     * Every field is a String or an int, so the whole object can be serialized; a field of a type
     * that isn't Serializable would make the Bundle handoff fail.
     */
    private String _method_;
    private String action;
    private String msgtype;
    private String ct;
    private String uid;
    private String uname;
    private String uhead;
    private String touid;
    private String toname;
    private String level;
    private String heart;
    /**
     * Kept as text, so it must be parsed before any time arithmetic.
     */
    private String timestamp;
    /**
     * Id of the draw a LiveOpenLottery message announces.
     */
    private String lotteryId;
    /**
     * For a LiveCoupon message, 1 when the coupon can be taken.
     */
    private int status;

    public String get_method_() {
        return _method_;
    }

    public void set_method_(String _method_) {
        this._method_ = _method_;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUhead() {
        return uhead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
