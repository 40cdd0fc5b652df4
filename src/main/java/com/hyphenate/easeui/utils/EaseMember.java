/*
 * Holds one member's hxid, head photo and nickname as mutable strings. Each value is reachable
 * both as a public field and through its plain getter and setter, so both paths read and write the
 * same value.
 */
package com.hyphenate.easeui.utils;

public class EaseMember {
   /**
    * All three fields start null until something assigns them, and the setters store whatever they
    * are given unchanged.
    */
   public String  member_hxid;
    public String  member_headphoto;
    public String  member_nickname;

    public String getMember_hxid() {
        return member_hxid;
    }

    public void setMember_hxid(String member_hxid) {
        this.member_hxid = member_hxid;
    }

    public String getMember_headphoto() {
        return member_headphoto;
    }

    public void setMember_headphoto(String member_headphoto) {
        this.member_headphoto = member_headphoto;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }
}
