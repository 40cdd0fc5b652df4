/*
 * Loads images by URL into ImageViews through Glide, which ties each request to the given
 * context's lifecycle. Avatars show the default avatar while they load and when loading fails.
 */
package com.ixvera.tiktok.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvera.tiktok.R;

public final class GlideUtils {

    private GlideUtils() {
    }

    /**
     * No placeholder or error image is set, so a failed load shows nothing of its own.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads an avatar, with the default avatar while loading and when it fails.
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.ava_default)
                .error(R.mipmap.ava_default)
                .into(imageView);
    }
}
