// Stand-in for the Tencent VOD short-video upload module (TXUGCPublish, not served here): puts the video and its cover on the app's backend (POST <base URL>/upload/vod, multipart parts "file" and "cover") and reports the video's id and URL.
package com.ixvera.startmall.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.startmall.api.NetUrlUtils;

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

/**
 * new TXUGCPublish(context, customKey), setListener(l), publishVideo(param): the upload runs in the
 * background and the listener hears its progress and result on the main thread.
 */
public class TXUGCPublish {
    /**
     * Read by baseUrl before NetUrlUtils.BASEURL; an empty value counts as unset.
     */
    private static final String BASE_URL_PROPERTY = "startmall.base_url";
    private static final String UPLOAD_PATH = "/upload/vod";
    private static final int RET_OK = 0;
    private static final int RET_FAILED = -1;
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    private static OkHttpClient client;

    /**
     * Listener calls are posted here, so they always run on the main thread, whatever thread
     * OkHttp answers on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload and returns 0; returns -1 without starting when the video file is missing.
     * The listener then hears retCode 0 with videoId and videoURL, or another retCode with the
     * reason in descMsg.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // A null path, a missing file or a directory fails before any request is built, and the
        // listener hears nothing.
        final File video = param.videoPath == null ? null : new File(param.videoPath);
        if (video == null || !video.isFile()) {
            return RET_FAILED;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", video.getName(), RequestBody.create(MEDIA_TYPE_STREAM, video));
        // The cover is optional: a null or non-file path just leaves the "cover" part out of the
        // form.
        File cover = param.coverPath == null ? null : new File(param.coverPath);
        if (cover != null && cover.isFile()) {
            body.addFormDataPart("cover", cover.getName(), RequestBody.create(MEDIA_TYPE_STREAM, cover));
        }
        if (param.signature != null) {
            body.addFormDataPart("signature", param.signature);
        }
        Request request = new Request.Builder().url(baseUrl() + UPLOAD_PATH).post(body.build()).build();
        // enqueue runs the request on OkHttp's threads, so publishVideo returns before the upload
        // ends.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors come here; the result carries retCode -1 and the exception
                // message, and no progress is reported.
                complete(failure(RET_FAILED, "upload failed: " + e.getMessage()), 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full and the response closed before parsing, so the
                // connection is freed whatever the answer holds.
                String text = response.body() == null ? "" : response.body().string();
                int httpCode = response.code();
                response.close();
                // The byte count passed on is the video file's size; the cover is not counted.
                complete(parse(httpCode, text), video.length());
            }
        });
        return RET_OK;
    }

    /**
     * The backend's address: the "startmall.base_url" setting when set, else NetUrlUtils.BASEURL.
     */
    private static String baseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = NetUrlUtils.BASEURL;
        }
        // One trailing slash is dropped so the join with "/upload/vod" has a single slash: a base
        // of "a/b/" gives "a/b/upload/vod".
        return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    /**
     * synchronized so that two first uploads racing on different threads still share one client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Any HTTP status but 200 fails with -1; then the JSON envelope must hold code 200 and a data
     * object. For {"code":500,"msg":"busy"} the result is retCode 500 with descMsg "busy", code
     * 200 without data gives -1, and a missing code counts as -1.
     */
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
            // Keys missing from data leave videoId or videoURL null on an otherwise successful
            // result.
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
        // The listener is read once, so a later setListener does not change who hears this result;
        // with no listener the result is dropped.
        final TXUGCPublishTypeDef.ITXVideoPublishListener target = listener;
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only a success reports progress, as one call with both counts equal to the
                // video's size, just before onPublishComplete.
                if (result.retCode == RET_OK) {
                    target.onPublishProgress(uploadedBytes, uploadedBytes);
                }
                target.onPublishComplete(result);
            }
        });
    }
}
