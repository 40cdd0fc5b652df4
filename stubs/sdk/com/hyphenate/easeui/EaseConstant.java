// Stand-in for the EaseUI 3.x com.hyphenate.easeui.EaseConstant (chat screen argument keys and chat types; the token the app stores).
package com.hyphenate.easeui;

public class EaseConstant {
    /** EaseChatFragment argument: the other user's IM id (one-to-one) or the group id. */
    public static final String EXTRA_USER_ID = "userId";
    /** EaseChatFragment argument: one of the CHATTYPE_ values; one-to-one when absent. */
    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static String token;
}
