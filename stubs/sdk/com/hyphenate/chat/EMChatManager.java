// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMChatManager (conversations in memory on the device; sends succeed locally when logged in).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * No server is reached. A test delivers an incoming message with {@link #deliverIncomingMessage(EMMessage)}:
 * <pre>
 * EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
 * message.setFrom("otheruser");
 * message.addBody(new EMTextMessageBody("hello"));
 * EMClient.getInstance().chatManager().deliverIncomingMessage(message);
 * </pre>
 */
public class EMChatManager {
    /** Keyed by conversation id; callers synchronize on it while iterating. */
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new ArrayList<>();

    EMChatManager() {
    }

    /** Conversations live in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public EMConversation getConversation(String id) {
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation conversation;
        synchronized (conversations) {
            conversation = conversations.remove(id);
        }
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            conversation.clearAllMessages();
        }
        return true;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public int getUnreadMsgsCount() {
        return getUnreadMessageCount();
    }

    public void markAllConversationsAsRead() {
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                conversation.markAllMessagesAsRead();
            }
        }
    }

    /**
     * The message lands in its conversation. Logged in, it gets status SUCCESS and its status callback's
     * onSuccess; logged out, status FAIL and onError(EMError.USER_NOT_LOGIN). The callback runs before this returns.
     */
    public void sendMessage(EMMessage message) {
        // Hyphenate's SDK sends in the background and reports on another thread; here the status
        // and callback are settled on the caller's thread, so code that expects the callback to
        // come later sees it run inline.
        String currentUser = EMClient.getInstance().getCurrentUser();
        if (message.getFrom() == null) {
            message.setFrom(currentUser);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true).appendMessage(message);
        EMCallBack callback = message.getMessageStatusCallback();
        if (currentUser == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Takes back a message I sent: it leaves its conversation. Only a sent message that went out, within two minutes
     * of sending; otherwise a HyphenateException (MESSAGE_RECALL_TIME_LIMIT).
     */
    public void recallMessage(EMMessage message) throws HyphenateException {
        if (message.direct() != EMMessage.Direct.SEND || message.status() != EMMessage.Status.SUCCESS
                || System.currentTimeMillis() - message.getMsgTime() > 120_000L) {
            throw new HyphenateException(EMError.MESSAGE_RECALL_TIME_LIMIT, "The message can no longer be recalled");
        }
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation != null) {
            conversation.removeMessage(message.getMsgId());
        }
    }

    /**
     * For tests: a message from another user arrives on the device. It is marked received and unread,
     * addressed to the current user when it names no receiver, added to its conversation (created when
     * missing), and every message listener's onMessageReceived is called before this returns.
     */
    public void deliverIncomingMessage(EMMessage message) {
        message.setDirection(EMMessage.Direct.RECEIVE);
        if (message.getTo() == null) {
            message.setTo(EMClient.getInstance().getCurrentUser());
        }
        message.setUnread(true);
        message.setStatus(EMMessage.Status.SUCCESS);
        getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true).appendMessage(message);
        List<EMMessageListener> listeners;
        synchronized (messageListeners) {
            listeners = new ArrayList<>(messageListeners);
        }
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        synchronized (messageListeners) {
            if (listener != null && !messageListeners.contains(listener)) {
                messageListeners.add(listener);
            }
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        synchronized (messageListeners) {
            messageListeners.remove(listener);
        }
    }

    void clearConversations() {
        synchronized (conversations) {
            conversations.clear();
        }
    }
}
