// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMTextMessageBody (text content; toString is txt:"<text>" as the SDK's).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
