/*
 * downloadFile checks the URL, resolves it against the base-URL setting, and streams the answer
 * into a file under folder() named by fileName(), reporting through the listener. Early refusals
 * are reported synchronously on the caller's thread; everything after onStart comes from OkHttp's
 * thread.
 */
package com.ixvera.startmall.playling.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ixvera.startmall.api.NetUrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a video from its URL into the app's movie folder. The listener is called on OkHttp's
 * worker thread: onStart, then onProgress with the percentage whenever it grows, then onFinish
 * with the saved file's path, or onFailure with the reason.
 */
public class DownloadUtils {

    /**
     * BaseOkHttpClient reads the same system property, so both send BASEURL requests to the same
     * place.
     */
    private static final String BASE_URL_PROPERTY = "startmall.base_url";
    /**
     * One client with OkHttp's default settings, shared by every instance; no token header is
     * added here.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;

    public interface DownloadListener {
        void onStart();

        void onProgress(int currentLength);

        void onFinish(String localPath);

        void onFailure(String errorInfo);
    }

    public DownloadUtils(Context context) {
        // Only the application context is kept, so an instance does not keep an activity
        // reachable.
        this.context = context.getApplicationContext();
    }

    public void downloadFile(String url, DownloadListener listener) {
        // An empty or null URL fails at once on the caller's thread, and onStart is never called.
        if (TextUtils.isEmpty(url)) {
            listener.onFailure("下载地址为空");
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(resolveUrl(url)).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure("下载地址错误");
            return;
        }
        listener.onStart();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, such as 404, fails with its code, and no file is created.
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailure("下载失败：" + response.code());
                        return;
                    }
                    // An existing file with the same name is overwritten.
                    File file = new File(folder(), fileName(url));
                    // contentLength is -1 when the length is unknown, so no progress is reported
                    // until the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    int percent = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // The multiplication is done in long arithmetic before the
                                // division, so it does not overflow. With total 1,000,000, done
                                // 8192 gives 0 and done 16384 gives 1, so onProgress(1) fires on
                                // the second buffer.
                                int now = (int) (done * 100 / total);
                                // 99 is the highest value sent from the loop, so 100 is reported
                                // exactly once, after the streams are closed.
                                if (now > percent && now < 100) {
                                    percent = now;
                                    listener.onProgress(percent);
                                }
                            }
                        }
                    }
                    listener.onProgress(100);
                    listener.onFinish(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onFailure(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private File folder() {
        // getExternalFilesDir can return null when external storage is unavailable; the internal
        // files folder is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The last part of the URL's path, or a name made from the time when it has none.
     */
    private static String fileName(String url) {
        // Uri decodes the segment, so a path ending in a%2Fb.mp4 yields a/b.mp4, and File.getName
        // then keeps only b.mp4; the query string is never part of the name.
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) {
            name = new File(name).getName();
        }
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            // For example, video_ followed by the current milliseconds and .mp4.
            name = "video_" + System.currentTimeMillis() + ".mp4";
        }
        return name;
    }

    /**
     * A URL under NetUrlUtils.BASEURL goes to the address of the "startmall.base_url" setting, as
     * the app's http layer does.
     */
    private static String resolveUrl(String url) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // url is known to be non-null here, because downloadFile rejected empty input first.
        if (baseUrl != null && !baseUrl.isEmpty() && url.startsWith(NetUrlUtils.BASEURL)) {
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            return baseUrl + url.substring(NetUrlUtils.BASEURL.length());
        }
        return url;
    }
}
