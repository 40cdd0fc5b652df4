/*
 * Three abstract hooks; BaseOkHttpClient calls exactly one of them per request.
 */
package com.ixvera.startmall.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Result of a BaseOkHttpClient request, delivered on the main thread. onSuccess gets the envelope's "data" as JSON
 * text (a JSON string unquoted, absent or null data as "") and its "msg"; onError gets any other code and its msg;
 * onFailure gets a request that got no readable answer.
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T response, String msg);

    /**
     * code is the envelope's code parsed as an int, or -1 when it is not a whole number, as
     * deliver in BaseOkHttpClient does.
     */
    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
