/*
 * Video upload under MVP: fetching a signature, checking an uploaded video and loading categories.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.mvp.contract.MVPContract;

public interface UploadVideoContract {
    interface View extends MVPContract.View {
        default void isVideoSuccess(String data, String msg) {}

        /**
         * Abstract, unlike its siblings, so every view implementing this must handle the
         * signature.
         */
        void getSignatureSuccess(String data);

        default void inquireClassify(ClassifyBean data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        void isVideoSuccess(String videoId, String videoUrl);

        void getSignature(int type);

        void inquireClassify(int classifyId);
    }
}
