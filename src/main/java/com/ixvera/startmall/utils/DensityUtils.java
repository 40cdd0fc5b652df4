/*
 * Reads the display metrics of the context's resources once, at construction, and reports the
 * screen width and height from them in raw pixels, not dp.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size of the given context's display, in pixels.
 */
public class DensityUtils {

    private final DisplayMetrics metrics;

    public DensityUtils(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }
}
