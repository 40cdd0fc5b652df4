/*
 * Shows a short toast from any thread without a context: currentApplication finds the running
 * Application by reflection, and show either makes the toast at once on the main thread or posts
 * it to the main looper from any other thread. When no Application is found, the call returns
 * without a toast.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts over the running application, shown on the main thread; callers need no context.
 */
public class ToastUtil {

    public static void show(String msg) {
        final Context context = currentApplication();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }

    /**
     * Any failure of the reflective lookup gives null, which show treats as no toast.
     */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
