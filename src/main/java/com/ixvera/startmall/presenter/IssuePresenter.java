/*
 * Uploads pictures and publishes posts for the view. Photos or a video cover go to the
 * picture-upload endpoint, while a text post with pictures or a video post goes to the issue
 * endpoint. Separate calls fetch a video signature, check a video post by id and add a VR entry.
 * Each method builds one BaseOkHttpClient request and queues it with enqueueNoDialog. Success is
 * reported through a view method, and errors and connection failures become toasts. The
 * photo-upload and cover-upload callbacks both write the shared imgs field and both report through
 * uploadingSuccess, so the callback alone does not tell the view which upload finished.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.VideoIssueBean;
import com.ixvera.startmall.contract.IssueContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IssuePresenter extends MVPPresenter<IssueContract.View> implements IssueContract.Presenter {
    /**
     * Holds the result of the last upload callback.
     */
    private String imgs = "";

    public IssuePresenter(Activity context) {
        super(context);
    }

    @Override
    public void uploadingImage(ArrayList<Photo> paths) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOUDPIC);
        // paths must hold at least one photo. These logs read element 0 before the loop, so an
        // empty list throws before any request is sent.
        Log.e("测试的数据:", paths.get(0).path);
        Log.e("测试的数据:", new File(paths.get(0).path).getName());
        builder.addParam("folderName", "imgFile");
        for (int i = 0; i < paths.size(); i++) {
            // All photos are added under the same field name "file", each using its own file name
            // as the upload name. They are told apart only by order and name.
            builder.addFile("file", "" + new File(paths.get(i).path).getName(), new File(paths.get(i).path));
        }
        builder.post().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The reply is parsed as a JSON array of strings. A null or empty list shows a
                // toast instead of calling the view.
                List<String> list = JSONUtils.jsonString2Beans(data, String.class);
                if (list != null && list.size() > 0) {
                    imgs = "";
                    // join the uploaded image URLs with commas
                    for (int i = 0; i < list.size(); i++) {
                        // Worked example: a reply of ["a.jpg","b.jpg","c.jpg"] builds "a.jpg,"
                        // then "a.jpg,b.jpg," then "a.jpg,b.jpg,c.jpg". The last item skips the
                        // separator, so there is no trailing comma. A single-item reply gives just
                        // that item.
                        if (i != list.size() - 1) {
                            imgs += list.get(i);
                            imgs += ",";
                        } else {
                            imgs += list.get(i);
                        }
                    }
                    view.uploadingSuccess(imgs, msg);
                } else {
                    ToastUtil.show("请上传图片");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // ""+msg makes a null message show as the text "null" instead of passing null to
                // the toast.
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void issueDynamic(String forumId, String forumContent, String pic) {
        // forumId, forumContent and pic go in one JSON POST. On success the server message is
        // toasted and the raw data string is passed to issueSuccess unparsed.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ISSUE_EVENT)
                .addParam("forumId", forumId)
                .addParam("forumContent", forumContent)
                .addParam("pic", pic)
                .post()
                .json()
                .build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(msg);
                view.issueSuccess(data, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void getVideoSignature() {
        // A GET with a fixed storage-region parameter. The raw data is passed to videoSignature
        // without parsing, after the message is toasted.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_SIGNATURE)
                .addParam("storageRegion", "ap-chongqing")
                .get()
                .build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(msg);
                view.videoSignature(data, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void uploadingVideo(String forumContent, String fileId, String mediaUrl, String coverUrl) {
        // Posts to the same issue endpoint as issueDynamic, but with fileId, mediaUrl and coverUrl
        // in place of forumId and pic. Success is reported through getVideoImageSuccess, not
        // issueSuccess.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ISSUE_EVENT)
                .addParam("forumContent", forumContent)
                .addParam("fileId", fileId)
                .addParam("mediaUrl", mediaUrl)
                .addParam("coverUrl", coverUrl)
                .post()
                .json()
                .build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                view.getVideoImageSuccess(data, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void getVideoImage(File path) {
        // Uploads one cover file to the picture endpoint with the same folder field as
        // uploadingImage. new File(path.getPath()) builds an equivalent File from the given path.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDPIC);
        builder.addParam("folderName", "imgFile");
        builder.addFile("file", "" + path.getName(), new File(path.getPath()));
        builder.post().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<String> list = JSONUtils.jsonString2Beans(data, String.class);
                if (list != null && list.size() > 0) {
                    // Only the first string of the reply is kept; it overwrites imgs and is
                    // reported through uploadingSuccess, the same callback used for photo uploads.
                    imgs = list.get(0);
                    view.uploadingSuccess(imgs, msg);
                } else {
                    ToastUtil.show("请重新选择视频");
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void isVideoSuccess(String id) {
        // The id is sent in a JSON POST, and the reply is parsed into a VideoIssueBean for the
        // view.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ISSUE_SUCCEED)
                .addParam("id", id)
                .post()
                .json()
                .build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                VideoIssueBean videoIssueBean = JSONUtils.jsonString2Bean(data, VideoIssueBean.class);
                view.isVideoSuccess(videoIssueBean, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }

    @Override
    public void addVR(String title, String vrUrl, String coverPic, String eventId) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.ADD_VR).addParam("title", title).addParam("vrUrl", vrUrl).addParam("coverPic", coverPic);
        // eventId must be non-null because isEmpty is called on it. An empty string leaves the
        // request with only title, vrUrl and coverPic, and any other value is added as eventId.
        if (!eventId.isEmpty()) {
            builder.addParam("eventId", eventId);
        }
        builder.post()
                .json()
                .build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.show(msg);
                // Success reuses issueSuccess, so the view gets the same callback for a VR entry
                // as for a text-and-picture post.
                view.issueSuccess(data, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show("" + msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.show("连接服务器失败");
            }
        });
    }
}
