/*
 * A Builder collects the URL, params, files and the get, post and json flags; build() wraps that
 * same Builder without copying it. Each enqueue reads the stored token and the base-URL setting
 * anew and turns the Builder's current state into a fresh OkHttp Request. Every instance shares
 * one lazily created OkHttpClient and one main-thread Handler. The answer is read in full on
 * OkHttp's thread and checked to be an envelope. It is then posted to the main thread, where the
 * dialog is closed and deliver routes it by code to exactly one callback.
 */
package com.ixvera.startmall.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hwangjr.rxbus.RxBus;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.common.CommonConfig;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's request builder: newBuilder().url(…).addParam(…)[.addFile(…)].get()|post()[.json()].build(), then
 * enqueue (with the loading dialog) or enqueueNoDialog.
 * <p>
 * get() sends the params as the query string; post() as a form body, json() turns that into a JSON object body, and
 * added files make it multipart/form-data. The stored token travels in the "ticket" header. A URL under
 * NetUrlUtils.BASEURL goes to the address in the system property "startmall.base_url" when that is set.
 * <p>
 * The answer is the envelope {"code", "msg", "data"}: code "200" calls onSuccess with data as JSON text; any other
 * code calls onError, and -201..-203 (token expired or invalid) first post RxBus "tag_start_login". A failed request
 * or an answer that is not an envelope calls onFailure. Callbacks run on the main thread.
 */
public class BaseOkHttpClient {

    /**
     * Read on each request through System.getProperty, so setting it affects every request built
     * afterwards.
     */
    private static final String BASE_URL_PROPERTY = "startmall.base_url";
    private static final String TOKEN_HEADER = "ticket";
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Both are created on first use under the class lock and then shared by every request.
     */
    private static OkHttpClient okHttpClient;
    private static Handler mainHandler;

    /**
     * Held by reference, so changing the Builder after build() changes what later enqueue calls
     * send.
     */
    private final Builder builder;

    private BaseOkHttpClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Sends the request with the loading dialog shown on context until the answer arrives.
     */
    public void enqueue(Context context, BaseCallBack<String> callBack) {
        // Built before the dialog opens, so a URL that OkHttp rejects throws from here without
        // leaving a dialog on screen.
        Request request = buildRequest();
        // Callers on other threads (the live socket) get no loading dialog: a dialog needs the main thread.
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (onMain) {
            StyledDialogUtils.getInstance().loading(context);
        }
        // onMain doubles as the dismiss flag, so the dialog is closed only when it was opened.
        send(request, callBack, onMain);
    }

    /**
     * Sends the request without a dialog.
     */
    public void enqueueNoDialog(Context context, BaseCallBack<String> callBack) {
        send(buildRequest(), callBack, false);
    }

