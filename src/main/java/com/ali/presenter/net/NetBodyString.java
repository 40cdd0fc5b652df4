/*
 * Gson String adapter that turns JSON null into "" when reading and writes a null String as "".
 */
package com.ali.presenter.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for String fields that reads a JSON null as "".
 */
public class NetBodyString extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value == null ? "" : value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        // peek must come first, because nextString throws on a null token; nextNull consumes that
        // token so the reader moves on.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        return in.nextString();
    }
}
