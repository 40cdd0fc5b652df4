/*
 * Publishing flow for MVP screens: extracting an image from a video file, fetching an upload
 * signature, uploading videos and images, adding a VR entry, posting a dynamic and checking a
 * video. Each result has its own view callback with an empty default, so a view overrides only the
 * ones its screen uses.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.VideoIssueBean;
import com.ixvera.startmall.mvp.contract.MVPContract;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public interface IssueContract {
    interface View extends MVPContract.View {
        default void getVideoImageSuccess(String data, String msg) {}

        default void videoSignature(String data, String msg) {}

        default void uploadingSuccess(String data, String msg) {}

        default void addVRSuccess(String data, String msg) {}

        default void issueSuccess(String data, String msg) {}

        default void isVideoSuccess(VideoIssueBean data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void getVideoImage(File file);

        void getVideoSignature();

        void uploadingVideo(String Url,String title,String videoTitle,String coverUrl);

        void uploadingImage(ArrayList<Photo> imagePath);

        void addVR(String eventId,String images,String eventName,String reason);

        void issueDynamic(String content,String images,String topicId);

        void isVideoSuccess(String videoId);
    }
}
