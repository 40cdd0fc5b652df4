// Stand-in for the UGCKit video upload module (not served here): the upload's parameters, result and listener.
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String fileName;
        public String coverPath;
    }

    public static class TXPublishResult {
        /** 0 when the upload succeeded. */
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
