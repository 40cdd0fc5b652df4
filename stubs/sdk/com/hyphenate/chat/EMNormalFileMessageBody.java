// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMNormalFileMessageBody (any file in a local file).
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(File file) {
        super(file);
    }

    @Override
    public String toString() {
        return "normal file:" + getFileName();
    }
}
