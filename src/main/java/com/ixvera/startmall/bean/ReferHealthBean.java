/*
 * Describes the other side of a chat as seven text fields. Because every field is a String, the
 * whole object serializes without extra work; no serialVersionUID is declared, so one is computed
 * from the shape of the class.
 */
package com.ixvera.startmall.bean;

import java.io.Serializable;

/**
 * The other side of a chat, handed to the chat screen under "data_key" (so Serializable).
 */
public class ReferHealthBean implements Serializable {

    /**
     * id, group_id and patient_id are independent text values; nothing here links them to each
     * other or to echat_id.
     */
    private String id;
    /**
     * IM conversation id.
     */
    private String echat_id;
    private String group_id;
    private String patient_id;
    /**
     * Two name fields are kept side by side and nothing here picks one, so display code has to
     * choose between realname and nickname.
     */
    private String realname;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEchat_id() {
        return echat_id;
    }

    public void setEchat_id(String echat_id) {
        this.echat_id = echat_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
