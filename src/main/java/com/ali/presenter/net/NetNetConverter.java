/*
 * Retrofit converter factory: for every response type Retrofit asks about, it fetches Gson's
 * adapter for that type and hands it, with the Gson, to a NetBodyResponse.
 */
package com.ali.presenter.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory of JustNetClient: answers are read by NetBodyResponse with Gson.
 */
public class NetNetConverter extends Converter.Factory {

    private final Gson gson;

    private NetNetConverter(Gson gson) {
        this.gson = gson;
    }

    /**
     * The Gson is built plain, with no registered adapters.
     */
    public static NetNetConverter create() {
        return new NetNetConverter(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a List of beans gets an adapter that builds
        // those beans.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new NetBodyResponse<>(gson, adapter);
    }
}
