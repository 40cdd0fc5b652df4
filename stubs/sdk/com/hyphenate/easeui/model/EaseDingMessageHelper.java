// Stand-in for the EaseUI 3.x com.hyphenate.easeui.model.EaseDingMessageHelper (read acks of group "ding" messages, in memory).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    /** Conversation id -> message id -> users who acked it. */
    private final Map<String, Map<String, List<String>>> ackMap = new HashMap<>();

    private EaseDingMessageHelper() {
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Forgets the acks of this message. */
    public synchronized void delete(EMMessage message) {
        Map<String, List<String>> acks = ackMap.get(message.conversationId());
        if (acks != null) {
            acks.remove(message.getMsgId());
        }
    }

    /** Forgets the acks of every message of this conversation. */
    public synchronized void delete(EMConversation conversation) {
        ackMap.remove(conversation.conversationId());
    }
}
