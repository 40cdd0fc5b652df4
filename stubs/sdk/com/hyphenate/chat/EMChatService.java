// Stand-in for the IM's chat service (the server side of io.hyphenate:hyphenate-chat, where the app's backend registers each user's chat account): accounts kept in memory in this JVM.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's backend registers a chat account here when it creates a user, as the real backend does on the chat
 * service; {@link EMClient#login} signs in only to an account registered here.
 */
public class EMChatService {
    private static final Map<String, String> ACCOUNTS = new HashMap<>();

    private EMChatService() {
    }

    /** Registers a chat account; false when the name is empty or taken. */
    public static synchronized boolean registerUser(String username, String password) {
        if (username == null || username.isEmpty() || ACCOUNTS.containsKey(username)) {
            return false;
        }
        ACCOUNTS.put(username, password);
        return true;
    }

    /** The password of a registered account, or null. */
    static synchronized String passwordOf(String username) {
        return ACCOUNTS.get(username);
    }
}
