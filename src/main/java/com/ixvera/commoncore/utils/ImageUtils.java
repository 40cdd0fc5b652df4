/*
 * Loads images into ImageViews through Glide, in three forms: plain; with one placeholder used for
 * loading, error and a null url; or centre-cropped with rounded corners whose radius is turned
 * from dp into pixels. Each call starts a request tied to context.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class ImageUtils {

    /**
     * Loads url into imageView.
     */
    public static void getPic(String url, ImageView imageView, Context context) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Loads url into imageView; placeholder is shown while loading and when the load fails or the
     * url is empty.
     */
    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        // placeholder shows during the load, error after a failed load, and fallback when url is
        // null and no load starts, so one drawable covers all three.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Loads url center-cropped with rounded corners; radius is in dp.
     */
    public static void loadRoundImage(Context context, int radius, String url, int placeholder, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(dp2px(context, radius)))
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds half up for positive sizes, the same as
        // SizeUtils.dp2px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
