// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMClient (IM on the device: accounts a test creates, login, conversations; no server).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * login succeeds only for an account that a test created first with
 * {@code EMClient.getInstance().createAccount(user, password)}; any other login reports onError.
 * Incoming messages: see {@link EMChatManager#deliverIncomingMessage(EMMessage)}.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final Map<String, String> accounts = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Nothing to load or reach on the device: the IM stand-in works without it too. */
    public void init(Context context, EMOptions options) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    /** Registers an IM account on the device; throws when the name is empty or taken. */
    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "Invalid user name");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(EMError.USER_ALREADY_EXIST, "User already exist");
        }
        accounts.put(username, password);
    }

    /** The callback runs before this returns. */
    public void login(String username, String password, EMCallBack callback) {
        int code;
        String error;
        List<EMConnectionListener> listeners;
        synchronized (this) {
            if (username == null || username.isEmpty()) {
                code = EMError.INVALID_USER_NAME;
                error = "Invalid user name";
            } else if (currentUser != null) {
                code = EMError.USER_ALREADY_LOGIN;
                error = "The user is already logged in";
            } else if (!accounts.containsKey(username)) {
                code = EMError.USER_NOT_FOUND;
                error = "User not found";
            } else if (!accounts.get(username).equals(password)) {
                code = EMError.USER_AUTHENTICATION_FAILED;
                error = "Username or password is wrong";
            } else {
                code = EMError.EM_NO_ERROR;
                error = null;
                currentUser = username;
            }
            listeners = new ArrayList<>(connectionListeners);
        }
        if (code != EMError.EM_NO_ERROR) {
            callback.onError(code, error);
            return;
        }
        for (EMConnectionListener listener : listeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** Logs the account out; the device forgets its conversations. */
    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
        }
        chatManager.clearConversations();
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        synchronized (this) {
            if (listener != null && !connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        synchronized (this) {
            connectionListeners.remove(listener);
        }
    }
}
