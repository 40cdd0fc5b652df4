/*
 * Sends report-related requests for the view of ReportContract and passes the parsed results back
 * to it. Each public method builds one request with BaseOkHttpClient, enqueues it with the context
 * held by MVPPresenter, and answers through an anonymous BaseCallBack. Its onSuccess passes data
 * to view, while onError and onFailure only show a toast, so the view is never told about a failed
 * call. uploadingImage hands the view a comma-joined string built from the server's list.
 * reportRecord and reportEventRecord each take a picture string argument and send it unchanged.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.EventReportBean;
import com.ixvera.startmall.bean.ReportBean;
import com.ixvera.startmall.contract.ReportContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ReportPresenter extends MVPPresenter<ReportContract.View> implements ReportContract.Presenter {

    public ReportPresenter(Activity context) {
        super(context);
    }

    /**
     * Chooses the endpoint by type. A type of 1 loads report types into a ReportBean, and 2 loads
     * event report types into an EventReportBean. Any other value sends nothing, and the view gets
     * no callback.
     */
    @Override
    public void reportType(int type) {
        if (type == 1) {
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.REPORT_TYPE)
                    .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String s, String msg) {
                    // The whole success payload is parsed as one ReportBean and delivered together
                    // with the server message.
                    ReportBean reportBean = JSONUtils.jsonString2Bean(s, ReportBean.class);
                    view.reportType(reportBean, msg);
                }

                @Override
                public void onError(int code, String msg) {
                    // The error code is not used. Concatenating with an empty string turns a null
                    // msg into the text null instead of passing null to the toast.
                    ToastUtil.show(msg + "");
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // The IOException is dropped. The user sees a fixed connection-failure
                    // message, and the view is not called.
                    ToastUtil.show("连接服务器失败");
                }
            });
        } else if (type == 2) {
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.EVENT_REPORT)
                    .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String s, String msg) {
                    // Same flow as type 1, but the payload is parsed into an EventReportBean and
                    // delivered through eventReportType.
                    EventReportBean reportBean = JSONUtils.jsonString2Bean(s, EventReportBean.class);
                    view.eventReportType(reportBean, msg);
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(msg + "");
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtil.show("连接服务器失败");
                }
            });
        }

    }

    /**
     * Posts a video report as a JSON body. The firePic argument is sent as given under the key
     * reportPic.
     */
    @Override
    public void reportRecord(String videoId, String reportTypeId, String reportCause, String firePic) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REPORT_RECORD)
                .addParam("videoId", videoId)
                .addParam("reportTypeId", reportTypeId)
                .addParam("reportCause", reportCause)
                .addParam("reportPic", firePic)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                // On success the server message is shown as a toast before the raw response string
                // and the message go to the view.
                ToastUtil.show(msg);
                view.reportRecord(s, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * Posts a report about a forum item as JSON. The arguments are sent under repTypeId, fRepCause
     * and fRepUrl, and status is added as an int under fRepStatus.
     */
    @Override
    public void reportEventRecord(String forumId, String type, String content, String img, int status) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_EVENT_REPORT)
                .addParam("forumId", forumId)
                .addParam("repTypeId", type)
                .addParam("fRepCause", content)
                .addParam("fRepUrl", img)
                .addParam("fRepStatus", status)
                .post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                ToastUtil.show(msg);
                view.reportEventRecord(s, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    /**
     * Holds the most recent joined upload result. It is reset to empty before each join, so
     * entries from an earlier upload do not carry over.
     */
    private String imgs = "";

    /**
     * Uploads all picked photos in one POST, with a folderName field and one file part per photo.
     * resultPhotos must hold at least one photo, because the first one's path is read for logging
     * before the request is built.
     */
    @Override
    public void uploadingImage(List<Photo> resultPhotos) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDPIC);
        Log.e("测试的数据:", resultPhotos.get(0).path);
        Log.e("测试的数据:", new File(resultPhotos.get(0).path).getName());
        builder.addParam("folderName", "imgFile");
        // Every part uses the field name file and carries the name of the file at its path, so
        // parts differ only by order and file name.
        for (int i = 0; i < resultPhotos.size(); i++) {
            builder.addFile("file", "" + new File(resultPhotos.get(i).path).getName(), new File(resultPhotos.get(i).path));
        }
        builder.post().build().enqueueNoDialog(context, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String response, String msg) {
                // The response is read as a list of strings. For ["a.jpg","b.jpg"] the loop below
                // builds a.jpg,b.jpg, with a comma after every entry except the last.
                List<String> stringList = JSONUtils.jsonString2Beans(response, String.class);
                if (stringList != null && stringList.size() > 0) {
                    imgs = "";
                    for (int i = 0; i < stringList.size(); i++) {
                        if (i != stringList.size() - 1) {
                            imgs += stringList.get(i);
                            imgs += ",";
                        } else {
                            imgs += stringList.get(i);
                        }
                    }
                    view.uploadingSuccess(imgs, msg);
                } else {
                    // When parsing yields null or an empty list, the view is not called and only a
                    // prompt toast is shown.
                    ToastUtil.show("请上传图片");
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg + "");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }
}
