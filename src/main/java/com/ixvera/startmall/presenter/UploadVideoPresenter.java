/*
 * Serves the video upload screen of UploadVideoContract. getSignature fetches a signature string,
 * isVideoSuccess tells the server that an upload finished, and inquireClassify loads the category
 * list. Each request is built with BaseOkHttpClient and enqueued with the inherited context, and
 * results reach the view only from onSuccess. getSignature and uploadSuccess ignore errors
 * entirely, while isVideoSuccess and inquireClassify show toasts on error or failure.
 */
package com.ixvera.startmall.presenter;

import android.app.Activity;
import android.util.Log;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.bean.ClassifyBean;
import com.ixvera.startmall.contract.UploadVideoContract;
import com.ixvera.startmall.http.BaseCallBack;
import com.ixvera.startmall.http.BaseOkHttpClient;
import com.ixvera.startmall.mvp.presenter.MVPPresenter;
import com.ixvera.startmall.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;

public class UploadVideoPresenter extends MVPPresenter<UploadVideoContract.View> implements UploadVideoContract.Presenter {

    public UploadVideoPresenter(Activity context) {
        super(context);
    }

    /**
     * Asks for a signature with type sent as classId and a fixed storageRegion value. The raw
     * response is logged and given to the view unparsed.
     */
    @Override
    public void getSignature(int type) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETFORUMSIGNA)
                .addParam("classId", type)
                .addParam("storageRegion", "ap-chongqing")
                .get()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        Log.i("chuyibo", "sss : " + s);
                        view.getSignatureSuccess(s);
                    }

                    // Errors and transport failures are ignored, so after a failed request the
                    // view receives no callback at all.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Posts a request with no parameters to UPLOAD_VIDEO_SUCCESS and discards every outcome,
     * including success.
     */
    private void uploadSuccess() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_VIDEO_SUCCESS)
                .post()
                .build()
                .enqueueNoDialog(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Reports a finished upload, with path sent as id. msgId must not be null, since isEmpty is
     * called on it. An empty msgId leaves eventId out of the JSON body.
     */
    @Override
    public void isVideoSuccess(String path, String msgId) {
        //上传视频成功

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.VIDEO_SUCCEED)
                .addParam("id", path);
        if (!msgId.isEmpty()) {
            builder.addParam("eventId", msgId);
        }
        builder.post().json().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                view.isVideoSuccess(s, msg);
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
     * Loads categories with lookType sent as pageIndex. The payload is logged, parsed into one
     * ClassifyBean and passed to the view with the message.
     */
    @Override
    public void inquireClassify(int lookType) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INQUIRE_VIDEO_CLASSIFY)
                .addParam("pageIndex", lookType)
                .get().build().enqueueNoDialog(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                Log.e("lxl", s);
                ClassifyBean classifyBean = JSONUtils.jsonString2Bean(s, ClassifyBean.class);
                view.inquireClassify(classifyBean, msg);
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
