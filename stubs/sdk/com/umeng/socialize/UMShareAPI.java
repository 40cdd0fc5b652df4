// Stand-in for UMeng social SDK (not served here): sign-in answers only with the account a test's own call gives it, else onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PLATFORM_INFO = 0;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> NEXT_ACCOUNTS = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Gives the account (e.g. "openid", "name") that the next sign-in through {@code platform} answers with, once;
     * null takes it back.
     */
    public static synchronized void setNextAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            NEXT_ACCOUNTS.remove(platform);
        } else {
            NEXT_ACCOUNTS.put(platform, new HashMap<>(account));
        }
    }

    private static synchronized Map<String, String> takeNextAccount(SHARE_MEDIA platform) {
        return NEXT_ACCOUNTS.remove(platform);
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * Answers on the main thread: onStart, then onComplete with the account given by {@link #setNextAccount}, or
     * onError when none was given.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> account = takeNextAccount(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (account != null) {
                    listener.onComplete(platform, ACTION_GET_PLATFORM_INFO, account);
                } else {
                    listener.onError(platform, ACTION_GET_PLATFORM_INFO,
                            new IllegalStateException("no " + platform.getName() + " account signed in on this device"));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
