/*
 * Plain holder for one comment as decoded. Every value, ids and times included, is a string, so
 * comparisons need equals and any number must be parsed by the caller.
 */
package com.ixvera.startmall.playling.bean;

import java.util.List;

/**
 * One first-level comment with its replies.
 */
public class HomeVideoComment {

    /**
     * Field names keep the answer's underscored spelling, which field-name-based JSON mapping
     * relies on; renaming one breaks that match.
     */
    private String id;
    private String pid;
    private String user_id;
    private String video_id;
    private String content;
    private String nickname;
    private String avatar;
    /**
     * The p_ fields are held apart from nickname and avatar, and nothing here fills one from the
     * other.
     */
    private String p_nickname;
    private String p_avatar;
    /**
     * status is text and is not checked against any set of values.
     */
    private String status;
    /**
     * Times are kept as the text received; no parsing or time zone is applied.
     */
    private String create_time;
    private String update_time;
    /**
     * Null when not set; the getter returns this same list, so changes made through it change the
     * comment.
     */
    private List<ReplysBean> replys;

    /**
     * Accessors do no checks or copying; a setter replaces the value outright, null included.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getP_nickname() {
        return p_nickname;
    }

    public void setP_nickname(String p_nickname) {
        this.p_nickname = p_nickname;
    }

    public String getP_avatar() {
        return p_avatar;
    }

    public void setP_avatar(String p_avatar) {
        this.p_avatar = p_avatar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<ReplysBean> getReplys() {
        return replys;
    }

    /**
     * Replaces the list reference; the old list is neither merged nor copied.
     */
    public void setReplys(List<ReplysBean> replys) {
        this.replys = replys;
    }

    /**
     * A reply has the parent's fields plus level but no replys of its own, so replies nest only
     * one level deep in this type.
     */
    public static class ReplysBean {

        private String id;
        private String pid;
        private String user_id;
        private String video_id;
        private String content;
        /**
         * level is text like the rest; nothing here orders or limits it.
         */
        private String level;
        private String nickname;
        private String avatar;
        /**
         * Like the parent's p_ fields, these are held apart from nickname and avatar and never
         * derived from them.
         */
        private String p_nickname;
        private String p_avatar;
        private String status;
        private String create_time;
        private String update_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        public String getP_nickname() {
            return p_nickname;
        }

        public void setP_nickname(String p_nickname) {
            this.p_nickname = p_nickname;
        }

        public String getP_avatar() {
            return p_avatar;
        }

        public void setP_avatar(String p_avatar) {
            this.p_avatar = p_avatar;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
