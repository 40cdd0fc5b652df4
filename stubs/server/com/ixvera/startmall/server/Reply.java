// Stand-in for the app's backend (api/NetUrlUtils): the answer envelope {"code":200,"msg":"…","data":…}.
package com.ixvera.startmall.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One answer: code 200 is success; any other code is an error with msg; -201 is an unknown or expired token. */
public class Reply {
    public static final int OK = 200;
    public static final int FAIL = 500;
    public static final int TOKEN_INVALID = -201;

    public final int code;
    public final String msg;
    /** The "data" value; null leaves "data" out. */
    public final JsonElement data;

    private Reply(int code, String msg, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(OK, "操作成功", Json.of(data));
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(OK, msg, Json.of(data));
    }

    public static Reply fail(String msg) {
        return new Reply(FAIL, msg, null);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    public static Reply needLogin() {
        return new Reply(TOKEN_INVALID, "登录已失效，请重新登录", null);
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null && !data.isJsonNull()) {
            o.add("data", data);
        }
        return o;
    }
}
