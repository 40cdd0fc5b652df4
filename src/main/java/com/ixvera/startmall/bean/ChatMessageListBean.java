/*
 * Collects, for each conversation row, the ids, display fields, unread count, last-message type
 * and time, and keeps a reference to the IM SDK's conversation object itself. Every field is
 * mutable and unchecked, and each setter simply replaces the stored value. So any increment of
 * message_num happens in the caller as a read, an add and a set, for example getMessage_num() 2
 * becoming setMessage_num(3).
 */
package com.ixvera.startmall.bean;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

/**
 * One row of the conversation list, built on the device from an IM conversation (not parsed from
 * the backend). chat_type is 1 for a one-to-one chat and 2 for a group chat; name and avatar are
 * filled in later from the user info the backend returns for the conversation id.
 */
public class ChatMessageListBean {

    private String id;
    /**
     * name and avatar start as null and stay null until filled in, so display code meets null for
     * rows whose user info has not arrived.
     */
    private String name;
    private String avatar;
    private String content;
    private String group_id;
    /**
     * A plain int with no check: it reads 0 until set, which matches neither 1 nor 2.
     */
    private int chat_type;
    /**
     * Unread count kept for the row; incoming messages add one to it.
     */
    private int message_num;
    /**
     * Type of the last message, which selects the preview text.
     */
    private EMMessage.Type message_type;
    /**
     * Time of the last message in epoch milliseconds; 0 or less shows no time.
     */
    private long time;
    /**
     * Stored by reference and null until set, so callers must check for null before using it.
     */
    private EMConversation conversation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public EMMessage.Type getMessage_type() {
        return message_type;
    }

    public void setMessage_type(EMMessage.Type message_type) {
        this.message_type = message_type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }
}
