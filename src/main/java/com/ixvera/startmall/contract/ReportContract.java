/*
 * Reporting under MVP: uploading evidence images, loading report types for users and events, and
 * submitting report records. Each result goes to a view callback that does nothing by default.
 */
package com.ixvera.startmall.contract;

import com.ixvera.startmall.bean.EventReportBean;
import com.ixvera.startmall.bean.ReportBean;
import com.ixvera.startmall.mvp.contract.MVPContract;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.List;

public interface ReportContract {
    interface View extends MVPContract.View {
        default void uploadingSuccess(String data, String msg) {}

        default void reportType(ReportBean data, String msg) {}

        default void reportRecord(String data, String msg) {}

        default void eventReportType(EventReportBean data, String msg) {}

        default void reportEventRecord(String data, String msg) {}
    }

    interface Presenter extends MVPContract.Presenter<View> {
        /**
         * Takes a List<Photo>, broader than the ArrayList<Photo> the other contracts require.
         */
        void uploadingImage(List<Photo> imagePath);

        void reportType(int typeId);

        void reportRecord(String userId, String reportType, String content, String imageName);

        /**
         * contentType is an int, while the other report fields are Strings.
         */
        void reportEventRecord(String liveId,String reportType,String content,String image,int contentType);
    }
}
