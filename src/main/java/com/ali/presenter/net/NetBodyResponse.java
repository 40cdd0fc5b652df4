/*
 * Converts a Retrofit response body into T by reading it as text and deserializing it with the
 * supplied Gson TypeAdapter. The text is first checked as a JSON object with an integer code
 * field. Bodies that fail that check are still deserialized with the same adapter, so T also
 * receives error payloads.
 */
package com.ali.presenter.net;

import com.ali.model.entity.ResponseNetErrorMode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 自定义响应responseBody，这里进行二次解析
 * <p>
 */
public class NetBodyResponse<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public NetBodyResponse(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // ResponseBody.string() consumes the body, so the text is kept in response and reused by
        // every later parse.
        String response = value.string();
        // The JSON "code" field is checked through verifyResponse; a code of 200 returns the
        // parsed body directly.
        if (verifyResponse(response)) {
            return adapter.fromJson(response);
        }
        ResponseNetErrorMode errorMode = gson.fromJson(response, ResponseNetErrorMode.class);
        if (verifyResponse(response)) {
            JsonReader jsonReader = gson.newJsonReader(new StringReader(response));
            return adapter.read(jsonReader);
        } else {
            //解决两种返回方式
            try {
                JSONObject jsonobject = new JSONObject(response);
                if (jsonobject.isNull("data")) {
                    GsonBuilder gsonb = new GsonBuilder();
                    gsonb.registerTypeAdapter(String.class, new NetBodyString());
                    gsonb.create();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Non-200 bodies such as {"code":500,"msg":"x"} go through the same adapter as
            // successful ones, so T must tolerate the error layout.
            return adapter.fromJson(response);
        }
    }

    /**
     * 判断json中的code字段是否为200
     */
    private boolean verifyResponse(String response) {
        boolean correct = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws when code is missing or not numeric, and new JSONObject throws for
            // text that is not an object, such as a JSON array; in both cases correct stays false.
            int code = jsonObject.getInt("code");
            if (code == 200) {
                correct = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return correct;
    }
}
