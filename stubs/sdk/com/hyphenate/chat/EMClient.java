// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMClient (IM on the device: init, login to an account of the chat service, conversations).
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.List;

/**
 * login works once init has run, and only for an account that the app's backend registered on the chat service
 * ({@link EMChatService}); any other login reports onError.
 * Incoming messages: see {@link EMChatManager#deliverIncomingMessage(EMMessage)}.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private String currentUser;
    private boolean initialized;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Must run (once, in the Application) before login. */
    public synchronized void init(Context context, EMOptions options) {
        // Only records that init ran; the context and options are ignored, whereas Hyphenate's
        // init reads the app key from them and starts the SDK.
        initialized = true;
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

    /** The callback runs before this returns. */
    public void login(String username, String password, EMCallBack callback) {
        // Hyphenate's login runs in the background and calls back on another thread; here every
        // check, the connection listeners and the callback run on the caller's thread.
        int code;
        String error;
        List<EMConnectionListener> listeners;
        synchronized (this) {
            if (!initialized) {
                code = EMError.GENERAL_ERROR;
                error = "The SDK is not initialized";
            } else if (username == null || username.isEmpty()) {
                code = EMError.INVALID_USER_NAME;
                error = "Invalid user name";
            } else if (currentUser != null) {
                code = EMError.USER_ALREADY_LOGIN;
                error = "The user is already logged in";
            } else if (EMChatService.passwordOf(username) == null) {
                code = EMError.USER_NOT_FOUND;
                error = "User not found";
            } else if (!EMChatService.passwordOf(username).equals(password)) {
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

    /**
     * In Hyphenate's SDK this stays true across app restarts while a previous login is remembered;
     * here it holds only for a login made in this process.
     */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Same as being logged in here; the SDK's isConnected reports the live server connection,
     * which can drop while the user stays logged in.
     */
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
