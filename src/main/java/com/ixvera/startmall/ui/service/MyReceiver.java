/*
 * Handles JPush broadcasts. The extras of every intent are logged through printBundle, and then
 * the action decides what else is done. A registration broadcast only logs its registration id, a
 * custom message only logs its text, and a received notification is ignored. An opened
 * notification is routed by the JSON in its EXTRA string: the Type field picks a screen, and the
 * Value field becomes that screen's id or URL. Both fields default to empty when they are absent
 * or JSON null. No state is kept between broadcasts.
 */
package com.ixvera.startmall.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.startmall.MainActivity;
import com.ixvera.startmall.MyApplication;
import com.ixvera.startmall.playling.VideoReceviceTiktokActivity;
import com.ixvera.startmall.ui.WebActivity;
import com.ixvera.startmall.ui.event.EventActivity;
import com.ixvera.startmall.ui.live.LookLiveActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private String TAG = "TAG";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before the action check, so every broadcast is logged with its full
        // extras, whatever its action.
        Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Actions are matched as literal JPush strings. An action that matches none of the four
        // branches gets nothing beyond the log line above.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
            //在这里根据 JPushInterface.EXTRA_EXTRA 的内容处理代码，比如打开新的Activity，打开一个网页等..
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // When StringUtils.isEmpty reports the extra as empty, routing is skipped, and the
            // opened notification leads to no screen.
            if (!StringUtils.isEmpty(extra)) {

                try {
                    JSONObject json = new JSONObject(extra);
                    // Both fields start empty, so a payload without Type matches none of the
                    // branches below. For example, {"Value":"12"} leaves type as "" and opens
                    // nothing.
                    String type = "";
                    String value = "";
                    if (json.has("Type")) {
                        // has() is also true for a key mapped to JSON null, so isNull is checked
                        // as well, and such a key keeps the empty default.
                        if (!json.isNull("Type")) {
                            type = json.getString("Type");
                        }
                    }
                    if (json.has("Value")) {
                        if (!json.isNull("Value")) {
                            value = json.getString("Value");
                        }
                    }

                    // Type "0" opens the video screen for the single video named by Value,
                    // starting at index 0, with islist false and cateId 0.
                    if (type.equals("0")) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("index", 0);
                        bundle1.putString("videoId", value);
                        bundle1.putBoolean("islist", false);
                        bundle1.putInt("cateId", 0);
                        MyApplication.openActivity(context, VideoReceviceTiktokActivity.class, bundle1);
                    } else if (type.equals("1")) {
                        Bundle b = new Bundle();
                        b.putString("liveId", value);
                        b.putString("userId", "");
                        // Type "1" opens the live room with Value as liveId and an empty userId.
                        MyApplication.openActivity(context, LookLiveActivity.class, b);

                    } else if (type.equals("2")) {
                        Bundle b = new Bundle();
                        b.putString("url", value);
                        // Type "2" passes Value to WebActivity as its url.
                        MyApplication.openActivity(context, WebActivity.class, b);
                    } else if (type.equals("3")) {
                        Bundle b = new Bundle();
                        b.putString("id", value);
                        // Type "3" opens EventActivity with Value as its id.
                        MyApplication.openActivity(context, EventActivity.class, b);
                    } else if (type.equals("4")) {
                        // Type "4" ignores Value and forwards the whole push bundle to
                        // MainActivity. NEW_TASK is needed because a receiver's context is not an
                        // activity. CLEAR_TOP finishes any activities above an existing
                        // MainActivity.
                        Intent i = new Intent(context, MainActivity.class);
                        i.putExtras(bundle);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                    }

                } catch (Exception e) {
                    // A JSONException from malformed EXTRA, or a failure to start an activity, is
                    // caught here and only printed, so the broadcast ends without crashing.
                    e.printStackTrace();
                }
            }

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // received notifications need no handling here
        }

    }

    /**
     * Builds multi-line text from the bundle, one "key:..., value:..." line per entry. Known JPush
     * keys are read with their own types, and the EXTRA JSON is expanded into one line per inner
     * field.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, so it adds no line to the output.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i("TAG", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each inner field is printed under the outer EXTRA key. optString gives
                        // empty text when the value is missing.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("TAG", "Get message extra JSON error!");
                }
            } else {
                // Every other key is read as a string. Bundle.getString returns null for a
                // non-string value, so that entry shows as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
