/*
 * Converts a response body by reading it as text, deleting fields whose value is an empty array,
 * then parsing the rest with the Gson adapter.
 */
package com.ixvera.startmall.observer.interceptor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    CustomGsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String s = value.string();
        s = s.replaceAll("\\{(\"([a-zA-Z0-9_]*)\":\\[\\],)+", "\\{");//把{'data':[].....的格式转成{......
        // Drops trailing empty-array fields, so {"b":1,"c":[]} becomes {"b":1}. The next line
        // drops middle ones, so {"b":1,"c":[],"d":2} becomes {"b":1,"d":2}.
        s = s.replaceAll("(,\"([a-zA-Z0-9_]*)\":\\[\\])+\\}", "}");
        s = s.replaceAll(",\"([a-zA-Z0-9_]*)\":\\[\\](?=,)", "");

        return adapter.fromJson(s);
    }
}
