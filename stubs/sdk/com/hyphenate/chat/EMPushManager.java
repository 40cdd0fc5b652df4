// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMPushManager (keeps the push nickname of the logged-in IM account).
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    private String pushNickname;

    EMPushManager() {
    }

    public synchronized boolean updatePushNickname(String nickname) throws HyphenateException {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        // Only stored here; the SDK also sends it to the server.
        pushNickname = nickname;
        return true;
    }
}
