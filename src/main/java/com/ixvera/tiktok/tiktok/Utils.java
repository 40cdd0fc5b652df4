/*
 * Detaches a view from its parent ViewGroup so the same view can be added to another container. A
 * null view, or one whose parent is not a ViewGroup, is left as it is.
 */
package com.ixvera.tiktok.tiktok;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class Utils {

    private Utils() {
    }

    /**
     * Takes the view out of its parent, if it has one, so it can be added somewhere else.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
