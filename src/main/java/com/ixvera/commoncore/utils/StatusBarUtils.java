/*
 * Changes an activity window's status bar: its background colour and whether its icons are drawn
 * dark. It also reads the bar's height from the framework dimen.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour, text colour and height.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar with the colour resource colorId.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draw-backgrounds flag set, or
        // setStatusBarColor shows no change.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorId is a colour resource id, resolved here, not a colour value.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * dark true: dark status bar text and icons (for a light bar); false: light ones.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags changes only the light-status-bar bit, so other system
        // UI flags stay as they were.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            // This flag takes effect from API 23; below that the icons stay light.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Status bar height in pixels, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the dimen is absent, hence the check.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
