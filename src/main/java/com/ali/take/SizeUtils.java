/*
 * Converts dp to whole pixels by scaling with screen density and rounding half up, e.g. 10 dp at
 * density 2.75 gives 28.
 */
package com.ali.take;

import android.content.Context;

/**
 * Size conversions.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
