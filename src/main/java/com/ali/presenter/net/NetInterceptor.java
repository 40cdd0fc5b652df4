/*
 * OkHttp interceptor that forwards each request unchanged, then logs its method, URL and response
 * status at error level through LaLog.
 */
package com.ali.presenter.net;

import com.ali.take.LaLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * JustNetClient's default interceptor: passes each request on and logs it with its answer's status.
 */
public class NetInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logging runs after proceed, so a call that throws IOException is not logged.
        Response response = chain.proceed(request);
        LaLog.e("NetInterceptor " + request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
