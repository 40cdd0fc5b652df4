/*
 * Lets PictureSelector draw its pictures with Glide, one method per place the picker shows an
 * image. Preview images load at full size. The callback variant reports start and end of loading
 * so the picker can show and hide its spinner. Album covers and grid cells are scaled down and
 * cropped to keep them cheap to decode. One shared instance is handed out by createGlideEngine,
 * and the class holds no other state.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, through Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first createGlideEngine call and reused afterwards.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Checked again inside the lock so two threads arriving together still create only one engine.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * A picture at full size (preview).
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * A picture at full size (preview), telling callback when loading starts and ends. The picture
     * always goes into imageView; longImageView is left as it is.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context)
                .load(url)
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The parent call runs first so Glide's placeholder handling still happens
                        // before the spinner is shown.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load also hides the spinner; otherwise it would stay up after
                        // the error.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // Called on success: the spinner is hidden before the drawable is put into
                        // the ImageView.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        view.setImageDrawable(resource);
                    }
                });
    }

    /**
     * An album's cover: small, centre-cropped, rounded.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap with a 180×180 override decodes a small bitmap; the crop fills the square
        // before the 8 px corners are rounded.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .override(180, 180)
                        .transform(new CenterCrop(), new RoundedCorners(8)))
                .into(imageView);
    }

    /**
     * A picture in the picker's grid: small and centre-cropped.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // 200×200 with centre crop fills each square grid cell without decoding the full picture.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(200, 200)
                        .centerCrop())
                .into(imageView);
    }
}
