// Stand-in for the UGCKit video upload module (not served here): puts the video and its cover on the stand-in backend (POST <startmall.base_url>/upload/vod, multipart parts "file" and "cover") and reports its id and URL.
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TXUGCPublish {
    private static final String BASE_URL_PROPERTY = "startmall.base_url";
    private static final String UPLOAD_PATH = "/upload/vod";
    private static final int RET_OK = 0;
    private static final int RET_FAILED = -1;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload and returns 0; returns -1 without starting when the video file is missing. The listener hears
     * the outcome on the main thread: retCode 0 with videoId and videoURL from the backend, or another retCode with
     * the reason in descMsg.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        final File video = param.videoPath == null ? null : new File(param.videoPath);
        if (video == null || !video.isFile()) {
            return RET_FAILED;
        }
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            complete(failure(RET_FAILED, "no upload server set (" + BASE_URL_PROPERTY + ")"), 0);
            return RET_OK;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", video.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), video));
        File cover = param.coverPath == null ? null : new File(param.coverPath);
        if (cover != null && cover.isFile()) {
            body.addFormDataPart("cover", cover.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), cover));
        }
        if (param.signature != null) {
            body.addFormDataPart("signature", param.signature);
        }
        if (param.fileName != null) {
            body.addFormDataPart("fileName", param.fileName);
        }
        Request request = new Request.Builder().url(baseUrl + UPLOAD_PATH).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(failure(RET_FAILED, "upload failed: " + e.getMessage()), 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                complete(parse(response.code(), text), video.length());
            }
        });
        return RET_OK;
    }

    private static TXUGCPublishTypeDef.TXPublishResult parse(int httpCode, String text) {
        if (httpCode != 200) {
            return failure(RET_FAILED, "upload failed: HTTP " + httpCode);
        }
        try {
            JSONObject envelope = new JSONObject(text);
            int code = envelope.optInt("code", RET_FAILED);
            String msg = envelope.optString("msg", "");
            JSONObject data = envelope.optJSONObject("data");
            if (code != 200 || data == null) {
                return failure(code == 200 ? RET_FAILED : code, msg);
            }
            TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
            result.retCode = RET_OK;
            result.descMsg = msg;
            result.videoId = data.optString("videoId", null);
            result.videoURL = data.optString("videoURL", null);
            return result;
        } catch (JSONException e) {
            return failure(RET_FAILED, "upload failed: unreadable answer");
        }
    }

    private static TXUGCPublishTypeDef.TXPublishResult failure(int retCode, String descMsg) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = retCode;
        result.descMsg = descMsg;
        return result;
    }

    private void complete(final TXUGCPublishTypeDef.TXPublishResult result, final long uploadedBytes) {
        final TXUGCPublishTypeDef.ITXVideoPublishListener target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.retCode == RET_OK) {
                    target.onPublishProgress(uploadedBytes, uploadedBytes);
                }
                target.onPublishComplete(result);
            }
        });
    }
}
