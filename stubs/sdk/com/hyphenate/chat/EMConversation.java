// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMConversation (one conversation's messages, kept in memory on the device).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversationType.ChatRoom;
        }
        return EMConversationType.Chat;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }

    synchronized void clearAllMessages() {
        messages.clear();
    }

    /** The newest message, or null when the conversation has none. */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * Counted from the in-memory list on each call; the SDK's count also covers stored messages
     * that are not loaded.
     */
    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    /**
     * Deletes only from memory; the SDK also removes the message from its local database.
     */
    public synchronized void removeMessage(String msgId) {
        Iterator<EMMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getMsgId().equals(msgId)) {
                iterator.remove();
            }
        }
    }
}
