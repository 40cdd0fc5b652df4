// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMFileMessageBody (content kept in a local file on the device).
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private String localUrl;
    private String fileName;

    EMFileMessageBody(File file) {
        this.localUrl = file.getAbsolutePath();
        this.fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
