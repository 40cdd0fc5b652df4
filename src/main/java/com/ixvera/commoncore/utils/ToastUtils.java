/*
 * Shows a short toast from any thread: at once on the main thread, otherwise posted to the main
 * looper. A null context falls back to the running application.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts, shown on the main thread.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // With a null context the application is found by reflection; if that also fails, no toast
        // is shown.
        final Context ctx = context != null ? context : currentApplication();
        if (ctx == null) {
            return;
        }
        // Toasts must be created on a looper thread, so calls from other threads are posted to the
        // main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The running Application, for callers that pass no context (e.g. Activity.getParent() of a
     * top-level activity).
     */
    private static Context currentApplication() {
        try {
            // Reaches ActivityThread.currentApplication by reflection; any failure returns null.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
