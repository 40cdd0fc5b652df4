/*
 * Singleton keeping at most one loading dialog. loading first closes any current dialog, then, for
 * a live activity, shows a spinner on a transparent background that the back key can close but
 * outside taps cannot. dismissLoading closes and forgets it. The held dialog keeps its activity
 * referenced until then.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The one loading dialog shown while a request runs.
 */
public class StyledDialogUtils {

    private static StyledDialogUtils instance;

    /**
     * Null when no loading dialog is held.
     */
    private Dialog loadingDialog;

    private StyledDialogUtils() {
    }

    public static synchronized StyledDialogUtils getInstance() {
        if (instance == null) {
            instance = new StyledDialogUtils();
        }
        return instance;
    }

    /**
     * Shows a spinner over context's screen, replacing one still showing. Nothing is shown when
     * context is not a running activity.
     */
    public void loading(Context context) {
        // Closing first keeps one dialog at a time, even when two requests start back to back.
        dismissLoading();
        // isFinishing stops a show on an activity that is closing, where show would throw a
        // BadTokenException.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back key closes it; outside taps do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
    }

    /**
     * Closes the loading dialog, if one is showing.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                // the window's activity or its looper is already gone
            }
            // Cleared even when dismiss threw, so the next call starts with no dialog.
            loadingDialog = null;
        }
    }
}
