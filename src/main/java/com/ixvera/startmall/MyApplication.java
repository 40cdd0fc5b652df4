/*
 * Sets up process-wide services when the app starts: the shared PreferenceProvider in a static
 * field, the IM client, push registration, and the default header and footer for every
 * SmartRefreshLayout. The static helpers start an activity with optional extras, adding a new-task
 * flag when the context is not an activity. Another helper picks which stored path of a picked
 * LocalMedia to use, in a fixed order of preference.
 */
package com.ixvera.startmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.AnApplication;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.ui.PreferenceProvider;
import com.ixvera.startmall.widget.LoadMoreFooter;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application: holds the stored user and settings (mPreferenceProvider), starts the IM client and push
 * registration, and has the helpers that open screens and read a picked file's path.
 */
public class MyApplication extends AnApplication {

    /**
     * Static so any code can reach it without a context; it stays null until onCreate has run.
     */
    public static PreferenceProvider mPreferenceProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        mPreferenceProvider = new PreferenceProvider(this);
        EMClient.getInstance().init(this, new EMOptions());
        JPushInterface.init(this);
        // Every refresh layout pulls down with the classic header and loads more with the app's own footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new LoadMoreFooter(context));
    }

    public static void openActivity(Context context, Class<?> cls) {
        // A null bundle means the started activity gets no extras.
        openActivity(context, cls, null);
    }

    /**
     * Starts cls with the bundle as its extras (none when null).
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an activity, such as the application
        // itself, requires FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The file path of a picked photo or video: the compressed copy when there is one, else the cropped one, else the
     * original file.
     */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        // Each candidate is used only when its flag is set and its path is non-empty. For example,
        // a cropped and compressed image returns the compressed path, while a cropped-only image
        // returns the crop path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        // The Android Q copy path is checked before the real path. getPath is the last fallback
        // and is returned even when it is empty.
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return media.getPath();
    }
}
