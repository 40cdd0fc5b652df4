/*
 * Lazily built singleton, created under double-checked locking, that draws the EasyPhotos album's
 * photos into image views through Glide, centre-cropped.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The image engine handed to the EasyPhotos album: draws its photos through Glide.
 */
public class GlideEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two engines.
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * A photo of the album, centre-cropped.
     */
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle, so the load pauses and clears
        // with that activity when context is one.
        Glide.with(context)
                .load(uri)
                .centerCrop()
                .into(imageView);
    }
}