    /**
     * Both outcomes end in runOnMain, so callbacks always run on the main thread after the work
     * already queued there, even when enqueue was called from it. The dialog is dismissed before
     * the callback, so the callback may open its own.
     */
    private void send(Request request, final BaseCallBack<String> callBack, final boolean withDialog) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (withDialog) {
                            StyledDialogUtils.getInstance().dismissLoading();
                        }
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                String body;
                try {
                    // The body is read whole into a string; finally closes the response on every
                    // path, including the early return after a read error.
                    ResponseBody responseBody = response.body();
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    // This is the inner onFailure above, so a read error reaches the caller on the
                    // main thread with the dialog dismissed.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                // The HTTP status is not checked: an error status whose body is an envelope is
                // still delivered by its code, and the status appears only in the failure message.
                final JsonObject envelope = parseEnvelope(body);
                if (envelope == null) {
                    onFailure(call, new IOException("Not an answer envelope (HTTP " + response.code() + "): " + body));
                    return;
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (withDialog) {
                            StyledDialogUtils.getInstance().dismissLoading();
                        }
                        deliver(envelope, callBack);
                    }
                });
            }
        });
    }

    private Request buildRequest() {
        Request.Builder requestBuilder = new Request.Builder();
        // The token is read for every request; with no preference provider or no token, the header
        // is left off.
        String token = MyApplication.mPreferenceProvider == null ? null : MyApplication.mPreferenceProvider.getToken();
        if (token != null) {
            requestBuilder.header(TOKEN_HEADER, token);
        }
        String url = resolveUrl(builder.url);
        if (builder.post) {
            requestBuilder.url(url).post(buildBody());
        } else {
            // Null values are skipped and the others pass through String.valueOf, so
            // addParam("page", 2) adds page=2; HttpUrl encodes the text.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                if (param.getValue() != null) {
                    urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            requestBuilder.url(urlBuilder.build()).get();
        }
        return requestBuilder.build();
    }

    private RequestBody buildBody() {
        // Files take precedence: with any file the body is multipart even when json() was called,
        // and the params become text parts ahead of the file parts.
        if (!builder.files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : builder.params.entrySet()) {
                if (param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            for (FilePart part : builder.files) {
                // The type is guessed from the name's extension, so "a.png" gives image/png; an
                // unknown extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(part.fileName);
                MediaType mediaType = type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
                // OkHttp reads the file when the body is written, so the file must still exist
                // when the request is sent.
                multipart.addFormDataPart(part.key, part.fileName, RequestBody.create(mediaType, part.file));
            }
            return multipart.build();
        }
        if (builder.json) {
            // Gson writes each value by its runtime type, so params page 1 and name "a" become
            // {"page":1,"name":"a"}, with the number unquoted, unlike the form and query paths.
            return RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(builder.params));
        }
        // Default post body: URL-encoded form fields, with null values left out and the rest as
        // String.valueOf text.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return form.build();
    }

    /**
     * Puts the address from the "startmall.base_url" setting in place of NetUrlUtils.BASEURL.
     */
    static String resolveUrl(String url) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        // url comes back unchanged when it is null, when the setting is missing or empty, or when
        // url does not start with BASEURL.
        if (url != null && baseUrl != null && !baseUrl.isEmpty() && url.startsWith(NetUrlUtils.BASEURL)) {
            // One trailing slash on the setting is dropped, then whatever follows BASEURL in url
            // is appended unchanged.
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            return baseUrl + url.substring(NetUrlUtils.BASEURL.length());
        }
        return url;
    }

    /**
     * The answer as a JSON object with a "code", or null when it is not one.
     */
    private static JsonObject parseEnvelope(String body) {
        try {
            // Malformed text makes the parser throw, which is caught below; an empty body, as
            // built when there is none, is not an object and also yields null.
            JsonElement element = JsonParser.parseString(body);
            // code must be a primitive, so {"code":{}} is refused while both "200" and 200 pass.
            if (element.isJsonObject() && element.getAsJsonObject().has("code")
                    && element.getAsJsonObject().get("code").isJsonPrimitive()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        return null;
    }

    private static void deliver(JsonObject envelope, BaseCallBack<String> callBack) {
        // getAsString turns a number into its text, so code 200 and "200" both equal NET_SUCCESS.
        String code = envelope.get("code").getAsString();
        JsonElement msgElement = envelope.get("msg");
        // A missing or null msg becomes "", a primitive gives its text, and an object or array
        // gives its JSON text.
        String msg = msgElement == null || msgElement.isJsonNull() ? ""
                : msgElement.isJsonPrimitive() ? msgElement.getAsString() : msgElement.toString();
        if (CommonConfig.NET_SUCCESS.equals(code)) {
            JsonElement data = envelope.get("data");
            String response;
            // data {"id":1} gives the text {"id":1}, "abc" gives abc without quotes, 5 gives 5,
            // and absent or null data gives "".
            if (data == null || data.isJsonNull()) {
                response = "";
            } else if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                response = data.getAsString();
            } else {
                response = data.toString();
            }
            callBack.onSuccess(response, msg);
        } else {
            int errorCode;
            try {
                // Code "-202" parses to -202; text such as "fail" or "true" is not an int and
                // becomes -1.
                errorCode = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                errorCode = -1;
            }
            // -201, -202 and -203: the token expired or is invalid, so the app is asked to sign in again.
            if (errorCode <= -201 && errorCode >= -203) {
                // Posted before onError, so sign-in listeners are told first; the payload is the
                // shared no-data event.
                RxBus.get().post("tag_start_login", CommonConfig.NULL_EVENT);
            }
            callBack.onError(errorCode, msg);
        }
    }

    private static synchronized OkHttpClient getClient() {
        if (okHttpClient == null) {
            // Connect, read and write each time out after 30 seconds; a request that stalls longer
            // ends in onFailure.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Synchronized so that two OkHttp threads cannot each create a Handler for the main Looper.
     */
    private static synchronized void runOnMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    private static class FilePart {
        final String key;
        final String fileName;
        final File file;

        FilePart(String key, String fileName, File file) {
            this.key = key;
            this.fileName = fileName;
            this.file = file;
        }
    }

    public static class Builder {
        private String url;
        /**
         * Insertion order is kept; adding a key again replaces its value but keeps its first
         * position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final List<FilePart> files = new ArrayList<>();
        /**
         * Both are false by default, so a request is a GET unless post() is called; json() matters
         * only for a post without files.
         */
        private boolean post;
        private boolean json;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * A null value is left out of the request.
         */
        public Builder addParam(String key, Object value) {
            // A value may be any object; it is sent as String.valueOf text except in a JSON body.
            params.put(key, value);
            return this;
        }

        /**
         * Adds a file part under key; the request goes as multipart/form-data.
         */
        public Builder addFile(String key, String fileName, File file) {
            files.add(new FilePart(key, fileName, file));
            return this;
        }

        /**
         * A GET ignores files and json, and the params go only to the query string.
         */
        public Builder get() {
            this.post = false;
            return this;
        }

        public Builder post() {
            this.post = true;
            return this;
        }

        /**
         * Sends the params of a post as a JSON object.
         */
        public Builder json() {
            this.json = true;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
