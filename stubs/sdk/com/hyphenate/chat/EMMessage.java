// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMMessage (a chat message kept on the device).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final Type type;
    private Direct direct;
    private Status status = Status.CREATE;
    private ChatType chatType = ChatType.Chat;
    private String msgId;
    private long msgTime;
    private String from;
    private String to;
    private boolean unread;
    private EMMessageBody body;
    private final Map<String, Object> ext = new HashMap<>();
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = msgTime + "" + SEQUENCE.incrementAndGet();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /** A message as it arrives from another user: set its from (and to), add a body, then deliver it (see EMChatManager). */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.unread = true;
        message.to = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(username);
        return message;
    }

    /** Null when the file does not exist, as the SDK. */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        EMMessage message = createSendMessage(Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(file);
        body.setSendOriginalImage(sendOriginalImage);
        message.addBody(body);
        message.setTo(username);
        return message;
    }

    /** Null when the file does not exist, as the SDK. */
    public static EMMessage createFileSendMessage(String filePath, String username) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        EMMessage message = createSendMessage(Type.FILE);
        message.addBody(new EMNormalFileMessageBody(file));
        message.setTo(username);
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public void setDirection(Direct direct) {
        this.direct = direct;
    }

    public synchronized Status status() {
        return status;
    }

    public synchronized void setStatus(Status status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public synchronized boolean isUnread() {
        return unread;
    }

    public synchronized void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** The other user of a one-to-one chat (the sender of a received message, the receiver of a sent one); the group for a group chat. */
    public String conversationId() {
        if (chatType == ChatType.Chat) {
            return direct == Direct.RECEIVE ? from : to;
        }
        return to;
    }

    /** The other side of the message: the sender of a received message, the receiver of a sent one. */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    /**
     * The SDK also takes JSONObject and JSONArray values; this stub takes only these four types.
     */
    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, int value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, long value) {
        ext.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = ext.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = ext.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = ext.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }
}
