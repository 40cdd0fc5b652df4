/*
 * Static helpers that read strings, colors, drawables and dimensions from resources and apply them
 * to views, choosing the right platform call by SDK level. getDrawable is shared by setDrawable,
 * setBackground and ImageLoader.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class ResourcesUtils {
    public static String getString(Context context, int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    public static int getColor(Context context, int resId){
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // An id of 0 or less means "none" and yields null, so callers pass 0 to leave a slot
        // empty.
        if (resId <= 0) return null;
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Bounds must be set because setCompoundDrawables draws using the drawable's own bounds;
        // without them the drawable would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static int getDimen(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static void setDrawable(TextView view, int left, int top, int right, int bottom) {
        // Each of the four sides takes a resource id; for example, left = R.mipmap.x with 0 for
        // the rest draws an icon on the left only.
        view.setCompoundDrawables(getDrawable(view.getContext(), left), getDrawable(view.getContext(), top), getDrawable(view.getContext(), right), getDrawable(view.getContext(), bottom));
    }

    public static void setBackground(View view, int bgId) {
        Drawable bg = getDrawable(view.getContext(), bgId);
        // View.setBackground exists only from API 16, so older versions use the deprecated setter.
        if (Build.VERSION.SDK_INT < 16) view.setBackgroundDrawable(bg);
        else view.setBackground(bg);
    }

    public static void setText(TextView view, CharSequence text) {
        // The SPANNABLE buffer type lets spans on the text be changed after it is set.
        view.setText(text, TextView.BufferType.SPANNABLE);
    }

    @SuppressWarnings("deprecation")
    public static void setHtml(TextView view, String s) {
        // A null string leaves the view's current text unchanged.
        if (s == null) return;
        // From API 24 the two-argument fromHtml is used, with FROM_HTML_MODE_LEGACY keeping the
        // same parsing as the one-argument form used below.
        if (Build.VERSION.SDK_INT >= 24) view.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
        else view.setText(Html.fromHtml(s));
    }
}
