// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMImageMessageBody (a picture in a local file).
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private boolean sendOriginalImage;

    public EMImageMessageBody(File imageFile) {
        super(imageFile);
    }

    /**
     * Only stored here; the SDK sends the picture uncompressed when true.
     */
    public void setSendOriginalImage(boolean sendOriginalImage) {
        this.sendOriginalImage = sendOriginalImage;
    }

    public boolean isSendOriginalImage() {
        return sendOriginalImage;
    }

    @Override
    public String toString() {
        return "image:" + getFileName();
    }
}
