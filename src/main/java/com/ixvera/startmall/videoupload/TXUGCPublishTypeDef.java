// Stand-in for the Tencent VOD short-video upload module (TXUGCPublish, not served here): the upload's parameters, result and listener.
package com.ixvera.startmall.videoupload;

public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        /** The upload signature the app's backend gave (VIDEO_SIGNATURE). */
        public String signature;
        /**
         * Required: publishVideo returns -1 without uploading when this is null or not an existing
         * file.
         */
        public String videoPath;
        /**
         * Optional; sent as the "cover" part only when it names an existing file.
         */
        public String coverPath;
        public String fileName;
    }

    public static class TXPublishResult {
        /** 0 when the upload succeeded. */
        public int retCode;
        /**
         * The backend's msg, or the network or HTTP failure reason.
         */
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        /**
         * Called once, on success only, with both counts equal to the video file's size.
         */
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
