// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMMessageBody (the content of a message).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
